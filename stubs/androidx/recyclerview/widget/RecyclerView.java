// Stand-in for androidx.recyclerview.widget.RecyclerView (library not served): a scrolling ViewGroup that
// creates and binds a view holder for every adapter item, lays them out as a list or grid from its
// layout manager (with item decoration offsets), scrolls by touch and hands touches to item touch
// listeners. No recycling: every item keeps its holder.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    Adapter adapter;
    LayoutManager layout;
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    final ArrayList<OnItemTouchListener> touchListeners = new ArrayList<>();
    final State state = new State();
    OnItemTouchListener activeListener;
    int content, pendingPosition = NO_POSITION, pendingOffset;
    float lastX, lastY, downX, downY;
    boolean dragging;

    public RecyclerView(Context context) { this(context, null); }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.views.remove(this);
        this.adapter = adapter;
        removeAllViews();
        holders.clear();
        if (adapter != null) {
            adapter.views.add(this);
            adapter.onAttachedToRecyclerView(this);
        }
        sync();
    }

    public Adapter getAdapter() { return adapter; }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        if (layout != null) layout.recyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() { return layout; }

    /**
     * The animator is ignored, so item changes are never animated, unlike the library.
     */
    public void setItemAnimator(ItemAnimator animator) {}

    public void setItemViewCacheSize(int size) {}

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void removeItemDecoration(ItemDecoration decoration) {
        decorations.remove(decoration);
        requestLayout();
    }

    public void removeItemDecorationAt(int index) { removeItemDecoration(decorations.get(index)); }

    public int getItemDecorationCount() { return decorations.size(); }

    public void addOnScrollListener(OnScrollListener listener) { scrollListeners.add(listener); }

    public void addOnItemTouchListener(OnItemTouchListener listener) { touchListeners.add(listener); }

    public void removeOnItemTouchListener(OnItemTouchListener listener) { touchListeners.remove(listener); }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder h : holders) if (h.itemView == child) return h.position;
        return NO_POSITION;
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View c = getChildAt(i);
            float cx = x + getScrollX(), cy = y + getScrollY();
            if (cx >= c.getLeft() && cx < c.getRight() && cy >= c.getTop() && cy < c.getBottom()) return c;
        }
        return null;
    }

    public void scrollToPosition(int position) { scrollToPositionWithOffset(position, 0); }

    /**
     * Jumps at once here, unlike the library, which animates the scroll to the position.
     */
    public void smoothScrollToPosition(int position) { scrollToPosition(position); }

    void scrollToPositionWithOffset(int position, int offset) {
        pendingPosition = position;
        pendingOffset = offset;
        requestLayout();
    }

    /** Creates holders for new items and binds every item to its position. */
    void sync() {
        // Every item gets its own holder and is bound on each call, so onBindViewHolder runs for
        // all items, unlike the library, which binds only the items it lays out in view.
        int n = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < n; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder h = i < holders.size() ? holders.get(i) : null;
            if (h == null || h.itemViewType != type) {
                ViewHolder nh = adapter.onCreateViewHolder(this, type);
                nh.itemViewType = type;
                if (h != null) {
                    removeView(h.itemView);
                    holders.set(i, nh);
                } else {
                    holders.add(nh);
                }
                addView(nh.itemView, i);
                h = nh;
            }
            h.position = i;
            adapter.onBindViewHolder(h, i);
        }
        while (holders.size() > n) {
            ViewHolder h = holders.remove(holders.size() - 1);
            h.position = NO_POSITION;
            removeView(h.itemView);
        }
        requestLayout();
        invalidate();
    }

    void rebind(int position) {
        if (position < 0 || position >= holders.size() || holders.get(position).itemViewType != adapter.getItemViewType(position)) {
            sync();
            return;
        }
        adapter.onBindViewHolder(holders.get(position), position);
        requestLayout();
    }

    /**
     * With no layout manager the items still lay out as one vertical list here, while the library
     * skips layout and shows nothing.
     */
    boolean horizontal() { return layout instanceof LinearLayoutManager && ((LinearLayoutManager) layout).orientation == LinearLayoutManager.HORIZONTAL; }

    int spanCount() { return layout instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layout).spanCount) : 1; }

    int spanSize(int position) {
        GridLayoutManager.SpanSizeLookup lookup = layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).lookup : null;
        // A span size above spanCount is clamped here, unlike the library, which throws
        // IllegalArgumentException for an item that needs more spans than the grid has.
        return lookup == null ? 1 : Math.max(1, Math.min(spanCount(), lookup.getSpanSize(position)));
    }

    static int spec(int parent, int margins, int dim, boolean scrolls) {
        if (dim >= 0) return MeasureSpec.makeMeasureSpec(dim, MeasureSpec.EXACTLY);
        if (dim == LayoutParams.WRAP_CONTENT || parent < 0) {
            return scrolls ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, parent - margins), MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(Math.max(0, parent - margins), MeasureSpec.EXACTLY);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean h = horizontal();
        int w = MeasureSpec.getSize(widthSpec), ht = MeasureSpec.getSize(heightSpec);
        int cross = (h ? ht - getPaddingTop() - getPaddingBottom() : w - getPaddingLeft() - getPaddingRight());
        int mainView = MeasureSpec.getMode(h ? widthSpec : heightSpec) == MeasureSpec.UNSPECIFIED ? -1
                : h ? w - getPaddingLeft() - getPaddingRight() : ht - getPaddingTop() - getPaddingBottom();
        int spans = spanCount(), col = 0, line = 0, lineSize = 0, crossMax = 0;
        Rect r = new Rect(), sum = new Rect();
        for (ViewHolder holder : holders) {
            View c = holder.itemView;
            if (c.getVisibility() == GONE) continue;
            int s = spanSize(holder.position);
            if (col + s > spans) {
                line += lineSize;
                col = 0;
                lineSize = 0;
            }
            r.set(0, 0, 0, 0);
            sum.setEmpty();
            for (ItemDecoration d : decorations) {
                d.getItemOffsets(r, c, this, state);
                sum.left += r.left; sum.top += r.top; sum.right += r.right; sum.bottom += r.bottom;
            }
            MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
            int cellStart = cross * col / spans, cellSize = cross * (col + s) / spans - cellStart;
            int mL = lp.leftMargin + sum.left, mT = lp.topMargin + sum.top, mR = lp.rightMargin + sum.right, mB = lp.bottomMargin + sum.bottom;
            if (h) {
                c.measure(spec(mainView, mL + mR, lp.width, true), spec(cellSize, mT + mB, lp.height, false));
                holder.x = getPaddingLeft() + line + mL;
                holder.y = getPaddingTop() + cellStart + mT;
                lineSize = Math.max(lineSize, c.getMeasuredWidth() + mL + mR);
                crossMax = Math.max(crossMax, cellStart + c.getMeasuredHeight() + mT + mB);
            } else {
                c.measure(spec(cellSize, mL + mR, lp.width, false), spec(mainView, mT + mB, lp.height, true));
                holder.x = getPaddingLeft() + cellStart + mL;
                holder.y = getPaddingTop() + line + mT;
                lineSize = Math.max(lineSize, c.getMeasuredHeight() + mT + mB);
                crossMax = Math.max(crossMax, cellStart + c.getMeasuredWidth() + mL + mR);
            }
            col += s;
        }
        content = line + lineSize;
        int mw = h ? content + getPaddingLeft() + getPaddingRight() : crossMax + getPaddingLeft() + getPaddingRight();
        int mh = h ? crossMax + getPaddingTop() + getPaddingBottom() : content + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(mw, widthSpec), resolveSize(mh, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (ViewHolder h : holders) {
            View c = h.itemView;
            c.layout(h.x, h.y, h.x + c.getMeasuredWidth(), h.y + c.getMeasuredHeight());
        }
        if (pendingPosition >= 0 && pendingPosition < holders.size()) {
            ViewHolder h = holders.get(pendingPosition);
            MarginLayoutParams lp = (MarginLayoutParams) h.itemView.getLayoutParams();
            if (horizontal()) scrollToClamped(h.x - lp.leftMargin - getPaddingLeft() - pendingOffset, 0);
            else scrollToClamped(0, h.y - lp.topMargin - getPaddingTop() - pendingOffset);
        } else {
            scrollToClamped(getScrollX(), getScrollY());
        }
        pendingPosition = NO_POSITION;
    }

    void scrollToClamped(int x, int y) {
        boolean h = horizontal();
        int max = Math.max(0, content - (h ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom()));
        if (h) scrollTo(Math.max(0, Math.min(max, x)), 0);
        else scrollTo(0, Math.max(0, Math.min(max, y)));
    }

    @Override
    public void scrollBy(int x, int y) { scrollToClamped(getScrollX() + x, getScrollY() + y); }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener s : new ArrayList<>(scrollListeners)) s.onScrolled(this, l - oldl, t - oldt);
    }

    @Override
    protected int computeVerticalScrollRange() { return horizontal() ? super.computeVerticalScrollRange() : content; }

    @Override
    protected int computeHorizontalScrollRange() { return horizontal() ? content : super.computeHorizontalScrollRange(); }

    void scrollState(int s) {
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrollStateChanged(this, s);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        for (OnItemTouchListener l : new ArrayList<>(touchListeners)) {
            if (l.onInterceptTouchEvent(this, e)) {
                activeListener = l;
                return true;
            }
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = lastX = e.getX();
            downY = lastY = e.getY();
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE && !dragging) {
            float d = horizontal() ? e.getX() - downX : e.getY() - downY;
            if (Math.abs(d) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                dragging = true;
                scrollState(SCROLL_STATE_DRAGGING);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (activeListener != null) {
            activeListener.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) activeListener = null;
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            if (!dragging) {
                dragging = true;
                scrollState(SCROLL_STATE_DRAGGING);
            }
            scrollToClamped(getScrollX() - (int) (e.getX() - lastX), getScrollY() - (int) (e.getY() - lastY));
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging) {
            dragging = false;
            scrollState(SCROLL_STATE_IDLE);
        }
        lastX = e.getX();
        lastY = e.getY();
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (OnItemTouchListener l : touchListeners) l.onRequestDisallowInterceptTouchEvent(disallow);
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children without params get full width and wrapped height here, while the library's
        // LinearLayoutManager gives RecyclerView.LayoutParams that wrap both sides.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) { return new MarginLayoutParams(getContext(), attrs); }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) { return p instanceof MarginLayoutParams; }

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) { return 0; }

        public long getItemId(int position) { return -1; }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {}

        public final void notifyDataSetChanged() {
            for (RecyclerView v : new ArrayList<>(views)) v.sync();
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView v : new ArrayList<>(views)) v.rebind(position);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION, itemViewType, x, y;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() { return position; }

        public final int getItemViewType() { return itemViewType; }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
    }

    public abstract static class ItemAnimator {}

    public static class State {}

    /**
     * Only offsets are used here, whereas the library also paints decorations through onDraw and
     * onDrawOver, which this stub neither declares nor calls.
     */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {}
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {}
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }
}
