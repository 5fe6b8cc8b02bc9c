// Stand-in for a RecyclerView fast-scroller widget: a handle along the right edge that scrolls the list when
// dragged, with a bubble showing the adapter's section title (SectionTitleProvider) that fades out on release.
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class FastScroller extends LinearLayout {
    public interface SectionTitleProvider {
        CharSequence getHeaderText(int position);
    }

    public final TextView bubble;
    public final View handle;
    public Animator currentAnimator;
    public RecyclerView recyclerView;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.END);
        bubble = new TextView(context);
        bubble.setBackgroundColor(Color.DKGRAY);
        bubble.setTextColor(Color.WHITE);
        bubble.setPadding(24, 12, 24, 12);
        bubble.setVisibility(GONE);
        addView(bubble, new LayoutParams(-2, -2));
        handle = new View(context);
        handle.setBackgroundColor(Color.GRAY);
        addView(handle, new LayoutParams(24, 96));
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (currentAnimator != null) {
                currentAnimator.cancel();
            }
            float fraction = Math.max(0f, Math.min(1f, event.getY() / Math.max(1, getHeight())));
            float y = fraction * (getHeight() - handle.getHeight());
            handle.setY(y);
            bubble.setY(y);
            int count = recyclerView.getAdapter().getItemCount();
            int position = Math.min(count - 1, (int) (fraction * count));
            if (position >= 0) {
                recyclerView.scrollToPosition(position);
                if (recyclerView.getAdapter() instanceof SectionTitleProvider) {
                    bubble.setText(((SectionTitleProvider) recyclerView.getAdapter()).getHeaderText(position));
                    bubble.setAlpha(1f);
                    bubble.setVisibility(VISIBLE);
                }
            }
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            currentAnimator = ObjectAnimator.ofFloat(bubble, "alpha", 1f, 0f).setDuration(300);
            currentAnimator.addListener(new AnimationHideListener(this));
            currentAnimator.start();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
