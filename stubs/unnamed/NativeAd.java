// Stand-in for play-services-ads NativeAd under a renamed name (NativeAd); only its image type (NativeAd.Image) is used.
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public interface Image {
        Drawable getDrawable();
    }
}
