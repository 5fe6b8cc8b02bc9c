package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mivetec.pics.editor.photo.gallery.activity.FavFullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.FullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.SlideshowActivity;
import com.mivetec.pics.editor.photo.gallery.activity.VideoFullImageViewActivity;

import java.util.ArrayList;

/**
 * Slideshow button of the viewers: hands the viewer's list to SlideshowActivity and starts it at
 * the page on screen.
 */
public class SlideshowClickListener implements View.OnClickListener {
    public final Activity activity;
    public final ViewPager viewPager;

    public SlideshowClickListener(FullImageViewActivity activity) {
        this.activity = activity;
        this.viewPager = activity.viewPager;
    }

    public SlideshowClickListener(FavFullImageViewActivity activity) {
        this.activity = activity;
        this.viewPager = activity.viewPager;
    }

    public SlideshowClickListener(VideoFullImageViewActivity activity) {
        this.activity = activity;
        this.viewPager = activity.viewPager;
    }

    @Override
    public void onClick(View v) {
        // SlideshowActivity reads its images from this static field, so it is set before the
        // activity starts.
        SlideshowActivity.images = listOf(activity);
        Intent intent = new Intent(activity, SlideshowActivity.class);
        intent.putExtra("position", viewPager.getCurrentItem());
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** The static list the given full-screen viewer pages through. */
    public static ArrayList<MediaItem> listOf(Activity viewer) {
        if (viewer instanceof FullImageViewActivity) {
            return FullImageViewActivity.imageList;
        } else if (viewer instanceof FavFullImageViewActivity) {
            return FavFullImageViewActivity.mediaList;
        }
        return VideoFullImageViewActivity.mediaList;
    }

    /** The page on screen in the given full-screen viewer. */
    public static int currentIndex(Activity viewer) {
        if (viewer instanceof FullImageViewActivity) {
            return ((FullImageViewActivity) viewer).viewPager.getCurrentItem();
        } else if (viewer instanceof FavFullImageViewActivity) {
            return ((FavFullImageViewActivity) viewer).viewPager.getCurrentItem();
        }
        return ((VideoFullImageViewActivity) viewer).viewPager.getCurrentItem();
    }
}
