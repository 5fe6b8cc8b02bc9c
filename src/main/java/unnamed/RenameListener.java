/*
 * Applies the private viewer's rename through RenameDoneListener.rename on the static photoList.
 * On success, it marks the viewer updated, refreshes the pager and sets the toolbar title.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.mivetec.pics.editor.photo.gallery.securityquestion.PrivateFullImageViewActivity;

import java.io.File;

/** Done button of the private viewer's rename dialog. Its title is the name without extension. */
public class RenameListener implements DialogInterface.OnClickListener {
    public final PrivateFullImageViewActivity activity;
    public final EditText editText;
    public final int index;
    public final String fileName;
    public final String extension;

    public RenameListener(PrivateFullImageViewActivity activity, EditText editText, int index, String fileName, String extension) {
        this.activity = activity;
        this.editText = editText;
        this.index = index;
        this.fileName = fileName;
        this.extension = extension;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        File file = RenameDoneListener.rename(activity, PrivateFullImageViewActivity.photoList, index, editText.getText().toString(), extension);
        if (file != null) {
            activity.isUpdated = true;
            // The title is the typed text without extension, unlike the other viewers, which show
            // file.getName(). Typing b for b.jpg gives the title b.
            activity.toolbar.setTitle(editText.getText().toString());
            activity.adapter.notifyDataSetChanged();
        }
    }
}
