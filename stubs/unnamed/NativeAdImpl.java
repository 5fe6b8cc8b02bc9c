// Stand-in for the play-services-ads NativeAppInstallAd implementation that the code casts to for the
// icon and image list. No instance is ever made, since no ad loads.
package unnamed;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

import java.util.List;

public abstract class NativeAdImpl extends NativeAppInstallAd {
    public AdImage icon;
    /** Raw, since callers read it under several image type names. */
    public List images;
}
