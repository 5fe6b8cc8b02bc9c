/*
 * Closes the rename dialog without renaming; onClick never uses the stored activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** Cancel button of the viewers' rename dialog. */
public class RenameCancelListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public RenameCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only dismisses; the file and the lists stay as they were.
        dialog.dismiss();
    }
}
