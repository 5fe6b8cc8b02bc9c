/*
 * Callback for a loaded native ad on the main screen: it keeps the ad on MainActivity, inflates
 * the google_native layout, fills it through MainActivity.populateNativeAd and shows it as the
 * only child of adPlaceholder.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * Shows a loaded native ad in the activity's adPlaceholder.
 */
public class FirstAdLoadedListener implements NativeAd2.OnUnifiedNativeAdLoadedListener {
    public final MainActivity activity;

    public FirstAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(NativeAd2 ad) {
        activity.nativeAd = ad;
        // Inflated with no parent; addView below attaches it.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native, null);
        MainActivity.populateNativeAd(ad, adView);
        // Old views are removed first, so a later ad replaces the earlier one instead of stacking.
        activity.adPlaceholder.removeAllViews();
        activity.adPlaceholder.addView(adView);
        activity.adPlaceholder.setVisibility(View.VISIBLE);
    }
}
