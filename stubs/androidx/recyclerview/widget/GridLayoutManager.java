// Stand-in for androidx.recyclerview.widget.GridLayoutManager (library not served): tells the stand-in
// RecyclerView to lay its items out in rows of spanCount spans, each item taking the spans its
// SpanSizeLookup gives.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;
    SpanSizeLookup lookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        this.spanCount = spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        this.lookup = lookup;
        if (recyclerView != null) recyclerView.requestLayout();
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
