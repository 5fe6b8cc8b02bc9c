package unnamed;

import android.app.Activity;
import android.view.View;

/** Toolbar back arrow of the favourites and location-view screens. */
public class BackNavigationListener implements View.OnClickListener {
    public final Activity activity;

    public BackNavigationListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
