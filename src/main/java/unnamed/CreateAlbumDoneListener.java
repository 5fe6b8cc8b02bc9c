/*
 * Validates the typed album name, builds the destination folder path on the activity and creates
 * the folder. It then starts one background task chosen by the shared selection flags.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Toast;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.VideoCopyPasteActivity;

import java.io.File;

/**
 * Done button of the video picker's create-album dialog: creates the named folder under the
 * storage root and moves or copies the pending videos into it.
 */
public class CreateAlbumDoneListener implements DialogInterface.OnClickListener {
    public final VideoCopyPasteActivity activity;
    public final EditText editText;

    public CreateAlbumDoneListener(VideoCopyPasteActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = editText.getText().toString();
        // A blank or whitespace-only name shows a toast and returns, and nothing is created.
        if (name.trim().length() == 0) {
            Toast.makeText(activity, R.string.enter_album_name, Toast.LENGTH_SHORT).show();
            return;
        }
        // For example, the name "Trips" gives the storage root plus "/Trips". The path is stored
        // on the activity for the task to read.
        activity.destFolder = Environment.getExternalStorageDirectory() + File.separator + name;
        new File(activity.destFolder).mkdirs();
        // Move is checked first, so if both flags are set the files are moved. With neither flag
        // set, only the folder is created.
        if (SelectionState.isMove) {
            activity.new MoveFilesTask().execute((Void) null);
        } else if (SelectionState.isCopy) {
            activity.new CopyFilesTask().execute((Void) null);
        }
    }
}
