package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.securityquestion.PrivateFullImageViewActivity;

/** Favourite button of the private viewer: flips the flag of the photo on screen. */
public class PrivateViewerFavouriteClickListener implements View.OnClickListener {
    public final PrivateFullImageViewActivity activity;

    public PrivateViewerFavouriteClickListener(PrivateFullImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MediaItem item = PrivateFullImageViewActivity.photoList.get(activity.viewPager.getCurrentItem());
        FavouriteClickListener.toggle(activity, item.path, activity.favouriteIcon);
        activity.isUpdated = true;
    }
}
