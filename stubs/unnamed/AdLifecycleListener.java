// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.Context;

public interface AdLifecycleListener {
    void onResume(Context a);
    void onPause(Context a);
    void onDestroy(Context a);
    default void onClosed() {}
    default void onLoaded() {}
}
