/*
 * Renames the shown file for the two photo viewers. onClick picks the list by the activity's type,
 * and rename changes the file on disk, the shared MediaItem and the media store row, then asks the
 * scanner to index the new file. On success, the viewer sets isUpdated, retitles its toolbar and
 * refreshes its pager.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.mivetec.pics.editor.photo.gallery.activity.FavFullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.FullImageViewActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Done button of the photo viewers' rename dialog: renames the file at index to the typed name
 * plus its old extension, updates the item, the media index and the title.
 */
public class RenameDoneListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final EditText editText;
    public final int index;
    public final String fileName;
    public final String extension;

    public RenameDoneListener(Activity activity, EditText editText, int index, String fileName, String extension) {
        this.activity = activity;
        this.editText = editText;
        this.index = index;
        this.fileName = fileName;
        this.extension = extension;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Any activity that is not a FullImageViewActivity is taken to be a
        // FavFullImageViewActivity; another type makes the cast below throw ClassCastException.
        if (activity instanceof FullImageViewActivity) {
            FullImageViewActivity a = (FullImageViewActivity) activity;
            File file = rename(a, FullImageViewActivity.imageList, index, editText.getText().toString(), extension);
            if (file != null) {
                a.isUpdated = true;
                a.toolbar.setTitle(file.getName());
                a.pagerAdapter.notifyDataSetChanged();
            }
        } else {
            FavFullImageViewActivity a = (FavFullImageViewActivity) activity;
            File file = rename(a, FavFullImageViewActivity.mediaList, index, editText.getText().toString(), extension);
            if (file != null) {
                a.isUpdated = true;
                a.fullViewToolbar.setTitle(file.getName());
                a.mediaPagerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Renames list[index] to name.extension in the same folder and moves its media row along.
     * Returns the new file, or null when the file could not be renamed.
     */
    public static File rename(Activity activity, ArrayList<MediaItem> list, int index, String name, String extension) {
        MediaItem item = list.get(index);
        File oldFile = new File(item.path);
        // Example: /dcim/a.jpg renamed to b with extension jpg gives /dcim/b.jpg in the same
        // folder.
        File newFile = new File(oldFile.getParent(), name + "." + extension);
        // Returns null if another file already has the new name, so nothing is overwritten, or if
        // renameTo returns false. Keeping the same name passes the first test, because newFile
        // equals oldFile.
        if ((newFile.exists() && !newFile.equals(oldFile)) || !oldFile.renameTo(newFile)) {
            return null;
        }
        // The item is changed in place, so every list holding this same MediaItem sees the new
        // path and title.
        item.path = newFile.getPath();
        item.title = newFile.getName();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, newFile.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, newFile.getName());
        // mediaType 2 selects the video table; any other value uses the images table.
        Uri table = item.mediaType == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try {
            // The row is matched by its old _data path; a failed update is only printed, and the
            // rename on disk still stands.
            activity.getContentResolver().update(table, values, "_data=?", new String[]{oldFile.getPath()});
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The scan broadcast lets the media scanner index the file under its new path.
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.setData(Uri.fromFile(newFile));
        activity.sendBroadcast(scan);
        return newFile;
    }
}
