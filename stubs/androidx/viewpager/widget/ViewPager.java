// Stand-in for androidx.viewpager.widget.ViewPager (library not served): a ViewGroup that keeps the
// pages around the current one instantiated through its PagerAdapter, lays them side by side, shows
// the current one and changes page on setCurrentItem or a horizontal swipe.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Unlike the androidx pager, this stub has no setPageTransformer, no removeOnPageChangeListener
 * and no settling state: scroll-state listeners hear only 1 when a drag starts and 0 when it ends.
 */
public class ViewPager extends ViewGroup {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
        void onPageSelected(int position);
        void onPageScrollStateChanged(int state);
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    PagerAdapter adapter;
    int current, limit = 1;
    final ArrayList<Object[]> items = new ArrayList<>();
    final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() { dataSetChanged(); }
    };
    float downX;
    boolean dragging;

    public ViewPager(Context context) { super(context); }

    public ViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdapter(PagerAdapter a) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
            for (Object[] ii : new ArrayList<>(items)) adapter.destroyItem(this, (Integer) ii[1], ii[0]);
            items.clear();
        }
        adapter = a;
        current = 0;
        scrollTo(0, 0);
        if (a != null) {
            a.registerDataSetObserver(observer);
            populate();
        }
    }

    public PagerAdapter getAdapter() { return adapter; }

    public int getCurrentItem() { return current; }

    public void setCurrentItem(int item) { setCurrentItem(item, true); }

    /**
     * smoothScroll is ignored: both overloads jump straight to the page with scrollTo, where the
     * androidx class animates the move when it is true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != current;
        current = item;
        populate();
        scrollTo(current * getWidth(), 0);
        if (changed) {
            for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageSelected(item);
        }
    }

    public void setOffscreenPageLimit(int limit) {
        this.limit = Math.max(1, limit);
        populate();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) { listeners.add(listener); }

    void populate() {
        if (adapter == null) return;
        int n = adapter.getCount();
        for (Object[] ii : new ArrayList<>(items)) {
            int p = (Integer) ii[1];
            if (Math.abs(p - current) > limit || p >= n) {
                items.remove(ii);
                adapter.destroyItem(this, p, ii[0]);
            }
        }
        for (int p = Math.max(0, current - limit); p <= Math.min(n - 1, current + limit); p++) {
            if (find(p) == null) items.add(new Object[]{adapter.instantiateItem(this, p), p});
        }
        Object cur = find(current);
        if (cur != null) adapter.setPrimaryItem(this, current, cur);
        requestLayout();
    }

    Object find(int position) {
        for (Object[] ii : items) if ((Integer) ii[1] == position) return ii[0];
        return null;
    }

    /**
     * Unlike androidx, which moves the current item along when getItemPosition gives the current
     * page a new position, this stub only clamps current to the new count.
     */
    void dataSetChanged() {
        for (Object[] ii : new ArrayList<>(items)) {
            int p = adapter.getItemPosition(ii[0]);
            if (p == PagerAdapter.POSITION_NONE) {
                items.remove(ii);
                adapter.destroyItem(this, (Integer) ii[1], ii[0]);
            } else if (p >= 0) {
                ii[1] = p;
            }
        }
        current = Math.max(0, Math.min(current, adapter.getCount() - 1));
        populate();
    }

    int positionOf(View child) {
        for (Object[] ii : items) if (adapter.isViewFromObject(child, ii[0])) return (Integer) ii[1];
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(w, h);
        int cw = MeasureSpec.makeMeasureSpec(Math.max(0, w - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int ch = MeasureSpec.makeMeasureSpec(Math.max(0, h - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(cw, ch);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int p = positionOf(child);
            if (p < 0) continue;
            child.layout(p * w + getPaddingLeft(), getPaddingTop(), (p + 1) * w - getPaddingRight(), b - t - getPaddingBottom());
        }
        if (!dragging) scrollTo(current * w, 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int w = getWidth();
        if (w <= 0) return;
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageScrolled(l / w, (l % w) / (float) w, l % w);
    }

    void scrollState(int state) {
        for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageScrollStateChanged(state);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
            scrollState(1);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int w = getWidth();
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) scrollState(1);
                dragging = true;
                int max = adapter == null ? 0 : Math.max(0, adapter.getCount() - 1) * w;
                scrollTo((int) Math.max(0, Math.min(max, current * w - dx)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A release turns the page only when the drag went past a quarter of the width;
                // fling velocity, which androidx also weighs, is not measured.
                if (dx < -w / 4f) setCurrentItem(current + 1);
                else if (dx > w / 4f) setCurrentItem(current - 1);
                else scrollTo(current * w, 0);
                scrollState(0);
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
