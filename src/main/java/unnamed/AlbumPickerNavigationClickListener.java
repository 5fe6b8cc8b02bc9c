/*
 * Routes the album picker's arrow to the picker activity's onBackPressed, so any back handling the
 * picker defines also runs for the arrow.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.ImageCopyPasteActivity;

/** Back arrow of the album picker. */
public class AlbumPickerNavigationClickListener implements View.OnClickListener {
    public final ImageCopyPasteActivity activity;

    public AlbumPickerNavigationClickListener(ImageCopyPasteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
