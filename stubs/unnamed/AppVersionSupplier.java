// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class AppVersionSupplier implements InjectionProvider {
    public AppVersionSupplier(AppInfoModule appInfoModule) {}
    public Object get() { return null; }
}
