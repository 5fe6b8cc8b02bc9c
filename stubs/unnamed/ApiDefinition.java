// Stand-in for the renamed play-services Api definition and its client builder.
package unnamed;

public final class ApiDefinition {
    public abstract static class ClientBuilder<T, O> {
    }
}
