/*
 * Shares the private viewer's current file with an ACTION_SEND chooser. It picks a video or image
 * MIME type from isVideoFile and grants the receiving app read access.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.mivetec.pics.editor.photo.gallery.securityquestion.PrivateFullImageViewActivity;

import java.io.File;

/** Share button of the private viewer: sends the file on screen through the app's FileProvider. */
public class PrivateViewerShareClickListener implements View.OnClickListener {
    public final PrivateFullImageViewActivity activity;

    public PrivateViewerShareClickListener(PrivateFullImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        File file = new File(PrivateFullImageViewActivity.photoList.get(activity.viewPager.getCurrentItem()).path);
        Uri uri;
        try {
            // The authority is the package name plus ".provider"; it must match the FileProvider
            // declared for the app, or getUriForFile throws.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        } catch (Exception e) {
            // Falls back to a file URI when the FileProvider cannot map the file.
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(activity.isVideoFile(file) ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the chosen app read the content URI without holding a storage permission of its
        // own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
