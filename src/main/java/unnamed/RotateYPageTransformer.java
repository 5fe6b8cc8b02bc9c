/*
 * Turns each pager page about its vertical axis by up to 30 degrees as it moves off-centre, and
 * shifts it sideways by the width its projection loses. The camera, matrix and point buffer are
 * static and shared by every instance, so transforms must not run concurrently.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;

public class RotateYPageTransformer extends PageTransformerBase
{

    public static final Matrix matrix = new Matrix();
    public static final Camera camera = new Camera();
    public static final float[] pointBuffer = new float[2];

    public RotateYPageTransformer()
    {
    }

    @Override
    public void onTransform(View page, float position)
    {
        // Pages left of centre turn positively and those right of centre negatively; position -0.5
        // gives 15 degrees.
        float rotation = position < 0.0f ? 30f : -30f;
        rotation *= Math.abs(position);

        final int pageWidth = page.getWidth();
        final int pageHeight = page.getHeight();

        matrix.reset();
        camera.save();
        camera.rotateY(Math.abs(rotation));
        camera.getMatrix(matrix);
        camera.restore();
        // Translating before and after the rotation centres it on the page.
        matrix.preTranslate(-0.5f * pageWidth, -0.5f * pageHeight);
        matrix.postTranslate(0.5f * pageWidth, 0.5f * pageHeight);

        // Mapping the bottom-right corner shows how far the rotated right edge moves in.
        pointBuffer[0] = pageWidth;
        pointBuffer[1] = pageHeight;
        matrix.mapPoints(pointBuffer);
        final float translate = (pageWidth - pointBuffer[0]) *
                (rotation > 0.0f ? 1.0f : -1.0f);
        ViewTransforms.setTranslationX(page, translate);
        ViewTransforms.setPivotX(page, 0.5f * page.getWidth());
        ViewTransforms.setPivotY(page, 0.0f);
        ViewTransforms.setRotationY(page, rotation);
    }
}
