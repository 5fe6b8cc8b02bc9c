// Stand-in for a renamed library string-merge strategy: the new value wins when there is one.
package unnamed;

public final class StringOverrideResolver extends ValueCombiner {
    @Override
    public final String combine(String str, String str2) {
        return str2 != null ? str2 : str;
    }
}
