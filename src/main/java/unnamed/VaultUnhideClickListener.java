package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.securityquestion.PrivateVaultActivity;

/** Unhide icon of the vault's selection bar: moves the selected items back out of the vault. */
public class VaultUnhideClickListener implements View.OnClickListener {
    public final PrivateVaultActivity activity;

    public VaultUnhideClickListener(PrivateVaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.photoListFragment != null) {
            activity.photoListFragment.unhideSelected();
        }
    }
}
