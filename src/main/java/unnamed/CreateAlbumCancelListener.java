/*
 * Closes the create-album dialog without creating a folder or starting any move or copy task.
 */
package unnamed;

import android.content.DialogInterface;

import com.mivetec.pics.editor.photo.gallery.activity.VideoCopyPasteActivity;

/** Cancel button of the video picker's create-album dialog. */
public class CreateAlbumCancelListener implements DialogInterface.OnClickListener {
    public final VideoCopyPasteActivity activity;

    public CreateAlbumCancelListener(VideoCopyPasteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
