package unnamed;

/**
 * Pairs a value with an int.
 */
public final class TaggedValue<T extends BaseAd> {

    public final T value;
    public final int position;

    /**
     * The position argument comes before the value.
     */
    public TaggedValue(int position, T value) {
        this.value = value;
        this.position = position;
    }
}
