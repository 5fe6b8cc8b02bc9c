/*
 * Keeps the MainActivity it was built with and hands every click, with its view, straight to
 * onPhotoFilterClick; it holds no state of its own.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * Shows only photos. Passes the clicked view to MainActivity.onPhotoFilterClick.
 */
public class FilterPhotoClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FilterPhotoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onPhotoFilterClick(view);
    }
}
