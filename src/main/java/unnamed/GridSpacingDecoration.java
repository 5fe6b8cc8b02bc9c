package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a thin gap around each grid cell. Header rows of an adapter that reports them get none.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final RecyclerView.Adapter adapter;
    public int spacing = 2;

    public GridSpacingDecoration(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || (adapter instanceof StickyHeaderDecoration.HeaderProvider
                && ((StickyHeaderDecoration.HeaderProvider) adapter).isHeader(position))) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(spacing, spacing, spacing, spacing);
        }
    }
}
