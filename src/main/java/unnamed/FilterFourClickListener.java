package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * Sets the photo grid to four columns. Passes the clicked view to MainActivity.setfilter_four.
 */
public class FilterFourClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FilterFourClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.setfilter_four(view);
    }
}
