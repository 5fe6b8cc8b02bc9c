/*
 * Toggles selection in the vault's registered list fragment. When everything is selected it calls
 * setSelectionMode(true), otherwise selectAll, and then refreshes the count bar from the shared
 * adapter.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.securityquestion.PrivateVaultActivity;

/** Select-all toggle of the vault's selection bar. */
public class VaultSelectAllClickListener implements View.OnClickListener {
    public final PrivateVaultActivity activity;

    public VaultSelectAllClickListener(PrivateVaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HidePhotoListFragment fragment = activity.photoListFragment;
        // Does nothing until VaultFragment has registered itself and the shared adapter exists.
        if (fragment == null || HidePhotoListFragment.photoAdapter == null) {
            return;
        }
        if (fragment.allSelected) {
            fragment.setSelectionMode(true);
        } else {
            fragment.selectAll();
        }
        fragment.updateSelectionCount(HidePhotoListFragment.photoAdapter.selectedItems.size());
    }
}
