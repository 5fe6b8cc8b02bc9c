package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * Sorts the photo grid by size. Passes the clicked view to MainActivity.setfilter_size.
 */
public class FilterSizeClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FilterSizeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.setfilter_size(view);
    }
}
