/*
 * When its button becomes checked, applies the name sort order: it stores the sort type, reloads
 * the active album fragment's data and closes the drawer.
 */
package unnamed;

import android.widget.CompoundButton;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

public class TitleNameCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    public final MainActivity activity;

    public  TitleNameCheckedListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z)
    {
        // Unchecking does nothing; activeFragment must be an AlbumFragment, or the cast throws
        // ClassCastException.
        if (z)
        {
            MediaUtils.setSortType(activity, activity.getString(R.string.title_name));
            ((AlbumFragment) activity.activeFragment).reloadSortedData();
            activity.closeDrawerAndRefresh();
        }
    }


}
