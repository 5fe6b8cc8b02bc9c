// Stand-in for the renamed media-player Util.constrainValue.
package unnamed;

public final class NumberUtil {
    public static int constrainValue(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
