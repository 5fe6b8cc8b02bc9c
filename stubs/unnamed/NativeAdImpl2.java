// Stand-in for the play-services-ads UnifiedNativeAd implementation that the code casts to for the icon,
// main image and image list. No instance is ever made, since no ad loads.
package unnamed;

import java.util.List;

public abstract class NativeAdImpl2 extends NativeAd2 {
    public AdImage icon;
    public AdImage mainImage;
    /** Raw, since callers read it under several image type names. */
    public List images;
}
