/*
 * Saves the sticker view's collage frame as a PNG when Done is tapped, then registers the file
 * with the media store and the media scanner and finishes PhotoCollageActivity. The whole view is
 * first drawn into an off-screen bitmap and then cropped to frameClipRect, so the saved image has
 * the view's on-screen pixel size.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.mivetec.pics.editor.photo.gallery.activity.PhotoCollageActivity;
import com.mivetec.pics.editor.photo.gallery.photocollage.StickerView;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Done button of the collage editor: renders the collage frame to a PNG in the app's output
 * folder, adds it to the gallery and closes the editor.
 */
public class DoneClickListener implements View.OnClickListener {
    public final PhotoCollageActivity activity;

    public DoneClickListener(PhotoCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StickerView view = activity.stickerView;
        // Cleared before drawing, so the sticker selection state is not part of the captured
        // pixels.
        view.clearSelection();
        // Bitmap.createBitmap throws for a zero width or height, which the view has before its
        // first layout; the tap then does nothing.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap whole = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(whole));
        RectF frame = view.frameClipRect;
        // The crop is clamped to the bitmap's right and bottom edges. Example: a 1080-wide view
        // with a frame at left 40 and width 1100 gives min(1100, 1040) = 1040 pixels. An empty
        // frame keeps the whole view.
        Bitmap collage = frame.width() > 0 && frame.height() > 0
                ? Bitmap.createBitmap(whole, (int) frame.left, (int) frame.top, (int) Math.min(frame.width(), whole.getWidth() - frame.left), (int) Math.min(frame.height(), whole.getHeight() - frame.top))
                : whole;
        File folder = new File(Environment.getExternalStorageDirectory(), AdCounter.folderName);
        folder.mkdirs();
        // The millisecond timestamp keeps file names distinct between saves.
        File file = new File(folder, "Collage_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            collage.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Collage could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.Media.DATE_TAKEN, file.lastModified());
        // A failed media-store insert is only logged; the scan broadcast below still runs.
        try {
            activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LoadDataService.addFileToGallery(file);
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.setData(Uri.fromFile(file));
        activity.sendBroadcast(scan);
        Toast.makeText(activity, "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
