/*
 * Implements the vault's selection callbacks by writing directly to PrivateVaultActivity's fields
 * and views.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.securityquestion.PrivateVaultActivity;

/**
 * Drives PrivateVaultActivity's selection bar for VaultFragment: shows it when selection starts
 * and keeps its count and select-all icon current.
 */
public class VaultActionsImpl implements VaultActions {
    public final PrivateVaultActivity activity;

    public VaultActionsImpl(PrivateVaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionStarted() {
        activity.selectionMode = true;
        activity.layoutSelect.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSelectionCountChanged(int count, int total) {
        if (count == 0) {
            activity.txtSelectedCount.setText("SELECT ITEMS");
        } else {
            // One item gets the singular label and any other non-zero count the plural: 1 shows "1
            // item" and 3 shows "3 items".
            activity.txtSelectedCount.setText(count + (count == 1 ? " item" : " items"));
        }
        // The icon is filled only when count equals total, for example 4 of 4. With 0 of 0 it is
        // filled as well.
        activity.imgSelect.setImageResource(count == total ? R.drawable.radio_select : R.drawable.radio_unselect);
    }
}
