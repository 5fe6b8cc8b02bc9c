/*
 * A dialog click handler whose only action is dismissing the dialog that delivered the click,
 * whatever button index arrives.
 */
package unnamed;

import android.content.DialogInterface;

import com.mivetec.pics.editor.photo.gallery.securityquestion.PrivateFullImageViewActivity;

/** Cancel button of the private viewer's rename dialog. */
public class CancelListener implements DialogInterface.OnClickListener {
    public final PrivateFullImageViewActivity activity;

    public CancelListener(PrivateFullImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissal alone closes the dialog, and no rename state is touched, so the viewer stays
        // as it was.
        dialog.dismiss();
    }
}
