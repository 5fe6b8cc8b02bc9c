/*
 * Applies the video viewer's rename. On Done, it renames the item at index in the static mediaList
 * through RenameDoneListener.rename. On success, it marks the viewer updated, shows the new file
 * name in the toolbar and refreshes the pager.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.mivetec.pics.editor.photo.gallery.activity.VideoFullImageViewActivity;

import java.io.File;

/** Done button of the video viewer's rename dialog. */
public class RenameConfirmListener implements DialogInterface.OnClickListener {
    public final VideoFullImageViewActivity activity;
    public final EditText editText;
    public final int index;
    public final String fileName;
    public final String extension;

    public RenameConfirmListener(VideoFullImageViewActivity activity, EditText editText, int index, String fileName, String extension) {
        this.activity = activity;
        this.editText = editText;
        this.index = index;
        this.fileName = fileName;
        this.extension = extension;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The typed text is read at click time and the stored extension is appended, so the
        // extension cannot be changed here.
        File file = RenameDoneListener.rename(activity, VideoFullImageViewActivity.mediaList, index, editText.getText().toString(), extension);
        // A null file means the rename failed, and the viewer is left unchanged.
        if (file != null) {
            activity.isUpdated = true;
            activity.toolbar.setTitle(file.getName());
            activity.adapter.notifyDataSetChanged();
        }
    }
}
