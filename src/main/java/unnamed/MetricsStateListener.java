/*
 * Shared stateless listener that forwards each drag-selection range change to the static
 * MediaGridFragment adapter, passing the start index, end index and selected flag unchanged.
 */
package unnamed;

public final class MetricsStateListener implements DragSelectTouchListener.SelectionListener {

    public static final MetricsStateListener INSTANCE = new MetricsStateListener();

    @Override
    public final void onStateChanged(int i, int i2, boolean z) {
        MediaGridFragment.adapter.setRangeSelected(i, i2, z);
    }
}
