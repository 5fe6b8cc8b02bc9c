/*
 * Sends the about screen's arrow to the activity's own onBackPressed, so it behaves exactly like
 * the system back key.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.AboutUsActivity;

/** Back arrow of the about screen. */
public class AboutUsBackListener implements View.OnClickListener {
    public final AboutUsActivity activity;

    public AboutUsBackListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
