package unnamed;

/**
 * Holder class for singleton {@link ValueConverter} instance.
 */
public final class ConverterHolder
{

    /**
     * Shared instance, created once when the class initializes.
     */
    public static final ValueConverter converter = new ValueConverter();

}
