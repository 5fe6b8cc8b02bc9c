package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.FavFullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.FullImageViewActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Crop button of the photo viewers: crops the image on screen into a new .png beside it. The
 * result comes back to the viewer's onActivityResult (request 69).
 */
public class CropClickListener implements View.OnClickListener {
    public final Activity activity;

    public CropClickListener(FullImageViewActivity activity) {
        this.activity = activity;
    }

    public CropClickListener(FavFullImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        start(activity, new File(SlideshowClickListener.listOf(activity).get(SlideshowClickListener.currentIndex(activity)).path));
    }

    public static void start(Activity activity, File sourceFile) {
        File destinationFile = new File(sourceFile.getParent(), "/" + System.currentTimeMillis() + ".png");
        UCrop.of(Uri.fromFile(sourceFile), Uri.fromFile(destinationFile)).start(activity);
    }
}
