package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.FavFullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.FullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.VideoFullImageViewActivity;

/**
 * Favourite button of the viewers: flips the favourite flag of the item on screen and swaps the
 * icon (un_fav while it is a favourite, as onCreate shows it). The viewer then reports an update.
 */
public class FavouriteClickListener implements View.OnClickListener {
    public final Activity activity;

    public FavouriteClickListener(FullImageViewActivity activity) {
        this.activity = activity;
    }

    public FavouriteClickListener(FavFullImageViewActivity activity) {
        this.activity = activity;
    }

    public FavouriteClickListener(VideoFullImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImageView icon;
        if (activity instanceof FullImageViewActivity) {
            icon = ((FullImageViewActivity) activity).favoriteImage;
            ((FullImageViewActivity) activity).isUpdated = true;
        } else if (activity instanceof FavFullImageViewActivity) {
            icon = ((FavFullImageViewActivity) activity).imgFav;
            ((FavFullImageViewActivity) activity).isUpdated = true;
        } else {
            icon = ((VideoFullImageViewActivity) activity).favoriteImage;
            ((VideoFullImageViewActivity) activity).isUpdated = true;
        }
        toggle(activity, SlideshowClickListener.listOf(activity).get(SlideshowClickListener.currentIndex(activity)).path, icon);
    }

    /** Stores the opposite of the current flag for path and shows the matching icon. */
    public static void toggle(Activity activity, String path, ImageView icon) {
        boolean favourite = !MediaUtils.isFavorite(activity.getApplicationContext(), path);
        MediaUtils.setFavorite(activity.getApplicationContext(), path, favourite);
        icon.setImageResource(favourite ? R.drawable.un_fav : R.drawable.fav);
    }
}
