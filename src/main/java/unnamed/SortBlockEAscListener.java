/*
 * When its button becomes checked, saves ascending as the album sort direction, reloads the album
 * fragment and closes the drawer.
 */
package unnamed;

import android.widget.CompoundButton;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * Sorts albums in ascending order when checked. Unchecking does nothing, since deselection fires too.
 */
public class SortBlockEAscListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public SortBlockEAscListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            // The direction is saved as the text of R.string.title_ascending, and this happens
            // before the reload and the drawer refresh run.
            MediaUtils.setSortAscDesc(activity, activity.getString(R.string.title_ascending));
            ((AlbumFragment) activity.albumsFragment).reloadSortedData();
            activity.closeDrawerAndRefresh();
        }
    }
}
