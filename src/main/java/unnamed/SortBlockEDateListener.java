/*
 * When its button becomes checked, saves last-modified as the album sort field, then reloads the
 * album fragment and closes the drawer.
 */
package unnamed;

import android.widget.CompoundButton;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * Sorts albums by last modified date when checked. Unchecking does nothing, since deselection fires too.
 */
public class SortBlockEDateListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public SortBlockEDateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            // The field is stored as the text of R.string.title_last_modified, and only
            // setSortType is called, so the stored direction stays as it was.
            MediaUtils.setSortType(activity, activity.getString(R.string.title_last_modified));
            ((AlbumFragment) activity.albumsFragment).reloadSortedData();
            activity.closeDrawerAndRefresh();
        }
    }
}
