// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.view.View;

public interface AdInteractionCallback {
    void onAdClick();
    void onShare();
    void onInstall(View view);
}
