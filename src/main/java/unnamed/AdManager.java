/*
 * Manages one interstitial ad, created on the first getInstance call, and loads adaptive banners
 * into a FrameLayout. The static instance keeps the first context it was given; later calls with
 * another context return the same object. The constructor only sets the unit id and listener and
 * makes no load request. When a load completes, the interstitial is shown only while showOnLoad is
 * still true.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.mivetec.pics.editor.photo.gallery.R;

public class AdManager {
    public InterstitialAd interstitialAd;
    public static AdManager instance = null;
    /**
     * Static, so every AdManager shares it; the first completed interstitial load clears it, and
     * this class never sets it back to true.
     */
    public static boolean showOnLoad = true;
    public Context context;
    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }

        return instance;
    }
    public AdManager(Context context) {
        this.context = context;
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("1234");
        interstitialAd.setAdListener(new AdListenerAdapter(context) {
            @Override
            public void onAdLoaded() {
                if (showOnLoad) {
                    interstitialAd.show();
                }
                // Cleared whether or not the ad was shown, so only the first load can show
                // automatically.
                showOnLoad = false;
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }
        });
    }
    /**
     * Initializes the Mobile Ads SDK, replaces the container's children with a new AdView and
     * requests an ad sized to the screen width.
     */
    public void loadBanner(Context c, FrameLayout banner) {
        MobileAds.initialize(c, new InitializationListener() {
        });
        AdView mAdView = new AdView(c);

        mAdView.setAdUnitId(c.getResources().getString(R.string.banner_id));

        banner.removeAllViews();
        banner.addView(mAdView);
        // Uses the stored context, not the parameter c, and casts it to Activity, so the
        // singleton's first context must be an Activity.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Converts pixels to density-independent units, truncating: 1080 px at density 2.625 gives
        // 411.
        int adWidth = (int) (adWidthPixels / density);

        mAdView.setAdSize(AdSize.getCurrentOrientationBannerAdSizeWithWidth(context, adWidth));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }


}
