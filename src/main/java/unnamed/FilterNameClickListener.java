package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * Sorts the photo grid by name. Passes the clicked view to MainActivity.setfilter_name.
 */
public class FilterNameClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FilterNameClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.setfilter_name(view);
    }
}
