/*
 * A single shared listener that forwards each drag-selection change, given as a range and a select
 * flag, to the adapter held statically by VideoListFragment.
 */
package unnamed;

public final class ImageSelectionListener implements DragSelectTouchListener.SelectionListener {
    public static final ImageSelectionListener INSTANCE = new ImageSelectionListener();

    @Override
    public final void onSelectionChanged(int unSelect, int totalSelect, boolean select) {
        VideoListFragment.currentAdapter.setSelectedRange(unSelect, totalSelect, select);
    }
}
