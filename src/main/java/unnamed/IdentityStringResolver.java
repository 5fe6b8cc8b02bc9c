/*
 * Combines two strings by always returning the second one and ignoring the first, which may be
 * null.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class IdentityStringResolver extends ValueCombiner {

    @Override
    public final String combine(@Nullable String paramString1, String paramString2) {
        return paramString2;
    }
}
