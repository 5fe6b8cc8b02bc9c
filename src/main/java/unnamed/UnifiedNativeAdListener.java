/*
 * Receives a loaded native ad and keeps it on the settings activity. It inflates the google_native
 * layout, fills it through MainActivity.populateNativeAd, and places it in the placeholder.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;
import com.mivetec.pics.editor.photo.gallery.activity.SettingActivity;

/**
 * Shows a loaded native ad in the settings screen's adPlaceholder.
 */
public class UnifiedNativeAdListener implements NativeAd2.OnUnifiedNativeAdLoadedListener {
    public final SettingActivity activity;

    public UnifiedNativeAdListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(NativeAd2 ad) {
        activity.adHolder = ad;
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native, null);
        MainActivity.populateNativeAd(ad, adView);
        // Old children are removed first, so a second load replaces the earlier ad instead of
        // stacking below it.
        activity.adPlaceholder.removeAllViews();
        activity.adPlaceholder.addView(adView);
        activity.adPlaceholder.setVisibility(View.VISIBLE);
    }
}
