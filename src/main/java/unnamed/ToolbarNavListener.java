/*
 * Routes the video folder screen's toolbar navigation tap to the activity's onBackPressed, so it
 * acts like the system back key.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.VideoDataActivity;

/** Back arrow of the video folder screen. */
public class ToolbarNavListener implements View.OnClickListener {
    public final VideoDataActivity activity;

    public ToolbarNavListener(VideoDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
