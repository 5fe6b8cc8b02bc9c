/*
 * Provides a new one-element set holding the module's name, lowercased with Locale.ROOT; for
 * example, "Main" gives {"main"}. A null name throws before the not-null check is reached.
 */
package unnamed;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class SetProvider implements ResultSource {
    public final NameModule source;

    public SetProvider(NameModule source) {
        this.source = source;
    }

    @Override
    public final Object get() 
    {
        Set hashSet = new HashSet();
        hashSet.add(source.name.toLowerCase(Locale.ROOT));
        Checks.checkProvidedNotNull(hashSet, "Cannot return null from a non-@Nullable @Provides method");
        return (Set) hashSet;
    }
}
