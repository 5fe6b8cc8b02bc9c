/*
 * Keeps a full-image viewer in step with its ViewPager. On each page selection, it stores the page
 * index, sets the rotation index to 3, rebuilds the options menu and titles the toolbar with the
 * file name.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.mivetec.pics.editor.photo.gallery.securityquestion.PrivateFullImageViewActivity;

import java.io.File;
import java.util.regex.Pattern;

public class PrivateImagePageListener implements ViewPager.OnPageChangeListener {
    public final PrivateFullImageViewActivity activity;

    public PrivateImagePageListener(PrivateFullImageViewActivity privateFullImageViewActivity) {
        this.activity = privateFullImageViewActivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        this.activity.rotationIndex = 3;
        this.activity.slideshowIndex = i;
        this.activity.invalidateOptionsMenu();
        try {
            String url = PrivateFullImageViewActivity.photoList.get(i).path;
            File file = new File(url);
            // The title is the name before its first dot, split with a quoted pattern because
            // split takes a regex: "IMG_01.edit.jpg" gives "IMG_01". Any failure clears the title.
            this.activity.toolbar.setTitle("" + file.getName().split(Pattern.quote("."))[0]);
        } catch (Exception e) {
            this.activity.toolbar.setTitle("");
        }
    }
}
