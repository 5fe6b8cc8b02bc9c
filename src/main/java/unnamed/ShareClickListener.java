/*
 * Builds a share chooser for media. A full-screen viewer sends the single item on its current
 * page, while the main screen sends every selected item together. Each file becomes a content URI
 * through the FileProvider authority packageName + ".provider", and read permission is granted to
 * the app that receives it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.mivetec.pics.editor.photo.gallery.activity.FavFullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.FullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;
import com.mivetec.pics.editor.photo.gallery.activity.VideoFullImageViewActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Shares the selected items through the app's file provider. The result comes back to the
 * activity under request code 1001.
 */
public class ShareClickListener implements View.OnClickListener {
    public MainActivity activity;

    public ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /** Set instead of activity by the full-screen viewers, which act on the item on screen. */
    public Activity viewer;

    public ShareClickListener(FullImageViewActivity viewer) {
        this.viewer = viewer;
    }

    public ShareClickListener(FavFullImageViewActivity viewer) {
        this.viewer = viewer;
    }

    public ShareClickListener(VideoFullImageViewActivity viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onClick(View view) {
        // A non-null viewer selects the single-item path; the main-screen constructor leaves
        // viewer null, so the multi-item path runs.
        if (viewer != null) {
            // One item leaves as ACTION_SEND; the viewers toast on result 1001.
            MediaItem item = SlideshowClickListener.listOf(viewer).get(SlideshowClickListener.currentIndex(viewer));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(item.mediaType == 2 ? "video/*" : "image/*");
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(viewer, viewer.getPackageName() + ".provider", new File(item.path)));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            viewer.startActivityForResult(Intent.createChooser(intent, "Share via"), 1001);
            return;
        }
        ArrayList<MediaItem> items = DeleteClickListener.selectedMedia(activity);
        ArrayList<Uri> uris = new ArrayList<>();
        for (MediaItem item : items) {
            uris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(item.path)));
        }
        // The check comes after the loop, so an empty selection just builds an empty list and then
        // opens no chooser.
        if (uris.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("*/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(Intent.createChooser(intent, "Share via"), 1001);
    }
}
