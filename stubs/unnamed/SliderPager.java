// Stand-in for daimajia's ViewPagerEx (SliderPager): a ViewPager whose page change listeners sit in the public
// list pageChangeListeners; its transformer is applied to the pages whenever they scroll.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class SliderPager extends ViewPager {
    public final ArrayList<ViewPager.OnPageChangeListener> pageChangeListeners = new ArrayList<>();
    public ViewPager.PageTransformer transformer;

    public SliderPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(pageChangeListeners)) {
                    l.onPageScrolled(position, offset, offsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(pageChangeListeners)) {
                    l.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(pageChangeListeners)) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Unlike ViewPager, which skips decor views and divides by the width less padding, this
        // stub transforms every child and divides by the full width.
        for (int i = 0; transformer != null && getWidth() > 0 && i < getChildCount(); i++) {
            View page = getChildAt(i);
            transformer.transformPage(page, (page.getLeft() - l) / (float) getWidth());
        }
    }
}
