package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.FavFullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.FullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.SlideshowActivity;
import com.mivetec.pics.editor.photo.gallery.activity.VideoFullImageViewActivity;

/**
 * Page changes of the full-screen viewers and the slideshow. A viewer resets its rotation, keeps
 * the page after it as its next slideshow page, rebuilds the menu for the new item and shows its
 * name and favourite heart; the slideshow only keeps the position. Exactly one owner field is set.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public FullImageViewActivity fullActivity;
    public FavFullImageViewActivity favActivity;
    public VideoFullImageViewActivity videoActivity;
    public SlideshowActivity slideshowActivity;

    public PageChangeListener(FullImageViewActivity activity) {
        this.fullActivity = activity;
    }

    public PageChangeListener(FavFullImageViewActivity activity) {
        this.favActivity = activity;
    }

    public PageChangeListener(VideoFullImageViewActivity activity) {
        this.videoActivity = activity;
    }

    public PageChangeListener(SlideshowActivity activity) {
        this.slideshowActivity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int i) {
        if (slideshowActivity != null) {
            slideshowActivity.position = i;
            return;
        }
        try {
            if (fullActivity != null) {
                fullActivity.rotationIndex = 3;
                fullActivity.slideshowPosition = i + 1;
                fullActivity.invalidateOptionsMenu();
                fullActivity.toolbar.setTitle("" + FullImageViewActivity.imageList.get(i).title);
                fullActivity.favoriteImage.setImageResource(MediaUtils.isFavorite(fullActivity.getApplicationContext(), FullImageViewActivity.imageList.get(i).path) ? R.drawable.un_fav : R.drawable.fav);
            } else if (favActivity != null) {
                favActivity.rotationIndex = 3;
                favActivity.invalidateOptionsMenu();
                favActivity.fullViewToolbar.setTitle(FavFullImageViewActivity.mediaList.get(i).title + "");
                favActivity.imgFav.setImageResource(MediaUtils.isFavorite(favActivity.getApplicationContext(), FavFullImageViewActivity.mediaList.get(i).path) ? R.drawable.un_fav : R.drawable.fav);
            } else if (videoActivity != null) {
                videoActivity.currentPage = i + 1;
                videoActivity.invalidateOptionsMenu();
                videoActivity.toolbar.setTitle(VideoFullImageViewActivity.mediaList.get(i).title + "");
                videoActivity.favoriteImage.setImageResource(MediaUtils.isFavorite(videoActivity.getApplicationContext(), VideoFullImageViewActivity.mediaList.get(i).path) ? R.drawable.un_fav : R.drawable.fav);
            }
        } catch (Exception e) {
            // An index outside the list leaves the title as it was.
        }
    }
}
