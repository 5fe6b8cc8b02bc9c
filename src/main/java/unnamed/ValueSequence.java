/*
 * Holds the keyframe list for an animatable value; a single value becomes an immutable
 * one-keyframe list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class ValueSequence<V, O> implements AnimatableValue<V, O> {
    public final List<Keyframe<V>> keyframes;

    public ValueSequence(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public ValueSequence(V value) {
        this(Collections.<Keyframe<V>>singletonList(new Keyframe<>(value)));
    }

    @Override
    public List<Keyframe<V>> getValues() {
        return this.keyframes;
    }

    @Override
    public boolean isStatic() {
        // Static when there are no keyframes, or exactly one that is itself static; two identical
        // keyframes still count as non-static.
        return this.keyframes.isEmpty() || this.keyframes.size() == 1 && this.keyframes.get(0).isStatic();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty keyframe list prints as an empty string.
        if (!this.keyframes.isEmpty()) {
            builder.append("values=");
            builder.append(Arrays.toString(this.keyframes.toArray()));
        }

        return builder.toString();
    }
}
