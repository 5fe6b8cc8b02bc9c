// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class SessionSupplier implements InjectionProvider {
    public SessionSupplier(Object a, InjectionProvider<Integer> b, Object c, Object d, Object e, Object f) {}
    public Object get() { return null; }
}
