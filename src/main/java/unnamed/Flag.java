/*
 * A typed configuration flag made of a name, a default and a type code (1 for boolean, 2 for long,
 * 4 for string). value() uses that code to read the flag from the globally registered TypedReader.
 */
package unnamed;

public class Flag<T> {
    public final T defaultValue;
    public final String name;
    public final int type;

    public Flag(String name, Object defaultValue, int type) {
        this.name = name;
        // The cast is unchecked, so the default's runtime type must match the type code or value()
        // fails with a ClassCastException.
        this.defaultValue = (T) defaultValue;
        this.type = type;
    }

    public static Flag<Long> ofLong(String key, long defVaule) {
        return new Flag<>(key, Long.valueOf(defVaule), 2);
    }

    public static Flag<Boolean> ofBoolean(String key, boolean defVaule) {
        return new Flag<>(key, Boolean.valueOf(defVaule), 1);
    }

    public static Flag<String> ofString(String key, String defVaule) {
        return new Flag<>(key, defVaule, 4);
    }

   

    /**
     * Throws until FlagRegistry.reader holds a reader. The getter is picked through
     * FlagTypes.switchMap at index type minus one, so a type code below 1 or beyond the table's
     * length throws.
     */
    public T value() {
        TypedReader typedReader = FlagRegistry.reader.get();
        if (typedReader == null) {
            throw new IllegalStateException("Flag is not initialized.");
        }
        switch (FlagTypes.switchMap[this.type - 1]) {
            case 1:
                return (T) typedReader.getBoolean(this.name, ((Boolean) this.defaultValue).booleanValue());
            case 2:
                return (T) typedReader.getLong(this.name, ((Long) this.defaultValue).longValue());
            case 3:
                return (T) typedReader.getDouble(this.name, ((Double) this.defaultValue).doubleValue());
            case 4:
                return (T) typedReader.getString(this.name, (String) this.defaultValue);
            default:
                throw new IllegalStateException();
        }
    }
}
