// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class AdServices {
    public AppStateMonitor appStateMonitor;
    public ConfigValues configReader;
    public static AdServices instance;
    public SessionManager sessionManager;
    public AdUtils utils;
    public WebViewUtils webViewUtils;
}
