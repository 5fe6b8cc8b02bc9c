/*
 * When the toggle becomes checked, it stores the size title string as the sort type, reloads the
 * album fragment's sorted data, and closes the drawer with a refresh. Unchecking changes nothing.
 */
package unnamed;

import android.widget.CompoundButton;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

public class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener
{
   public final MainActivity activity;

    public ToggleCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            MediaUtils.setSortType(activity, activity.getString(R.string.title_size));
            ((AlbumFragment) activity.albumsFragment).reloadSortedData();
            activity.closeDrawerAndRefresh();
        }
    }
}
