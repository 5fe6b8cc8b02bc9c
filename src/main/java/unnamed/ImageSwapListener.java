/*
 * Animation listener for the slideshow: when a slot's fade-out ends, it loads the given path into
 * the same view and starts the fade-in on it, giving a cross-fade between images.
 */
package unnamed;

import android.view.animation.Animation;

import com.mivetec.pics.editor.photo.gallery.activity.PlayImagesActivity;

/** Once a slot view has faded out, it gets the next image and fades back in. */
public class ImageSwapListener implements Animation.AnimationListener {
    public final PlayImagesActivity activity;
    public final String path;
    public final TransitionImageView view;
    public final Animation fadeIn;

    public ImageSwapListener(PlayImagesActivity activity, String path, TransitionImageView view, Animation fadeIn) {
        this.activity = activity;
        this.path = path;
        this.view = view;
        this.fadeIn = fadeIn;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Skipped while the activity is finishing, so no image load or animation starts for a
        // closing screen.
        if (activity.isFinishing()) {
            return;
        }
        ImageLoader.with(activity).load(path).into(view);
        view.startAnimation(fadeIn);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
