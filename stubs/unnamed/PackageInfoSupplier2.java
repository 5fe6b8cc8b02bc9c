// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class PackageInfoSupplier2 implements InjectionProvider {
    public PackageInfoSupplier2(AppInfoModule appInfoModule) {}
    public Object get() { return null; }
}
