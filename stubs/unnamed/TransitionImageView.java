// Stand-in for flavioarfaria KenBurnsView: an ImageView that slowly pans and zooms over its drawable, one Transition
// after another, telling the listener when each starts and ends; paused stops it until resume(). It drives the image
// matrix only while the scale type is MATRIX.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

public class TransitionImageView extends ImageView {
    public interface TransitionListener {
        void onTransitionStart(Transition transition);

        void onTransitionEnd(Transition transition);
    }

    public boolean paused;
    public TransitionListener listener;
    public Transition transition;
    public long elapsed;
    public long lastFrame;

    /**
     * Unlike KenBurnsView, whose constructor forces the MATRIX scale type, this stub keeps
     * ImageView's default scale type, so onDraw pans and zooms nothing until a caller sets MATRIX
     * itself.
     */
    public TransitionImageView(Context context) {
        super(context);
    }

    public void setTransitionListener(TransitionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        transition = null;
    }

    public void resume() {
        paused = false;
        lastFrame = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable d = getDrawable();
        if (!paused && getScaleType() == ScaleType.MATRIX && d != null && d.getIntrinsicWidth() > 0 && getWidth() > 0 && getHeight() > 0) {
            RectF bounds = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF view = new RectF(0, 0, getWidth(), getHeight());
            long now = SystemClock.uptimeMillis();
            if (transition == null) {
                startNext(bounds, view);
            } else {
                elapsed += now - lastFrame;
            }
            lastFrame = now;
            Matrix m = new Matrix();
            m.setRectToRect(transition.at(elapsed), view, Matrix.ScaleToFit.FILL);
            setImageMatrix(m);
            if (elapsed >= transition.duration) {
                if (listener != null) {
                    listener.onTransitionEnd(transition);
                }
                startNext(bounds, view);
            }
            postInvalidateOnAnimation();
        }
        super.onDraw(canvas);
    }

    public void startNext(RectF bounds, RectF view) {
        transition = TransitionGenerator.next(transition, bounds, view);
        elapsed = 0;
        if (listener != null) {
            listener.onTransitionStart(transition);
        }
    }
}
