package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * Shows photos and videos together. Passes the clicked view to MainActivity.setfilter_all.
 */
public class FilterAllClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FilterAllClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.setfilter_all(view);
    }
}
