/*
 * Page transformer that keeps pages right of center at full size and shrinks pages to the left
 * around their center.
 */
package unnamed;

import android.view.View;

public class ScaleSlideTransformer extends PageTransformerBase {



    @Override
    public void transformPage(View view, float position) {
        final float viewWidth   = view.getWidth();
        final float viewHeight  = view.getHeight();
        // Pages with position > 0 keep scale 1. To the left, the scale is |1 + position|, floored
        // at 0.5; for example, -0.4 gives 0.6 and -0.8 gives 0.5.
        final float scaleFactor = position > 0
                                    ? 1 : Math.abs(1.0f + position);
        final float finalScaleFactor = scaleFactor < 0.5f? 0.5f : scaleFactor;
        final float anchorY = viewHeight*0.5f;
        final float anchorX = viewWidth*0.5f;
        // Right-hand pages shift by their full offset and left-hand ones by a quarter of it.
        // Position 0.3 gives 0.3 widths, and -0.4 gives 0.1 widths.
        float transX = position > 0 ?  viewWidth * position : -viewWidth * position * 0.25f;

        ViewProps.setScaleX(view, finalScaleFactor);
        ViewProps.setScaleY(view, finalScaleFactor);
        ViewProps.setPivotX(view, anchorX);
        ViewProps.setPivotY(view,anchorY);
        ViewProps.setTranslationX(view, transX);


    }
}
