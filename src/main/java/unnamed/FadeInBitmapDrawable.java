/*
 * Shows a bitmap that fades in over a placeholder for 200 ms, unless it came from memory or was
 * asked to appear immediately, and can mark its top-left corner with a triangle coloured by its
 * load source. setImage swaps it into an ImageView and hands over the view's old drawable as the
 * placeholder, after stopping any animation on it; setPlaceholder shows a loading drawable
 * beforehand. draw reads the clock on each call, so the fade only advances while something keeps
 * redrawing, and the placeholder is released once the time is up. Alpha and colour filter changes
 * are mirrored onto the placeholder so that both layers stay consistent.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

public final class FadeInBitmapDrawable extends BitmapDrawable {
    /**
     * Static and shared by all instances; its colour is set twice in every draw call that shows
     * the border.
     */
    public static final Paint strokePaint = new Paint();
    public boolean animating;
    /**
     * Remembers the alpha last set, so the fade can scale it and then restore it.
     */
    public int currentAlpha = 255;
    public final float density;
    public final ImageLoader.Source loadedFrom;
    public Drawable placeholder;
    public final boolean showBorder;
    public long startTime;

    public FadeInBitmapDrawable(Context context, Bitmap bitmap, Drawable placeholder, ImageLoader.Source loadedFrom, boolean immediate, boolean showBorder) {
        super(context.getResources(), bitmap);
        this.showBorder = showBorder;
        this.density = context.getResources().getDisplayMetrics().density;
        this.loadedFrom = loadedFrom;
        // When there is no fade, placeholder stays null and animating stays false, so draw paints
        // the bitmap straight away.
        boolean fadeIn = loadedFrom != ImageLoader.Source.MEMORY && !immediate;
        if (fadeIn) {
            this.placeholder = placeholder;
            this.animating = true;
            this.startTime = SystemClock.uptimeMillis();
        }
    }

    public static void setImage(ImageView view, Context context, Bitmap bitmap, ImageLoader.Source loadedFrom, boolean immediate, boolean showBorder) {
        Drawable oldDrawable = view.getDrawable();
        if (oldDrawable instanceof AnimationDrawable) {
            ((AnimationDrawable) oldDrawable).stop();
        }
        view.setImageDrawable(new FadeInBitmapDrawable(context, bitmap, oldDrawable, loadedFrom, immediate, showBorder));
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.animating) {
            // Fraction of the 200 ms fade that has elapsed; for example, 50 ms in gives 0.25, so a
            // resting alpha of 255 is drawn as 63.
            float normalized = ((float) (SystemClock.uptimeMillis() - this.startTime)) / 200.0f;
            if (normalized >= 1.0f) {
                this.animating = false;
                this.placeholder = null;
                super.draw(canvas);
            } else {
                if (this.placeholder != null) {
                    this.placeholder.draw(canvas);
                }
                // setAlpha overwrites currentAlpha and the placeholder's alpha, so the resting
                // value is saved here and restored after the faded bitmap is drawn.
                int restingAlpha = this.currentAlpha;
                setAlpha((int) (((float) restingAlpha) * normalized));
                super.draw(canvas);
                setAlpha(restingAlpha);
            }
        } else {
            super.draw(canvas);
        }
        if (this.showBorder) {
            strokePaint.setColor(-1);
            // The white triangle is one density unit larger, so it shows as an edge around the
            // coloured one drawn next.
            canvas.drawPath(createTriangle(new Point(0, 0), (int) (16.0f * this.density)), strokePaint);
            strokePaint.setColor(this.loadedFrom.color);
            canvas.drawPath(createTriangle(new Point(0, 0), (int) (15.0f * this.density)), strokePaint);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Keeps the placeholder filling the same bounds as the bitmap.
        if (this.placeholder != null) {
            this.placeholder.setBounds(bounds);
        }
        super.onBoundsChange(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        this.currentAlpha = alpha;
        if (this.placeholder != null) {
            this.placeholder.setAlpha(alpha);
        }
        super.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (this.placeholder != null) {
            this.placeholder.setColorFilter(cf);
        }
        super.setColorFilter(cf);
    }

    public static void setPlaceholder(ImageView view, int resId, Drawable placeholder) {
        // A nonzero resource id wins over the drawable argument.
        if (resId != 0) {
            view.setImageResource(resId);
        } else {
            view.setImageDrawable(placeholder);
        }
        // Animated placeholders are started here and stopped again by setImage when the real image
        // arrives.
        if (view.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) view.getDrawable()).start();
        }
    }

   
    /**
     * Builds a right triangle with its corner at point and legs of size pixels along +x and +y;
     * for example, (0,0) with size 16 gives (0,0), (16,0) and (0,16).
     */
    public static Path createTriangle(Point point, int size) {
        Point point2 = new Point(point.x + size, point.y);
        Point point3 = new Point(point.x, point.y + size);
        Path path = new Path();
        path.moveTo((float) point.x, (float) point.y);
        path.lineTo((float) point2.x, (float) point2.y);
        path.lineTo((float) point3.x, (float) point3.y);
        return path;
    }
}
