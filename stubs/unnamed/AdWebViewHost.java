// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.view.View;
import java.util.Map;

public class AdWebViewHost {
    public Object getWebView() { return null; }
    public View getView() { return null; }
    public void setOmidSession(OmidSession omidSession) {}
    public void sendEvent(String text, Map<String, ?> map) {}
}
