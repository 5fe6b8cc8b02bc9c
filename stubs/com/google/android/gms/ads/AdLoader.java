// Stand-in for com.google.android.gms.ads.AdLoader (play-services-ads): no ad ever loads; each load
// reports "no fill" to the AdListener the code set.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

import unnamed.AdOptions;
import unnamed.NativeAd2;
import unnamed.NativeAdOptions;
import unnamed.kh;
import unnamed.sh;

public class AdLoader {
    public AdListener listener;

    public AdLoader(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdListener.reportNoFill(listener);
    }

    public static class Builder {
        public AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        /**
         * Each format listener and options argument is dropped in this stub, unlike the real
         * builder, which registers the listener to receive the ads that load and applies the
         * options.
         */
        public Builder forUnifiedNativeAd(sh.a loadedListener) {
            return this;
        }

        public Builder forUnifiedNativeAd(NativeAd2.NativeAdLoadedListener loadedListener) {
            return this;
        }

        public Builder forUnifiedNativeAd(NativeAd2.OnUnifiedNativeAdLoadedListener loadedListener) {
            return this;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener loadedListener) {
            return this;
        }

        public Builder withNativeAdOptions(kh options) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withNativeAdOptions(AdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
