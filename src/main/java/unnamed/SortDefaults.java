package unnamed;

/**
 * Stateless singleton that forwards drag-selection ranges to the album grid's adapter.
 */
public final class SortDefaults implements DragSelectTouchListener.SelectionListener {
    public static final SortDefaults DEFAULT = new SortDefaults();

    @Override
    public final void onStateChanged(int start, int end, boolean selected) {
        AlbumFragment.adapter.setSelectedRange(start, end, selected);
    }
}
