package unnamed;

import android.app.Activity;
import android.view.View;

/** Toolbar back arrow of the moment, edit-moment, settings and location screens. */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
