/*
 * Holds only its MainActivity, and all behaviour for this option lives in onSortOption3Click, so
 * changes belong there.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * Album layout option 3. Passes the clicked view to MainActivity.onSortOption3Click.
 */
public class SortBlockEOption3Listener implements View.OnClickListener {
    public final MainActivity activity;

    public SortBlockEOption3Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onSortOption3Click(view);
    }
}
