package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mivetec.pics.editor.photo.gallery.activity.FavFullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.FullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.SlideshowActivity;
import com.mivetec.pics.editor.photo.gallery.activity.VideoFullImageViewActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Slideshow button of the viewers: the photo and video viewers page through their own list on a
 * timer; the favourites viewer hands its list to SlideshowActivity, started at the page on screen.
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
        if (activity instanceof FullImageViewActivity) {
            // The viewer runs its own slideshow: the timer posts slideshowRunnable, which shows
            // slideshowPosition and wraps at pageCount. A tap on the page stops it.
            final FullImageViewActivity viewer = (FullImageViewActivity) activity;
            FullImageViewActivity.pageCount = FullImageViewActivity.imageList.size();
            viewer.slideshowPosition = viewPager.getCurrentItem() + 1;
            viewer.onItemClick(viewPager.getCurrentItem());
            viewer.slideshowTimer = schedule(viewer.slideshowHandler, viewer.slideshowRunnable);
            return;
        } else if (activity instanceof VideoFullImageViewActivity) {
            final VideoFullImageViewActivity viewer = (VideoFullImageViewActivity) activity;
            VideoFullImageViewActivity.slideCount = VideoFullImageViewActivity.mediaList.size();
            viewer.currentPage = viewPager.getCurrentItem() + 1;
            viewer.onItemClick(viewPager.getCurrentItem());
            viewer.timer = schedule(viewer.pauseHandler, viewer.slideshowRunnable);
            return;
        }
        // SlideshowActivity reads its images from this static field, so it is set before the
        // activity starts.
        SlideshowActivity.images = listOf(activity);
        Intent intent = new Intent(activity, SlideshowActivity.class);
        intent.putExtra("position", viewPager.getCurrentItem());
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * A new timer (a cancelled one cannot schedule again) that posts the step to the viewer's
     * handler every slide duration: "SlideTime" seconds of "ConnectPreferences", 3 s when unset,
     * as SlideshowActivity reads it.
     */
    public Timer schedule(final Handler handler, final Runnable step) {
        String slideTime = MediaUtils.getConnectPreference(activity, "SlideTime");
        long duration = TextUtils.isEmpty(slideTime) ? 3000 : (long) (Double.parseDouble(slideTime) * 1000);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(step);
            }
        }, duration, duration);
        return timer;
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
