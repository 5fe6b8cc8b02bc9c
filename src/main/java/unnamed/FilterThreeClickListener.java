package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * Sets the photo grid to three columns. Passes the clicked view to MainActivity.setfilter_three.
 */
public class FilterThreeClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FilterThreeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.setfilter_three(view);
    }
}
