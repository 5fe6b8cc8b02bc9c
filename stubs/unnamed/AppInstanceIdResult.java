// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class AppInstanceIdResult {
    public AppInstanceIdResult(Object a, Object b, Object c, Object d, Object e) {}
    public AppInstanceIdResult(String a, String b, String c, String d, Object e) {}
}
