/*
 * Routes the collage editor's back arrow into the activity's own back handling, so the arrow and
 * the system back key take the same path.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.PhotoCollageActivity;

/** Back arrow of the collage editor. */
public class CollageBackClickListener implements View.OnClickListener {
    public final PhotoCollageActivity activity;

    public CollageBackClickListener(PhotoCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
