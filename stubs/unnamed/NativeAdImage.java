// Stand-in for play-services-ads NativeAd under a renamed name (NativeAdImage); only its image type (NativeAdImage.AdImage) is used.
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAdImage {
    public interface AdImage {
        Drawable getDrawable();

        Uri getUri();

        double getScale();

        int getWidth();

        int getHeight();
    }
}
