package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.mivetec.pics.editor.photo.gallery.activity.SettingActivity;

/**
 * When no ad arrives, the settings screen's adPlaceholder is emptied and hidden.
 */
public class AdLoadListener extends AdListener {
    public final SettingActivity activity;

    public AdLoadListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.adPlaceholder.removeAllViews();
        activity.adPlaceholder.setVisibility(View.GONE);
    }
}
