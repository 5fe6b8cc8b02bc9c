/*
 * Long-click handler for a PhotoVaultAdapter row that drives multi-selection. Outside selection
 * mode, it starts a new selection holding this row and switches the adapter into selection mode.
 * Inside selection mode, it adds or removes this row. Both paths then update the fragment's
 * selection count and notify the adapter's view listener.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public class SelectionLongClickListener implements View.OnLongClickListener {
    public final PhotoVaultAdapter adapterHolder;
    public final PhotoVaultAdapter.MediaViewHolder viewHolder;
    public final int position;
    public SelectionLongClickListener(PhotoVaultAdapter adapterHolder, PhotoVaultAdapter.MediaViewHolder viewHolder, int position){
        this.adapterHolder = adapterHolder;
        this.viewHolder = viewHolder;
        this.position = position;
    }
    @Override
    public boolean onLongClick(View view) {

        if (!this.adapterHolder.selectionMode) {
            // A new list replaces any earlier selection, so each entry into selection mode starts
            // from the clicked row alone.
            this.adapterHolder.selectedItems = new ArrayList<>();
            if (this.adapterHolder.actionListener != null) {
                // The action listener is cast to HidePhotoListFragment, so a listener of any other
                // type throws ClassCastException here.
                HidePhotoListFragment fragment = (HidePhotoListFragment)this.adapterHolder.actionListener;
                // The null check keeps a second action mode from being started while the fragment
                // still holds one.
                if (fragment.actionMode == null) {
                    // Iniciar modo de acción
                    fragment.actionMode = fragment.getActivity().startActionMode(fragment.actionModeCallback);
                }
            }
            this.adapterHolder.selectionMode = true;
            // The row is taken from getAdapterPosition at click time, not from the stored
            // position.
            this.adapterHolder.selectedItems.add(this.adapterHolder.items.get(this.viewHolder.getAdapterPosition()));
            if (this.adapterHolder.actionListener != null) {
                ((HidePhotoListFragment) this.adapterHolder.actionListener).updateSelectionCount(this.adapterHolder.selectedItems.size());
            }

            if (this.adapterHolder.viewListener != null) {
                this.adapterHolder.viewListener.onItemLongClick(this.viewHolder.getAdapterPosition());
            }

            this.adapterHolder.notifyDataSetChanged();
        } else {
            // contains and remove rely on the item's equals, and remove deletes only the first
            // equal entry.
            if (this.adapterHolder.selectedItems.contains(this.adapterHolder.items.get(this.viewHolder.getAdapterPosition()))) {
                this.adapterHolder.selectedItems.remove(this.adapterHolder.items.get(this.viewHolder.getAdapterPosition()));
            } else {
                this.adapterHolder.selectedItems.add(this.adapterHolder.items.get(this.viewHolder.getAdapterPosition()));
            }

            if (this.adapterHolder.actionListener != null) {
                ((HidePhotoListFragment) this.adapterHolder.actionListener).updateSelectionCount(this.adapterHolder.selectedItems.size());
            }

            if (this.adapterHolder.viewListener != null) {
                this.adapterHolder.viewListener.onItemLongClick(this.viewHolder.getAdapterPosition());
            }

            // Toggling redraws only this row, by its current adapter position; entering selection mode
            // redraws every row.
            this.adapterHolder.notifyItemChanged(this.viewHolder.getAdapterPosition());
        }
        // Returning true consumes the long click, so no ordinary click follows it.
        return true;
    }
}
