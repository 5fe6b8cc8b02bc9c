// Stand-in for daimajia's BaseTransformer (PageTransformerBase): a ViewPager.PageTransformer whose subclasses
// override onTransform (or transformPage itself).
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageTransformerBase implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
    }

    public void onTransform(View page, float position) {
    }
}
