// Stand-in for the renamed AsymmetricGridViewAdapter (gg): wraps a ListAdapter of MediaItems and packs them into list
// rows, each item taking layoutType columns and gridSpan rows of the grid; a tap on an item reports the item's own
// position to the grid's OnItemClickListener.
package unnamed;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import java.util.ArrayList;

public class gg extends BaseAdapter {
    public final Context context;
    public final AsymmetricGridView grid;
    public final ListAdapter adapter;
    /** Per list row: the item positions, and per item its column, row, column span and row span. */
    public final ArrayList<ArrayList<int[]>> rows = new ArrayList<>();

    public gg(Context context, AsymmetricGridView grid, ListAdapter adapter) {
        this.context = context;
        this.grid = grid;
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                pack();
                notifyDataSetChanged();
            }
        });
        pack();
    }

    public int span(int position, boolean columns) {
        Object item = adapter.getItem(position);
        int span = item instanceof MediaItem ? (columns ? ((MediaItem) item).layoutType : ((MediaItem) item).gridSpan) : 1;
        return Math.max(1, Math.min(span, columns ? grid.requestedColumnCount : 2));
    }

    /** Fills each row block (as tall as its first item) cell by cell until the next item doesn't fit. */
    public void pack() {
        rows.clear();
        int columns = grid.requestedColumnCount;
        int i = 0;
        while (i < adapter.getCount()) {
            int height = span(i, false);
            boolean[][] used = new boolean[height][columns];
            ArrayList<int[]> row = new ArrayList<>();
            boolean placed = true;
            while (placed && i < adapter.getCount()) {
                placed = false;
                int cs = span(i, true), rs = span(i, false);
                for (int cell = 0; cell < height * columns && !placed && rs <= height; cell++) {
                    int r = cell / columns, c = cell % columns;
                    if (fits(used, r, c, cs, rs)) {
                        for (int y = r; y < r + rs; y++) {
                            for (int x = c; x < c + cs; x++) {
                                used[y][x] = true;
                            }
                        }
                        row.add(new int[]{i++, c, r, cs, rs});
                        placed = true;
                    }
                }
            }
            rows.add(row);
        }
    }

    public boolean fits(boolean[][] used, int r, int c, int cs, int rs) {
        if (c + cs > used[0].length || r + rs > used.length) {
            return false;
        }
        for (int y = r; y < r + rs; y++) {
            for (int x = c; x < c + cs; x++) {
                if (used[y][x]) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int width = parent.getWidth() > 0 ? parent.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        int unit = width / grid.requestedColumnCount;
        // This stub builds a new frame and new item views on every call and ignores convertView,
        // unlike the AsymmetricGridView library, which reuses row layouts and item views from
        // pools.
        FrameLayout frame = new FrameLayout(context);
        int height = 1;
        for (int[] p : rows.get(position)) {
            View view = adapter.getView(p[0], null, frame);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(p[3] * unit, p[4] * unit);
            lp.leftMargin = p[1] * unit;
            lp.topMargin = p[2] * unit;
            frame.addView(view, lp);
            height = Math.max(height, p[2] + p[4]);
            int index = p[0];
            view.setOnClickListener(v -> {
                if (grid.getOnItemClickListener() != null) {
                    grid.getOnItemClickListener().onItemClick(grid, v, index, adapter.getItemId(index));
                }
            });
        }
        frame.setLayoutParams(new AbsListView.LayoutParams(-1, height * unit));
        return frame;
    }
}
