// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class BackgroundTaskSupplier implements InjectionProvider {
    public BackgroundTaskSupplier(Object a, Object b, Object c, Object d) {}
    public Object get() { return null; }
}
