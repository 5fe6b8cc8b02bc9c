/*
 * Keeps the first string unless it is null, in which case it returns the second.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class StringFallbackResolver extends ValueCombiner {
    @Override
    public final String combine(@Nullable String str, String str2) {
        return str != null ? str : str2;
    }
}
