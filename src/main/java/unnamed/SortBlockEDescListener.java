/*
 * When its button becomes checked, saves descending as the album sort direction, then reloads the
 * album fragment and closes the drawer.
 */
package unnamed;

import android.widget.CompoundButton;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * Sorts albums in descending order when checked. Unchecking does nothing, since deselection fires too.
 */
public class SortBlockEDescListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public SortBlockEDescListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            // Only setSortAscDesc is called here, so the stored sort field stays as it was and
            // only the direction flips.
            MediaUtils.setSortAscDesc(activity, activity.getString(R.string.title_descending));
            ((AlbumFragment) activity.albumsFragment).reloadSortedData();
            activity.closeDrawerAndRefresh();
        }
    }
}
