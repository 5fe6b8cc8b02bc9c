/*
 * Forwards the click to the video picker, which builds and shows the create-album dialog; the
 * clicked view is not passed on.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.VideoCopyPasteActivity;

/** "Create album" of the video picker. */
public class CreateAlbumClickListener implements View.OnClickListener {
    public final VideoCopyPasteActivity activity;

    public CreateAlbumClickListener(VideoCopyPasteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCreateAlbumDialog();
    }
}
