package unnamed;

import com.mivetec.pics.editor.photo.gallery.activity.PlayImagesActivity;

/** Starts the five slots of the moment slideshow once the intro animation has run. */
public class SlideshowStartRunnable implements Runnable {
    public final PlayImagesActivity activity;

    public SlideshowStartRunnable(PlayImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || PlayImagesActivity.mediaItems.isEmpty()) {
            return;
        }
        for (int slot = 0; slot < 5; slot++) {
            activity.setupSlot(slot);
        }
    }
}
