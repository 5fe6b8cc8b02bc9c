/*
 * Dismisses the owning RateDialog's dialog when the back key is pressed, and consumes every key
 * event the dialog receives.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public final RateDialog owner;

    public BackKeyDismissListener(RateDialog dialogHolder) {
        this.owner = dialogHolder;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. Other keys still return true, so they are swallowed
        // rather than handled by the dialog.
        if (i != 4) {
            return true;
        }
        this.owner.dialog.dismiss();
        return true;
    }
}
