// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class SessionSupplier implements InjectionProvider {
    public SessionSupplier(Object value, InjectionProvider<Integer> injectionProvider, Object value2, Object value3, Object value4, Object value5) {}
    public Object get() { return null; }
}
