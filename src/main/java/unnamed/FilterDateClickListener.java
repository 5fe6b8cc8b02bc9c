package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * Sorts the photo grid by date. Passes the clicked view to MainActivity.setfilter_date.
 */
public class FilterDateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FilterDateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.setfilter_date(view);
    }
}
