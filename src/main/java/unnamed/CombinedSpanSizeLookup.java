package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A date header fills the whole row of the grid; every other cell takes one column.
 */
public class CombinedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GalleryFragment fragment;

    public CombinedSpanSizeLookup(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.allItems.get(position) instanceof DateHeader ? fragment.spanCount : 1;
    }
}
