// Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAdView (play-services-ads).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.NativeAd2;
import unnamed.sh;

public class UnifiedNativeAdView extends NativeAdView {
    public Object nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd2 ad) {
        nativeAd = ad;
    }

    public void setNativeAd(sh ad) {
        nativeAd = ad;
    }
}
