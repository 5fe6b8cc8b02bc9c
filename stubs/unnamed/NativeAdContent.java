// Stand-in for play-services-ads NativeAd under a renamed name (NativeAdContent); only its image type (NativeAdContent.AdImage) is used.
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class NativeAdContent {
    public interface AdImage {
        Drawable getDrawable();
    }
}
