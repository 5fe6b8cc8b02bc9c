package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.PhotoCollageActivity;

/** Back arrow of the collage editor. */
public class BackClickListener4 implements View.OnClickListener {
    public final PhotoCollageActivity activity;

    public BackClickListener4(PhotoCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
