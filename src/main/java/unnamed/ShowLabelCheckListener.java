package unnamed;

import android.widget.CompoundButton;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * The show-label switch: stores the choice and rebuilds the photo grid with or without date
 * headers.
 */
public class ShowLabelCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public ShowLabelCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        activity.showLabels = z;
        MediaUtils.setShowLabel(activity, z);
        ((GalleryFragment) activity.homeFragment).loadPreferences();
        activity.closeDrawerAndRefresh();
    }
}
