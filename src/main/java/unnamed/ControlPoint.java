package unnamed;

/**
 * A point of a collage cell, read from the layout coordinates and moved when a cell corner is
 * dragged.
 */
public class ControlPoint {
    /** Touch radius of a corner handle, in pixels. */
    public static final float HIT_RADIUS = 40.0f;
    public float x;
    public float y;
    public boolean dragable;
    public int resizeDirection;

    public ControlPoint() {
    }

    public ControlPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void move(float dx, float dy) {
        x += dx;
        y += dy;
    }

    public boolean hitTest(float px, float py) {
        return Math.abs(px - x) <= HIT_RADIUS && Math.abs(py - y) <= HIT_RADIUS;
    }
}
