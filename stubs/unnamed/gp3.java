// Stand-in for the renamed MultiTouchController (org.metalev.multitouch.controller) as gp3, whose onTouchEvent the
// app's StickerView has inlined: it feeds each touch sample into the current point (d, after swapping with the
// previous point m) and calls c(), which picks the object under the finger, drags it with one pointer and scales and
// rotates it with two. b is the canvas of objects (MultiTouchObjectCanvas), c the touch point (PointInfo). The
// gesture detector a reports a long press (canvas c) and a single tap (canvas a(Object, c)).
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Method;

public class gp3 {
    /** MultiTouchObjectCanvas. */
    public interface b {
        /** getDraggableObjectAtPoint. */
        Object a(c touchPoint);

        /** getPositionAndScale. */
        void a(Object obj, BitmapSprite.SpriteParams params);

        /** setPositionAndScale. */
        boolean a(Object obj, BitmapSprite.SpriteParams params, c touchPoint);

        /** selectObject: at the start of a drag (the object) and at its end (null). */
        void b(Object obj, c touchPoint);

        /** A long press on the object (or null). */
        void c(Object obj, c touchPoint);

        /** A single tap on the object (or null). */
        void a(Object obj, c touchPoint);
    }

    /** PointInfo: the pointers of one touch sample; q, s = their midpoint, k = a pointer is down. */
    public static class c {
        public int m;
        public final float[] r = new float[20];
        public final float[] t = new float[20];
        public final float[] p = new float[20];
        public final int[] ids = new int[20];
        public float q;
        public float s;
        public boolean k;
        public int action;
        public long time;

        /** set(numPoints, xs, ys, pressures, pointerIds, action, isDown, eventTime). */
        public void a(int n, float[] xs, float[] ys, float[] ps, int[] pointerIds, int action, boolean down, long time) {
            m = Math.min(n, 20);
            System.arraycopy(xs, 0, r, 0, m);
            System.arraycopy(ys, 0, t, 0, m);
            System.arraycopy(ps, 0, p, 0, m);
            System.arraycopy(pointerIds, 0, ids, 0, m);
            q = m > 1 ? (r[0] + r[1]) / 2 : r[0];
            s = m > 1 ? (t[0] + t[1]) / 2 : t[0];
            this.action = action;
            k = down;
            this.time = time;
        }

        /** set(other). */
        public void a(c o) {
            a(o.m, o.r, o.t, o.p, o.ids, o.action, o.k, o.time);
        }

        public float spread() {
            return m > 1 ? (float) Math.hypot(r[1] - r[0], t[1] - t[0]) : 0f;
        }

        public float angle() {
            return m > 1 ? (float) Math.atan2(t[1] - t[0], r[1] - r[0]) : 0f;
        }
    }

    /** Reflected MotionEvent methods (getPointerCount, getPointerId, getPressure, getX, getY, getHistoricalX/Y/Pressure). */
    public static boolean H;
    public static Method C, D, E, F, G, A, B, z;
    public static final int x = MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    public static final int y = MotionEvent.ACTION_POINTER_UP;
    public static final int[] J = new int[20];
    public static final float[] L = new float[20];
    public static final float[] M = new float[20];
    public static final float[] K = new float[20];

    static {
        try {
            C = MotionEvent.class.getMethod("getPointerCount");
            D = MotionEvent.class.getMethod("getPointerId", int.class);
            E = MotionEvent.class.getMethod("getPressure", int.class);
            F = MotionEvent.class.getMethod("getX", int.class);
            G = MotionEvent.class.getMethod("getY", int.class);
            A = MotionEvent.class.getMethod("getHistoricalX", int.class, int.class);
            B = MotionEvent.class.getMethod("getHistoricalY", int.class, int.class);
            z = MotionEvent.class.getMethod("getHistoricalPressure", int.class, int.class);
            H = true;
        } catch (Exception e) {
            H = false;
        }
    }

    public final b canvas;
    public final GestureDetector a;
    /** handleSingleTouchEvents. */
    public boolean b = true;
    /** The previous (m) and current (d) touch points. */
    public c m = new c();
    public c d = new c();
    /** Mode: 0 nothing, 1 drag, 2 pinch. */
    public int l;
    public Object selected;
    public final BitmapSprite.SpriteParams start = new BitmapSprite.SpriteParams();
    public float startX, startY, startSpread, startAngle;

    public gp3(b canvas) {
        this.canvas = canvas;
        a = new GestureDetector(((View) canvas).getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                canvas.c(canvas.a(d), d);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                canvas.a(canvas.a(d), d);
                return true;
            }
        });
    }

    /** One step after the current point d changed. */
    public void c() {
        if (l == 0) {
            if (d.k && (selected = canvas.a(d)) != null) {
                l = 1;
                canvas.b(selected, d);
                anchor();
            }
        } else if (!d.k) {
            l = 0;
            canvas.b(selected = null, d);
        } else if ((l == 2) != (d.m > 1)) {
            l = d.m > 1 ? 2 : 1;
            anchor();
        } else {
            float f = l == 2 && startSpread > 0 ? d.spread() / startSpread : 1f;
            float turn = l == 2 ? d.angle() - startAngle : 0f;
            BitmapSprite.SpriteParams p = new BitmapSprite.SpriteParams();
            p.set(d.q - (startX - start.x) * f, d.s - (startY - start.y) * f, start.hasScaleX, start.scaleX * f,
                    start.hasScaleY, start.scaleY * f, start.scale * f, start.mirrored, start.rotation + turn);
            canvas.a(selected, p, d);
        }
    }

    /** Takes the object's placement and the touch point as the start of the next drag or pinch. */
    public void anchor() {
        canvas.a(selected, start);
        startX = d.q;
        startY = d.s;
        startSpread = d.spread();
        startAngle = d.angle();
    }
}
