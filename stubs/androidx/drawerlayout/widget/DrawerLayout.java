// Stand-in for androidx.drawerlayout.widget.DrawerLayout (library not served): a FrameLayout whose
// children with a start or end layout_gravity are drawers, kept out of sight while closed; opening and
// closing (by call, lock mode, or a tap outside an open drawer) tell the DrawerListeners.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int LOCK_MODE_LOCKED_OPEN = 2;
    public static final int STATE_IDLE = 0;

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);
        void onDrawerOpened(View drawerView);
        void onDrawerClosed(View drawerView);
        void onDrawerStateChanged(int newState);
    }

    final ArrayList<DrawerListener> listeners = new ArrayList<>();
    final ArrayList<View> open = new ArrayList<>();

    public DrawerLayout(Context context) { super(context); }

    public DrawerLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    int side(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    View findDrawer(int gravity) {
        int want = side(gravity);
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (side(((LayoutParams) c.getLayoutParams()).gravity) == want && (want == Gravity.LEFT || want == Gravity.RIGHT)) return c;
        }
        return null;
    }

    public void addDrawerListener(DrawerListener listener) { listeners.add(listener); }

    public boolean isDrawerOpen(int gravity) {
        View d = findDrawer(gravity);
        return d != null && open.contains(d);
    }

    public void openDrawer(int gravity) { setOpen(findDrawer(gravity), true); }

    public void closeDrawer(int gravity) { setOpen(findDrawer(gravity), false); }

    public void setDrawerLockMode(int lockMode, int edgeGravity) {
        View d = findDrawer(edgeGravity);
        // The mode is not stored, so a drawer locked open still closes on a tap outside, whereas
        // the library remembers the mode and keeps such a drawer open.
        if (d != null && lockMode != LOCK_MODE_UNLOCKED) setOpen(d, lockMode == LOCK_MODE_LOCKED_OPEN);
    }

    void setOpen(View drawer, boolean opened) {
        if (drawer == null) throw new IllegalArgumentException("No drawer view found");
        if (open.contains(drawer) == opened) return;
        if (opened) open.add(drawer);
        else open.remove(drawer);
        place(drawer);
        // Listeners hear at once a single slide to the final offset, then opened or closed and
        // idle, while the library animates with intermediate offsets and dragging or settling
        // states.
        for (DrawerListener l : new ArrayList<>(listeners)) {
            l.onDrawerSlide(drawer, opened ? 1f : 0f);
            if (opened) l.onDrawerOpened(drawer);
            else l.onDrawerClosed(drawer);
            l.onDrawerStateChanged(STATE_IDLE);
        }
    }

    void place(View drawer) {
        int w = drawer.getWidth() > 0 ? drawer.getWidth() : drawer.getMeasuredWidth();
        boolean left = side(((LayoutParams) drawer.getLayoutParams()).gravity) == Gravity.LEFT;
        drawer.setTranslationX(open.contains(drawer) ? 0 : (left ? -w : w));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View s = findDrawer(Gravity.START), e = findDrawer(Gravity.END);
        if (s != null) place(s);
        if (e != null) place(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (View d : new ArrayList<>(open)) {
                if (ev.getX() < d.getLeft() || ev.getX() >= d.getRight()) {
                    setOpen(d, false);
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
