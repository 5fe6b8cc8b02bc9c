// Stand-in for daimajia AndroidImageSlider's SliderLayout (obfuscated members): a SliderPager (b_3) over the slide
// adapter (c) that advances to the next slide on its own every setDuration ms, wrapping at the end; e = preset
// transformers, d = preset indicator positions (no indicator is drawn by this stand-in).
package com.daimajia.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.PageTransformerBase;
import unnamed.SliderPager;
import unnamed.bf;

/**
 * From attach on, slides advance every duration ms, wrapping to the first, with no start or stop
 * of auto cycling as the library offers.
 */
public class SliderLayout extends RelativeLayout {
    public enum e {
        Default, Accordion
    }

    public enum d {
        Center_Bottom, Right_Bottom, Left_Bottom, Center_Top, Right_Top, Left_Top
    }

    public final bf c;
    public final SliderPager b_3;
    public d indicator = d.Center_Bottom;
    public long duration = 4000;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (c.getCount() > 1) {
                b_3.setCurrentItem((b_3.getCurrentItem() + 1) % c.getCount(), true);
            }
            handler.postDelayed(this, duration);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        c = new bf(context);
        b_3 = new SliderPager(context, null);
        b_3.setAdapter(c);
        addView(b_3, new LayoutParams(-1, -1));
    }

    public void setPresetTransformer(e transformer) {
        b_3.transformer = transformer == e.Accordion ? new PageTransformerBase() {
            @Override
            public void onTransform(View page, float position) {
                page.setPivotX(position < 0 ? 0 : page.getWidth());
                page.setScaleX(position < 0 ? 1f + position : 1f - position);
            }
        } : null;
    }

    /**
     * Only stored here: unlike the library, no indicator view is added or drawn.
     */
    public void setPresetIndicator(d indicator) {
        this.indicator = indicator;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, duration);
    }

    public void setCurrentPosition(int position) {
        b_3.setCurrentItem(position, false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, duration);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
