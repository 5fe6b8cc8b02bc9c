/*
 * Holds only its MainActivity, and all behaviour for this option lives in onSortOption4Click, so
 * changes belong there.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * Album layout option 4. Passes the clicked view to MainActivity.onSortOption4Click.
 */
public class SortBlockEOption4Listener implements View.OnClickListener {
    public final MainActivity activity;

    public SortBlockEOption4Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onSortOption4Click(view);
    }
}
