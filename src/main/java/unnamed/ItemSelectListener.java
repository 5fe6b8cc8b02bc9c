/*
 * Handles a click on one photo vault item. In selection mode it toggles the item in the adapter's
 * selected set, restyles the cell and reports the new count to the fragment. Outside selection
 * mode it forwards the click position to the data listener.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.mivetec.pics.editor.photo.gallery.R;

public class ItemSelectListener implements View.OnClickListener {
    public final PhotoVaultAdapter adapter;
    public final PhotoVaultAdapter.MediaViewHolder viewHolder;
    public final int position;

    public ItemSelectListener(PhotoVaultAdapter adapter, PhotoVaultAdapter.MediaViewHolder mediaViewHolder, int i) {
        this.adapter = adapter;
        this.viewHolder = mediaViewHolder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.selectionMode) {
            PhotoVaultAdapter photoVaultAdapter = this.adapter;
            PhotoVaultAdapter.MediaViewHolder mediaViewHolder = this.viewHolder;
            SelectionListener actionListener;
            int selectedCount;
            try {
                if (photoVaultAdapter.items.size() <= 0) {
                    photoVaultAdapter.selectedItems.add(photoVaultAdapter.items.get(this.position));
                    int dimension = (int) photoVaultAdapter.activity.getResources().getDimension(R.dimen._8sdp);
                    mediaViewHolder.imageLayout.setBackgroundColor(photoVaultAdapter.activity.getResources().getColor(R.color.back_transparncy));
                    // -1 is MATCH_PARENT, so the layout fills its parent in both directions before
                    // the margins inset it.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                    layoutParams.setMargins(dimension, dimension, dimension, dimension);
                    mediaViewHolder.imageLayout.setLayoutParams(layoutParams);
                    mediaViewHolder.selectedIcon.setImageResource(R.drawable.radio_select);
                } else if (photoVaultAdapter.selectedItems.contains(photoVaultAdapter.items.get(this.position))) {
                    photoVaultAdapter.selectedItems.remove(photoVaultAdapter.items.get(this.position));
                    mediaViewHolder.imageLayout.setBackgroundColor(photoVaultAdapter.activity.getResources().getColor(R.color.white));
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -1);
                    layoutParams2.setMargins(0, 0, 0, 0);
                    mediaViewHolder.imageLayout.setLayoutParams(layoutParams2);
                    mediaViewHolder.selectedIcon.setImageResource(R.drawable.radio_unselect);
                } else {
                    // Otherwise the item is added, and its cell gets the transparency colour, an
                    // inset of the _8sdp dimension on every side and the selected radio icon.
                    photoVaultAdapter.selectedItems.add(photoVaultAdapter.items.get(this.position));
                    int dimension2 = (int) photoVaultAdapter.activity.getResources().getDimension(R.dimen._8sdp);
                    mediaViewHolder.imageLayout.setBackgroundColor(photoVaultAdapter.activity.getResources().getColor(R.color.back_transparncy));
                    FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-1, -1);
                    layoutParams3.setMargins(dimension2, dimension2, dimension2, dimension2);
                    mediaViewHolder.imageLayout.setLayoutParams(layoutParams3);
                    mediaViewHolder.selectedIcon.setImageResource(R.drawable.radio_select);
                }
                // The listener and the count are read inside the try, so a failure anywhere above
                // returns before the fragment is updated.
                actionListener = photoVaultAdapter.actionListener;
                selectedCount = photoVaultAdapter.selectedItems.size();
            } catch (Exception e) {
                // A failed selection change leaves the list untouched
                return;
            }
            // This cast is outside the try, so a listener of another type throws here instead of
            // being ignored. A null listener passes the cast and then fails inside the try below.
            HidePhotoListFragment fragment = (HidePhotoListFragment) actionListener;
            try {
                fragment.updateSelectionCount(selectedCount);
                // Rebinds only this row, so the adapter redraws it from its current state.
                photoVaultAdapter.notifyItemChanged(this.position);
            } catch (Exception e) {
                // Refresh failures are ignored
            }
            return;
        }
        if (this.adapter.dataListener != null) {
            // Uses the holder's current adapter position instead of the captured one, which can be
            // out of date after inserts or removals.
            this.adapter.dataListener.onItemClick(this.viewHolder.getAdapterPosition());
        }
    }
}
