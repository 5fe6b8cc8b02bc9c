// Stand-in for Blurry ImageComposer's BlurTask callback: shows the blurred drawable in the image view, or hands it to
// the composer's listener when one is set.
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class BlurResultCallback implements BlurTask.Callback {
    public final BlurHelper.ViewCapture capture;
    public final ImageView imageView;

    public BlurResultCallback(BlurHelper.ViewCapture capture, ImageView imageView) {
        this.capture = capture;
        this.imageView = imageView;
    }

    @Override
    public void done(BitmapDrawable drawable) {
        if (capture.listener != null) {
            capture.listener.done(drawable);
        } else {
            imageView.setImageDrawable(drawable);
        }
    }
}
