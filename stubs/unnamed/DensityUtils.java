// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.util.DisplayMetrics;

public class DensityUtils {
    public static int dpToPx(DisplayMetrics displayMetrics, int value) { return 0; }
}
