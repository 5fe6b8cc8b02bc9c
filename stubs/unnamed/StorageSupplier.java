// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class StorageSupplier implements InjectionProvider {
    public StorageSupplier(Object value, Object value2, Object value3) {}
    public Object get() { return null; }
}
