/*
 * Reuses HidePhotoListFragment's list but swaps its action-mode callback for one that only signals
 * vaultActions, and reports selection counts there too. On view creation it registers itself as
 * the host's photoListFragment, which the vault's select-all and unhide buttons use to reach it.
 * vaultActions must be set before the first selection or count update, since both paths call it
 * without a null check.
 */
package unnamed;

import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.mivetec.pics.editor.photo.gallery.securityquestion.PrivateVaultActivity;

/**
 * The hidden-photo list as hosted by PrivateVaultActivity. It works like HidePhotoListFragment,
 * but selection shows the activity's own selection bar (through vaultActions) instead of an
 * action mode.
 */
public class VaultFragment extends HidePhotoListFragment {
    public VaultActions vaultActions;

    public VaultFragment() {
        actionModeCallback = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                vaultActions.onSelectionStarted();
                // No action mode is opened: the activity's bar takes its place.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // It registers only when hosted by PrivateVaultActivity; under any other host, the vault
        // buttons find no fragment.
        if (getActivity() instanceof PrivateVaultActivity) {
            ((PrivateVaultActivity) getActivity()).photoListFragment = this;
        }
        return view;
    }

    @Override
    public void updateSelectionCount(int count) {
        // allSelected drives the select-all toggle: 3 of 5 gives false and 5 of 5 gives true, and
        // with no list loaded it stays false.
        allSelected = items != null && count == items.size();
        vaultActions.onSelectionCountChanged(count, items == null ? 0 : items.size());
    }
}
