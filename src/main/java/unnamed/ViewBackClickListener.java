/*
 * Routes the back-arrow tap through the activity's onBackPressed, so it takes the same path as the
 * system back key.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.VideoViewActivity;

/** Back arrow of the video album screen. */
public class ViewBackClickListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public ViewBackClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
