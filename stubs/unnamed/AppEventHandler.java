// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public interface AppEventHandler {
    void onAppEvent(String text, String text2);
}
