// Stand-in for the renamed Glide entry class (com.bumptech.glide.Glide as h5): a small image loader, see RequestBuilder.
package unnamed;

import android.content.Context;

public class h5 {
    public static final h5 instance = new h5();

    /** with(Activity). */
    public static ImageRequestManager a(Context context) {
        return new ImageRequestManager(instance, context);
    }

    /** with(Context). */
    public static ImageRequestManager c(Context context) {
        return new ImageRequestManager(instance, context);
    }

    public static ImageRequestManager with(Context context) {
        return new ImageRequestManager(instance, context);
    }
}
