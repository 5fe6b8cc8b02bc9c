// Stand-in for play-services-ads NativeAd under a renamed name (NativeAdImages); only its image type (NativeAdImages.NativeImageData) is used.
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class NativeAdImages {
    public interface NativeImageData {
        Drawable getDrawable();
    }
}
