// Stand-in for KenBurnsView's Transition: a pan and zoom from one rectangle of the drawable to another.
package unnamed;

import android.graphics.RectF;

public class Transition {
    public final RectF source;
    public final RectF destination;
    public final long duration;

    public Transition(RectF source, RectF destination, long duration) {
        this.source = source;
        this.destination = destination;
        this.duration = duration;
    }

    /** The rectangle shown after elapsed ms (eased in and out). */
    public RectF at(long elapsed) {
        float t = Math.min(1f, elapsed / (float) Math.max(1, duration));
        t = (float) (1 - Math.cos(t * Math.PI)) / 2;
        return new RectF(source.left + t * (destination.left - source.left), source.top + t * (destination.top - source.top),
                source.right + t * (destination.right - source.right), source.bottom + t * (destination.bottom - source.bottom));
    }
}
