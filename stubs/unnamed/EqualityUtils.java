// Stand-in for the renamed image-loader Util equality helper.
package unnamed;

public final class EqualityUtils {
    public static boolean bothNullOrEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
