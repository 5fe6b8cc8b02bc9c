// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.Context;

public interface AdLifecycleListener {
    void onResume(Context context);
    void onPause(Context context);
    void onDestroy(Context context);
    default void onClosed() {}
    default void onLoaded() {}
}
