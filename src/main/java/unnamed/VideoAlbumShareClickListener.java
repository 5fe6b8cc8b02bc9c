/*
 * Shares the video album's current selection in one share chooser. A click passes the adapter's
 * selected items to shareFiles. shareFiles builds a URI for each file, picks a MIME type from the
 * mix of videos and images, and grants the receiving app read access.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.mivetec.pics.editor.photo.gallery.activity.VideoViewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Share icon of the video album's selection bar. */
public class VideoAlbumShareClickListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public VideoAlbumShareClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        shareFiles(activity, activity.adapter.selectedItems);
    }

    /**
     * Sends the items' files through the app's FileProvider in one ACTION_SEND_MULTIPLE chooser.
     */
    public static void shareFiles(Activity activity, List<MediaItem> items) {
        ArrayList<Uri> uris = new ArrayList<>();
        boolean videos = false, images = false;
        for (MediaItem item : items) {
            File file = new File(item.path);
            try {
                // The FileProvider URI uses the package name plus ".provider", so the receiver can
                // read the file through the read grant below. If getUriForFile throws, a plain
                // file URI is added instead and the item is still shared.
                uris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
            } catch (Exception e) {
                uris.add(Uri.fromFile(file));
            }
            // A mediaType of 2 marks the item as a video; any other value marks it as an image.
            if (item.mediaType == 2) {
                videos = true;
            } else {
                images = true;
            }
        }
        // Every item adds one URI, so the list is empty only when nothing is selected. In that
        // case no chooser opens.
        if (uris.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType(videos && images ? "*/*" : videos ? "video/*" : "image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
