/*
 * Positions, scales, rotates and draws a bitmap, keeping it overlapping a band 100 px inside the
 * screen edges. trySetPosition commits position, scale, rotation and bounding box together, and
 * refuses any box that falls fully outside that band. applyParams and updatePosition both feed
 * trySetPosition. draw renders the bitmap into the stored box, rotated about the box's centre.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;

public class BitmapSprite {
    public float bottom;
    public float centerX;
    public float centerY;
    public Bitmap bitmap;
    public Paint paint;
    public int alpha = 255;
    public int flags = 1;
    public int bitmapHeight;
    public int bitmapWidth;
    public float left;
    public float right;

    public float rotation;

    public int screenWidth;
    public int screenHeight;

    public float scaleX;
    public float scaleY;


    public boolean needsInit = true;

    public float top;


    public BitmapSprite(Bitmap bmp, Resources resources) {
        bitmap = bmp;
        paint = new Paint();
        needsInit = true;
        updateScreenSize(resources);
    }

    public boolean applyParams(SpriteParams params) {
        // With bit value 2 set in flags, the X scale comes from params.scaleY and the Y scale from
        // params.scale, each used only when hasScaleY is set and 1 otherwise. Without that bit,
        // both axes use getScaleX. Rotation is applied only when mirrored is set.
        float newScaleX = (this.flags & 2) != 0 ? (params.hasScaleY ? params.scaleY : 1.0F) : params.getScaleX();
        float newScaleY = (this.flags & 2) != 0 ? (params.hasScaleY ? params.scale : 1.0F) : params.getScaleX();
        float angle = params.mirrored ? params.rotation : 0.0F;
        return this.trySetPosition(params.x, params.y, newScaleX, newScaleY, angle);
    }

    public final void updateScreenSize(Resources resources) {
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Orientation 2 is landscape, where width takes the larger display dimension; other
        // orientations take the smaller. So 1080 and 1920 give 1920x1080 in landscape and
        // 1080x1920 otherwise.
        this.screenWidth = resources.getConfiguration().orientation == 2 ? Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels) : Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        this.screenHeight = resources.getConfiguration().orientation == 2 ? Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) : Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    public void updatePosition(Resources resources, float x, float y, float scale) {
        this.updateScreenSize(resources);
        this.bitmapWidth = this.bitmap.getWidth();
        this.bitmapHeight = this.bitmap.getHeight();
        float centerX;
        float centerY;
        float scaleX;
        float scaleY;
        float rotation;

        // The first call places the sprite at the given point and scale. needsInit is cleared even
        // if trySetPosition then rejects that spot.
        if (this.needsInit) {
            Math.max(this.screenWidth, this.screenHeight);
            Math.max(this.bitmapWidth, this.bitmapHeight);
            Math.random();
            this.needsInit = false;

            centerX = x;
            centerY = y;
            scaleX = scale;
            scaleY = scale;
            rotation = 0.0F;
        } else {
            // Keep the sprite at least partly on screen
            if (this.right < 100.0F) {
                // If the right edge lies left of 100 px, the centre moves to x = 100. For a 200 px
                // bitmap at scale 1, that puts the right edge at 200.
                centerX = 100.0F;
            } else if (this.left > (float) this.screenWidth - 100.0F) {
                centerX = (float) this.screenWidth - 100.0F;
            } else {
                centerX = this.centerX;
            }

            if (this.bottom < 100.0F) {
                centerY = 100.0F;
            } else if (this.top > (float) this.screenHeight - 100.0F) {
                centerY = (float) this.screenHeight - 100.0F;
            } else {
                centerY = this.centerY;
            }

            // Later calls keep the current scale, so the scale argument matters only on the first
            // call.
            scaleX = this.scaleX;
            scaleY = this.scaleY;
            rotation = 0.0F;
        }
        // The result is ignored, so a rejected position leaves the previous box in place.
        this.trySetPosition(centerX, centerY, scaleX, scaleY, rotation);
    }

    public final boolean trySetPosition(float x, float y, float newScaleX, float newScaleY, float angle) {
        // Integer division happens before scaling, so a 201 px wide bitmap at scale 2 gets a half
        // width of 200.
        float halfWidth = (float) (this.bitmapWidth / 2) * newScaleX;
        float halfHeight = (float) (this.bitmapHeight / 2) * newScaleY;
        float newLeft = x - halfWidth;
        float newTop = y - halfHeight;
        float newRight = x + halfWidth;
        float newBottom = halfHeight + y;
        // A box with no overlap with the inner band is refused and every field is left unchanged.
        // For example, a 200 px bitmap at scale 1 centred at x = -50 has right = 50.
        if (newLeft > (float) this.screenWidth - 100.0F || newRight < 100.0F || newTop > (float) this.screenHeight - 100.0F || newBottom < 100.0F) {
            return false;
        }
        this.centerX = x;
        this.centerY = y;
        this.scaleX = newScaleX;
        this.scaleY = newScaleY;
        this.rotation = angle;
        this.left = newLeft;
        this.top = newTop;
        this.right = newRight;
        this.bottom = newBottom;
        Log.e("setpos", "setpos");
        return true;
    }

    public void draw(Canvas canvas) {
        this.paint.setAlpha(this.alpha);
        canvas.save();
        float pivotX = (this.right + this.left) / 2.0F;
        float pivotY = (this.bottom + this.top) / 2.0F;
        if (this.bitmap == null) {
            canvas.restore();
        } else {
            Rect rect = new Rect((int) this.left, (int) this.top, (int) this.right, (int) this.bottom);
            canvas.translate(pivotX, pivotY);
            // rotation is stored in radians and converted to degrees here, and the canvas turns
            // about the box centre.
            canvas.rotate(this.rotation * 180.0F / 3.1415927F);
            canvas.translate(-pivotX, -pivotY);
            canvas.drawBitmap(this.bitmap, null, rect, this.paint);
            canvas.restore();
        }
    }

    public static class SpriteParams {
        public boolean hasScaleX;
        public boolean hasScaleY;
        public boolean mirrored;
        public float rotation;
        public float scale;
        public float scaleX;
        public float scaleY;
        public float x;
        public float y;

        public void set(float x, float y, boolean hasScaleX, float scaleX, boolean hasScaleY, float scaleY, float scale, boolean mirrored, float rotation) {
            this.x = x;
            this.y = y;
            this.hasScaleX = hasScaleX;
            // Zero scales are replaced by 1, so set never stores a zero scale.
            this.scaleX = scaleX == 0.0F ? 1.0F : scaleX;
            this.hasScaleY = hasScaleY;
            this.scaleY = scaleY == 0.0F ? 1.0F : scaleY;
            this.scale = scale == 0.0F ? 1.0F : scale;
            this.mirrored = mirrored;
            this.rotation = rotation;
        }

        public float getScaleX() {
            return !this.hasScaleX ? 1.0F : this.scaleX;
        }
    }
}
