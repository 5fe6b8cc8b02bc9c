// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class DeviceInfoSupplier implements InjectionProvider {
    public DeviceInfoSupplier(Object value, Object value2, InjectionProvider<String> injectionProvider, Object value3) {}
    public Object get() { return null; }
}
