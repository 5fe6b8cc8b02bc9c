/*
 * Starts a slideshow from the private full-image viewer. The viewer's static photo list is shared
 * through SlideshowActivity's static images field, and the current pager page is passed as the
 * starting position, with a fade transition.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.SlideshowActivity;
import com.mivetec.pics.editor.photo.gallery.securityquestion.PrivateFullImageViewActivity;

public class PrivateViewerSlideshowClickListener implements View.OnClickListener {
    public final PrivateFullImageViewActivity activity;

    public PrivateViewerSlideshowClickListener(PrivateFullImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SlideshowActivity.images = PrivateFullImageViewActivity.photoList;
        Intent intent = new Intent(this.activity, SlideshowActivity.class);
        intent.putExtra("position", this.activity.viewPager.getCurrentItem());
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
