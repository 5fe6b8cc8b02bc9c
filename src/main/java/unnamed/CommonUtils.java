package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.UUID;

/**
* General purpose utility methods.
*/
public final class CommonUtils extends CommonUtilsBase {

  static {
    "0123456789abcdef".toCharArray();
  }

  /**
   * Converts the passed string to its normalized form if it is a UUID in standard form.
   */
  public static String normalizeUuid(String aUuid) {
    // Only a UUID in 8-4-4-4-12 hex form, in either case, is converted. Anything else, including
    // null, is returned as given.
    if (aUuid != null && aUuid.matches("^[a-fA-F0-9]{8}-" + "([a-fA-F0-9]{4}-){3}[a-fA-F0-9]{12}$")) {
      UUID aGuid = UUID.fromString(aUuid);
      // The 16 bytes hold the most significant half, then the least, each big-endian, since that
      // is ByteBuffer's default order.
      byte[] aBuffer = new byte[16];
      ByteBuffer aScratch = ByteBuffer.wrap(aBuffer);
      aScratch.putLong(aGuid.getMostSignificantBits());
      aScratch.putLong(aGuid.getLeastSignificantBits());
      return l3.a(aBuffer, true);
    }
    return aUuid;
  }

  /**
   * Checks if the given string is null or zero length.
   *
   * @param aString input string.
   * @return whether the string is null or zero length.
   */
  public static boolean isNullOrEmpty(String aString) {
    return aString == null || aString.isEmpty();
  }

  /**
   * Converts a throwable's stack trace to a string.
   *
   * @param aThrowable input throwable.
   * @return throwable's stack trace as a string.
   */
  public static String stackTraceToString(Throwable aThrowable) {
    StringWriter aSink = new StringWriter();
    PrintWriter aOut = new PrintWriter(aSink);
    aThrowable.printStackTrace(aOut);
    return aSink.toString();
  }

  /**
   * Checks if the current execution context is the main thread.
   *
   * @return {@code true} if this is called from the main thread, {@code false} otherwise.
   */
  public static boolean isMainThread() {
    // A thread with no Looper gets null from myLooper, so this returns false.
    return Looper.myLooper() == Looper.getMainLooper();
  }

  /**
   * Checks whether or not the density is populated.
   *
   * @return true, if the density is populated.
   * @param aMetrics input metrics
   */
  public static boolean hasDensity(DisplayMetrics aMetrics) {
    return aMetrics != null && aMetrics.density != 0;
  }

  /**
   * Retrieves the given pixel value in DP units.
   */
  public static long pxToDp(double aPx, DisplayMetrics aMetrics) {
    // Divides by density: for example, 300 px at 2.0 gives 150. A density of 0 gives an infinite
    // quotient, which Math.round turns into Long.MAX_VALUE; hasDensity checks for that case.
    return Math.round(aPx / aMetrics.density);
  }

  /** Retrieves the activity the given view resides under. */
  public static Activity getActivity(View aView) {
    View aRoot = aView.getRootView();
    if (aRoot == null) {
      aRoot = aView;
    }
    Context aContext = aRoot.getContext();
    int aDepth = 0;
    // Unwraps ContextWrapper layers looking for the Activity, at most 10 deep. It returns null
    // when none is found or the context is not a wrapper.
    while (aContext instanceof ContextWrapper && aDepth < 10) {
      if (aContext instanceof Activity) {
        return (Activity) aContext;
      }
      aContext = ((ContextWrapper) aContext).getBaseContext();
      aDepth++;
    }
    return null;
  }
}
