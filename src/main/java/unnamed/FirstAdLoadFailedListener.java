/*
 * Ad listener for the main screen's native-ad slot: on a load failure it removes any earlier ad
 * views from adPlaceholder and sets it GONE, so the slot takes no layout space.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * When no ad arrives, the activity's adPlaceholder is emptied and hidden.
 */
public class FirstAdLoadFailedListener extends AdListener {
    public final MainActivity activity;

    public FirstAdLoadFailedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.adPlaceholder.removeAllViews();
        activity.adPlaceholder.setVisibility(View.GONE);
    }
}
