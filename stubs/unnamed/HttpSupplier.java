// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.pm.ApplicationInfo;

public class HttpSupplier implements InjectionProvider {
    public HttpSupplier(Object a, Object b, InjectionProvider<Boolean> c, InjectionProvider<ApplicationInfo> d) {}
    public Object get() { return null; }
}
