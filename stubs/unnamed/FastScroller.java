// Stand-in for a RecyclerView fast-scroller widget, with only what the app's files use: the section-title
// bubble, its fade-out animator and the adapter's SectionTitleProvider. Nothing in the app places the widget.
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FastScroller extends LinearLayout {
    public interface SectionTitleProvider {
        CharSequence getHeaderText(int position);
    }

    public final TextView bubble;
    public Animator currentAnimator;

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
    }
}
