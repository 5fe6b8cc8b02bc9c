/*
 * Declares one string operation that combines a nullable first string with a second one. Three
 * shared instances use different resolver subclasses.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * Combines a nullable string with a second string.
 */
public abstract class ValueCombiner
{
    public static final ValueCombiner DEFAULT_COMBINER = new IdentityStringResolver();

    public static final ValueCombiner ALTERNATE_COMBINER = new StringFallbackResolver();

    public static final ValueCombiner OVERRIDE_COMBINER = new StringOverrideResolver();

    public abstract String combine(@Nullable String str , String str2);
}
