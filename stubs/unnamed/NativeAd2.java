// Stand-in for play-services-ads UnifiedNativeAd under its renamed name (NativeAd2), with its two
// loaded-listener names. No instance is ever made, since no ad loads.
package unnamed;

import com.google.android.gms.ads.VideoController;

public abstract class NativeAd2 {
    public abstract VideoController getVideoController();
    public abstract String getHeadline();
    public abstract String getBody();
    public abstract String getCallToAction();
    public abstract String getPrice();
    public abstract String getStore();
    public abstract Double getStarRating();

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd2 ad);
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(NativeAd2 ad);
    }
}
