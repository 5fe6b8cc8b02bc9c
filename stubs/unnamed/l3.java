// Stand-in for a renamed play-services/ads static helper class shared by the ads families and
// CommonUtils: Base64 encoding, log calls, @Provides null checks and a map capacity. (Kept by hand:
// several families call it.)
package unnamed;

import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;


public class l3 {
    /** Base64 of the bytes, URL-safe when webSafe, without padding line breaks. */
    public static String a(byte[] bytes, boolean webSafe) {
        return Base64.encodeToString(bytes, webSafe ? Base64.NO_WRAP | Base64.URL_SAFE : Base64.NO_WRAP);
    }

    /** The HashMap capacity that holds the expected number of entries without rehashing. */
    public static int d(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
    }

    public static void d(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void a(Throwable error, String message) {
        Log.e("Ads", message, error);
    }

    public static void e(String message, RemoteException error) {
        Log.e("Ads", message, error);
    }

    public static void b(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
