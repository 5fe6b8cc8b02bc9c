// Stand-in for Lottie's AnimatableValue: keyframes of a value (V) animated as O.
package unnamed;

import java.util.List;

public interface AnimatableValue<V, O> {
    List<Keyframe<V>> getValues();

    boolean isStatic();
}
