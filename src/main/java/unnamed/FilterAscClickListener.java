package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * Sorts the photo grid in ascending order. Passes the clicked view to MainActivity.setfilter_asc.
 */
public class FilterAscClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FilterAscClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.setfilter_asc(view);
    }
}
