package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * Sets the photo grid to two columns. Passes the clicked view to MainActivity.setfilter_two.
 */
public class FilterTwoClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FilterTwoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.setfilter_two(view);
    }
}
