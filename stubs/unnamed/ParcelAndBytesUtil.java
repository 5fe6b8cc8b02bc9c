// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class ParcelAndBytesUtil {
    public static <T> T checkNotNull(T value, String text) { return null; }
}
