package unnamed;

import android.app.Activity;
import android.view.View;

/** Toolbar navigation of the viewers and pickers: routes it through the activity's own back handling. */
public class NavigationClickListener implements View.OnClickListener {
    public final Activity activity;

    public NavigationClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
