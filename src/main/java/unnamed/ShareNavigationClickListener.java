/*
 * Routes the share screen's toolbar navigation tap to the activity's onBackPressed, so it acts
 * like the system back key.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.ShareActivity;

/** Toolbar navigation of the share screen. */
public class ShareNavigationClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareNavigationClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
