package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * Sets the photo grid to one column. Passes the clicked view to MainActivity.setfilter_one.
 */
public class FilterOneClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FilterOneClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.setfilter_one(view);
    }
}
