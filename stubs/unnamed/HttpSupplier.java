// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.pm.ApplicationInfo;

public class HttpSupplier implements InjectionProvider {
    public HttpSupplier(Object value, Object value2, InjectionProvider<Boolean> injectionProvider, InjectionProvider<ApplicationInfo> injectionProvider2) {}
    public Object get() { return null; }
}
