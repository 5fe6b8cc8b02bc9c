// Stand-in for com.google.android.gms.ads.formats.NativeAppInstallAd (play-services-ads): no instance
// is ever made, since no ad loads.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public abstract class NativeAppInstallAd {
    public abstract VideoController getVideoController();
    public abstract CharSequence getHeadline();
    public abstract CharSequence getBody();
    public abstract CharSequence getCallToAction();
    public abstract CharSequence getPrice();
    public abstract CharSequence getStore();
    public abstract Double getStarRating();

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
