/*
 * Holds only its MainActivity, and all behaviour for this option lives in onSortOption2Click, so
 * changes belong there.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * Album layout option 2. Passes the clicked view to MainActivity.onSortOption2Click.
 */
public class SortBlockEOption2Listener implements View.OnClickListener {
    public final MainActivity activity;

    public SortBlockEOption2Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onSortOption2Click(view);
    }
}
