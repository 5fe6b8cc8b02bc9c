// Stand-in for the renamed play-services ClientSettings of the sign-in coordinator.
package unnamed;

public final class ClientOptions {
}
