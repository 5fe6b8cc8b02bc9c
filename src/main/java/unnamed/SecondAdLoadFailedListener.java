/*
 * Handles a failed native ad load for MainActivity; errorCode is not inspected, so every failure
 * is treated the same.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * When no ad arrives, the activity's sortAdPlaceholder is emptied and hidden.
 */
public class SecondAdLoadFailedListener extends AdListener {
    public final MainActivity activity;

    public SecondAdLoadFailedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Removing the views first drops any ad left from an earlier load, and GONE frees its
        // space in the layout.
        activity.sortAdPlaceholder.removeAllViews();
        activity.sortAdPlaceholder.setVisibility(View.GONE);
    }
}
