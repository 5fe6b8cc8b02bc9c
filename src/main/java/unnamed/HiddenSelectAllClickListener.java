/*
 * Select-all button of the hidden-photo list: when everything is selected it calls
 * setSelectionMode(true), otherwise selectAll, and in both cases it pushes the adapter's selected
 * count to the fragment.
 */
package unnamed;

import android.view.View;

/**
 * Toggles between selecting every hidden item and selecting none.
 */
public class HiddenSelectAllClickListener implements View.OnClickListener {
    public final HidePhotoListFragment fragment;

    public HiddenSelectAllClickListener(HidePhotoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.allSelected) {
            fragment.setSelectionMode(true);
        } else {
            fragment.selectAll();
        }
        fragment.updateSelectionCount(HidePhotoListFragment.photoAdapter.selectedItems.size());
    }
}
