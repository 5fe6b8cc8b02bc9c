package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

/**
 * One cell of a photo collage: a bitmap sprite drawn only inside the cell's rounded frame. The
 * frame is bounds (inset by padding, corners rounded by angle) with a drag handle at each corner;
 * width and height hold the cell's centre, around which fitLastItem fits the bitmap.
 */
public class StickerItem extends BitmapSprite {
    public boolean selected;
    public String path;
    public float width;
    public float height;
    public ControlPoint topLeft = new ControlPoint();
    public ControlPoint topRight = new ControlPoint();
    public ControlPoint bottomLeft = new ControlPoint();
    public ControlPoint bottomRight = new ControlPoint();
    public RectF bounds = new RectF();
    public Path framePath = new Path();
    public int padding;
    public float angle;
    public final Paint framePaint = new Paint();

    public StickerItem(Bitmap bitmap, Resources resources) {
        super(bitmap, resources);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4.0f);
        framePaint.setColor(Color.CYAN);
        framePaint.setAntiAlias(true);
    }

    /**
     * Takes the cell's frame from its layout points (already in view coordinates), kept within
     * maxWidth x maxHeight of the cell's own top-left corner.
     */
    public void applyControlPoints(List<ControlPoint> points, float maxWidth, float maxHeight) {
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (ControlPoint point : points) {
            left = Math.min(left, point.x);
            top = Math.min(top, point.y);
            right = Math.max(right, point.x);
            bottom = Math.max(bottom, point.y);
        }
        bounds.set(left, top, Math.min(right, left + maxWidth), Math.min(bottom, top + maxHeight));
        updateControlPoints();
        updatePath();
    }

    /** After one corner handle moved, the frame follows that corner. */
    public void updateFrame() {
        if (topLeft.x != bounds.left || topLeft.y != bounds.top) {
            bounds.left = topLeft.x;
            bounds.top = topLeft.y;
        } else if (topRight.x != bounds.right || topRight.y != bounds.top) {
            bounds.right = topRight.x;
            bounds.top = topRight.y;
        } else if (bottomLeft.x != bounds.left || bottomLeft.y != bounds.bottom) {
            bounds.left = bottomLeft.x;
            bounds.bottom = bottomLeft.y;
        } else if (bottomRight.x != bounds.right || bottomRight.y != bounds.bottom) {
            bounds.right = bottomRight.x;
            bounds.bottom = bottomRight.y;
        }
        updateControlPoints();
        updatePath();
    }

    public void updateControlPoints() {
        topLeft.x = bounds.left;
        topLeft.y = bounds.top;
        topRight.x = bounds.right;
        topRight.y = bounds.top;
        bottomLeft.x = bounds.left;
        bottomLeft.y = bounds.bottom;
        bottomRight.x = bounds.right;
        bottomRight.y = bounds.bottom;
        width = bounds.centerX();
        height = bounds.centerY();
    }

    public void updatePath() {
        framePath.reset();
        framePath.addRoundRect(bounds, angle, angle, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(framePath);
        if (bitmap != null) {
            super.draw(canvas);
        }
        canvas.restore();
        if (selected) {
            canvas.drawPath(framePath, framePaint);
            for (ControlPoint point : new ControlPoint[]{topLeft, topRight, bottomLeft, bottomRight}) {
                canvas.drawCircle(point.x, point.y, 12.0f, framePaint);
            }
        }
    }
}
