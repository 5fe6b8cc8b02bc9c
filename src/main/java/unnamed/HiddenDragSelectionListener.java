/*
 * Drag-select callback for the hidden-photo grid: for each position in the reported range it adds
 * or removes that position and item in PhotoVaultAdapter's selection stores and redraws the cell,
 * then reports the new count to HidePhotoListFragment.instance.
 */
package unnamed;

/**
 * Stateless singleton that applies drag-selection ranges to the hidden-photo grid and updates
 * its count.
 */
public final class HiddenDragSelectionListener implements DragSelectTouchListener.SelectionListener {
    public static final HiddenDragSelectionListener INSTANCE = new HiddenDragSelectionListener();

    @Override
    public final void onStateChanged(int start, int end, boolean selected) {
        PhotoVaultAdapter adapter = HidePhotoListFragment.photoAdapter;
        // The range is clamped: start -2 and end 9 on five items covers positions 0 to 4.
        for (int i = Math.max(start, 0); i <= end && i < adapter.items.size(); i++) {
            MediaItem item = adapter.items.get(i);
            if (selected) {
                adapter.selectedPositions.add(i);
                // The contains check keeps an item from being listed twice when a drag passes over
                // it again.
                if (!adapter.selectedItems.contains(item)) {
                    adapter.selectedItems.add(item);
                }
            } else {
                adapter.selectedPositions.remove(i);
                adapter.selectedItems.remove(item);
            }
            adapter.notifyItemChanged(i);
        }
        HidePhotoListFragment.instance.updateSelectionCount(adapter.selectedItems.size());
    }
}
