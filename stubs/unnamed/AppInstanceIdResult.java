// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class AppInstanceIdResult {
    public AppInstanceIdResult(Object value, Object value2, Object value3, Object value4, Object value5) {}
    public AppInstanceIdResult(String text, String text2, String text3, String text4, Object value) {}
}
