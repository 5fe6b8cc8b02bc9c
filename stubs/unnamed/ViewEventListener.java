// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.view.View;

public interface ViewEventListener {
    void onSecondaryEvent();
    void onViewEvent(View view);
    void onPrimaryEvent();
}
