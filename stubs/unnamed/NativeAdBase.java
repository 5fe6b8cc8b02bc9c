// Stand-in for play-services-ads NativeAd under a renamed name (NativeAdBase); only its image type (NativeAdBase.Image) is used.
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class NativeAdBase {
    public interface Image {
        Drawable getDrawable();
    }
}
