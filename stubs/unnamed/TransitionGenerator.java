// Stand-in for KenBurnsView's RandomTransitionGenerator: the next pan and zoom goes from the last destination to a
// random rectangle of the drawable with the view's aspect ratio, over transitionDuration ms.
package unnamed;

import android.graphics.RectF;

import java.util.Random;

public class TransitionGenerator {
    public static long transitionDuration = 10000;
    public static final Random random = new Random();

    public static Transition next(Transition last, RectF drawable, RectF view) {
        RectF source = last != null ? last.destination : randomRect(drawable, view);
        return new Transition(source, randomRect(drawable, view), transitionDuration);
    }

    public static RectF randomRect(RectF drawable, RectF view) {
        float ratio = view.width() / view.height();
        float w = drawable.width(), h = w / ratio;
        if (h > drawable.height()) {
            h = drawable.height();
            w = h * ratio;
        }
        float zoom = 0.7f + random.nextFloat() * 0.3f;
        w *= zoom;
        h *= zoom;
        float left = random.nextFloat() * (drawable.width() - w), top = random.nextFloat() * (drawable.height() - h);
        return new RectF(left, top, left + w, top + h);
    }
}
