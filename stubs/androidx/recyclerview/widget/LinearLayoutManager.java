// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (library not served): tells the stand-in
// RecyclerView to lay its items out as one vertical or horizontal list.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    final int orientation;

    public LinearLayoutManager(Context context) { this(context, VERTICAL, false); }

    /**
     * reverseLayout is ignored here, unlike the library, which lays items out from the end when it
     * is true.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) { this.orientation = orientation; }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (recyclerView != null) recyclerView.scrollToPositionWithOffset(position, offset);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        RecyclerView rv = recyclerView;
        if (rv == null) return RecyclerView.NO_POSITION;
        for (RecyclerView.ViewHolder h : rv.holders) {
            android.view.View c = h.itemView;
            boolean in = orientation == VERTICAL
                    ? c.getTop() >= rv.getScrollY() && c.getBottom() <= rv.getScrollY() + rv.getHeight()
                    : c.getLeft() >= rv.getScrollX() && c.getRight() <= rv.getScrollX() + rv.getWidth();
            if (in) return h.position;
        }
        return RecyclerView.NO_POSITION;
    }
}
