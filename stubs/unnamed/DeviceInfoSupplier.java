// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class DeviceInfoSupplier implements InjectionProvider {
    public DeviceInfoSupplier(Object a, Object b, InjectionProvider<String> c, Object d) {}
    public Object get() { return null; }
}
