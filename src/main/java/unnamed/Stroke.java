package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

/** A free-hand line drawn on the collage: the touch points it went through and its brush. */
public class Stroke {
    public final Path path = new Path();
    public final Paint paint = new Paint();
    public int size = 10;
    public boolean started;

    public Stroke() {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(size);
    }

    public void addEvent(MotionEvent event) {
        if (!started) {
            path.moveTo(event.getX(), event.getY());
            started = true;
        } else {
            path.lineTo(event.getX(), event.getY());
        }
    }

    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    public void reset() {
        path.reset();
        started = false;
    }

    public int getSize() {
        return size;
    }

    public float getRadius() {
        return size / 2.0f;
    }

    /** Ends the line; later events start no new segment until reset. */
    public void finish() {
        started = false;
    }

    public void release() {
        path.reset();
    }
}
