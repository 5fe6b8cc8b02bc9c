/*
 * Starts a uCrop session for the media the viewer's pager currently shows. The cropped result is
 * written as a new PNG in the source file's folder.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.VideoFullImageViewActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class VideoViewerCropClickListener implements View.OnClickListener {
    public final VideoFullImageViewActivity activity;

    public VideoViewerCropClickListener(VideoFullImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        File sourceFile = new File(VideoFullImageViewActivity.mediaList.get(activity.viewPager.getCurrentItem()).path);
        // The name comes from the current time in milliseconds, so repeated crops do not overwrite
        // the source or each other. File places the name under the source's parent folder.
        File destinationFile = new File(sourceFile.getParent(), CollectionUtils.newBuilder("/").append(System.currentTimeMillis()).append(".png").toString());
        Log.d("TAG", CollectionUtils.newBuilder("onClick: ").append(sourceFile.getAbsolutePath()).append("   ").append(destinationFile.getAbsolutePath()).toString());
        // start(activity) hands the crop result back to that activity's onActivityResult.
        UCrop.of(Uri.fromFile(sourceFile), Uri.fromFile(destinationFile)).start(activity);
    }
}
