// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class BuildUrlSupplier implements InjectionProvider {
    public BuildUrlSupplier(Object value, Object value2, InjectionProvider<String> injectionProvider) {}
    public Object get() { return null; }
}
