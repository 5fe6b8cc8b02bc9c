/*
 * Flag whose value() returns the inherited value only while ConfigGate.enabled yields true, and
 * throws IllegalStateException otherwise. ofBoolean boxes a key and a boolean into one, with 1 as
 * the third argument.
 */
package unnamed;

public final class BooleanFlag<T> extends Flag<T> {
    public BooleanFlag(String str, Object obj, int i) {
        super(str, obj, i);
    }

    public static Flag<Boolean> ofBoolean(String key, boolean value) {
        return new BooleanFlag<>(key, value, 1);
    }

    @Override
    public final T value() {
        if (!((Boolean) ConfigGate.enabled.get()).booleanValue()) {
            throw new IllegalStateException("Striped code is accessed: 54c42518-856a-44fb-aae0-cd6676d514e5");
        } else {
            return super.value();
        }
    }
}
