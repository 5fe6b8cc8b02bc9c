/*
 * Select-all button of the location screen: each tap calls MediaAdapter.toggleSelectAll, which
 * selects every item or clears the selection according to the activity's allSelected flag.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.LocationViewActivity;

/** Select-all toggle of the location screen's selection bar. */
public class LocationSelectAllClickListener implements View.OnClickListener {
    public final LocationViewActivity activity;

    public LocationSelectAllClickListener(LocationViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adapter.toggleSelectAll();
    }
}
