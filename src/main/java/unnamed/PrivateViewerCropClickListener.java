/*
 * Sends the private viewer's current photo to the shared cropping flow.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.securityquestion.PrivateFullImageViewActivity;

import java.io.File;

/** Crop button of the private viewer. */
public class PrivateViewerCropClickListener implements View.OnClickListener {
    public final PrivateFullImageViewActivity activity;

    public PrivateViewerCropClickListener(PrivateFullImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The pager's current page indexes the static photoList, so the two must stay in step;
        // that item's path becomes the crop source.
        File sourceFile = new File(PrivateFullImageViewActivity.photoList.get(activity.viewPager.getCurrentItem()).path);
        CropClickListener.start(activity, sourceFile);
    }
}
