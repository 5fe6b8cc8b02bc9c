// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class BackgroundTaskSupplier implements InjectionProvider {
    public BackgroundTaskSupplier(Object value, Object value2, Object value3, Object value4) {}
    public Object get() { return null; }
}
