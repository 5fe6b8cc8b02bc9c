/*
 * Keeps the MainActivity it was built with and hands every click, with its view, straight to
 * setfilter_video; it holds no state of its own.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * Shows only videos. Passes the clicked view to MainActivity.setfilter_video.
 */
public class FilterVideoClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FilterVideoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.setfilter_video(view);
    }
}
