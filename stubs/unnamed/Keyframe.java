// Stand-in for the renamed Lottie Keyframe: a start and end value; with no interpolator it is static.
package unnamed;

import android.view.animation.Interpolator;

public class Keyframe<T> {
    public final T startValue;
    public final T endValue;
    public final Interpolator interpolator;

    public Keyframe(T value) {
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
    }

    public boolean isStatic() {
        return interpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{startValue=" + startValue + ", endValue=" + endValue + '}';
    }
}
