package unnamed;

import android.app.Dialog;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * Holds the rate-us dialog that MainActivity builds in onResume. finishOnClose makes closing the
 * dialog also finish the activity.
 */
public class RateDialog {
    public final MainActivity activity;
    public final boolean finishOnClose;
    public Dialog dialog;

    public RateDialog(MainActivity activity, boolean finishOnClose) {
        this.activity = activity;
        this.finishOnClose = finishOnClose;
    }
}
