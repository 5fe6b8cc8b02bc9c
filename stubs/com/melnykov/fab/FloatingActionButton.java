// Stand-in for melnykov's FloatingActionButton: an ImageButton that slides out of view while a list scrolls down
// and back while it scrolls up (inner c = the AbsListView scroll detector, i = the scroll threshold).
package com.melnykov.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public int i;
    public boolean visible = true;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        i = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void show(boolean show) {
        if (visible != show) {
            visible = show;
            int height = getHeight() + (getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams ? ((android.view.ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin : 0);
            animate().translationY(show ? 0 : height).setDuration(200).start();
        }
    }

    /** The scroll detector: c = the list, d = threshold in pixels, e/f = further scroll listeners. */
    public class c implements AbsListView.OnScrollListener {
        public AbsListView c;
        public int d;
        public AbsListView.OnScrollListener e;
        public AbsListView.OnScrollListener f;
        public int lastItem;
        public int lastTop;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (e != null) e.onScrollStateChanged(view, scrollState);
            if (f != null) f.onScrollStateChanged(view, scrollState);
        }

        @Override
        public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
            if (e != null) e.onScroll(view, first, visibleCount, totalCount);
            if (f != null) f.onScroll(view, first, visibleCount, totalCount);
            View top = view.getChildCount() > 0 ? view.getChildAt(0) : null;
            int topY = top == null ? 0 : top.getTop();
            if (first != lastItem) {
                show(first < lastItem);
            } else if (Math.abs(topY - lastTop) > d) {
                show(topY > lastTop);
            }
            lastItem = first;
            lastTop = topY;
        }
    }
}
