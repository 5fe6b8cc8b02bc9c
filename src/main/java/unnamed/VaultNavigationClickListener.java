/*
 * Routes the private vault's back arrow to the activity's onBackPressed, so it acts like the
 * system back key.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.securityquestion.PrivateVaultActivity;

/** Back arrow of the private vault. */
public class VaultNavigationClickListener implements View.OnClickListener {
    public final PrivateVaultActivity activity;

    public VaultNavigationClickListener(PrivateVaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
