package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.ImageCopyPasteActivity;

/**
 * "Create album" of the picker: asks for a new folder and moves or copies the pending items
 * into it.
 */
public class AddAlbumClickListener implements View.OnClickListener {
    public final ImageCopyPasteActivity activity;

    public AddAlbumClickListener(ImageCopyPasteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCreateAlbumDialog(SelectionState.isMove ? SelectionState.moveItems : SelectionState.copyItems);
    }
}
