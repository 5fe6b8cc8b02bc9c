package unnamed;

import android.animation.AnimatorListenerAdapter;

import com.mivetec.pics.editor.photo.gallery.activity.PlayImagesActivity;

/**
 * Listener of a slot's cross-fade. The slot's next advance is already scheduled by advanceSlot
 * (by timer or by the transition's end), so the end of the fade needs no extra step.
 */
public class CrossFadeListener extends AnimatorListenerAdapter {
    public final PlayImagesActivity activity;

    public CrossFadeListener(PlayImagesActivity activity) {
        this.activity = activity;
    }
}
