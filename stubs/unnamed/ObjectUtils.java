// Stand-in for the renamed media-player Util.areEqual.
package unnamed;

public final class ObjectUtils {
    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
