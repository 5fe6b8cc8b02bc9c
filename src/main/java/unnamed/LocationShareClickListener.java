/*
 * Share button of the location screen: it passes the static SelectionState.selectedItems list to
 * VideoAlbumShareClickListener.shareFiles, so whatever is selected at the moment of the tap is
 * shared.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.LocationViewActivity;

/** Share icon of the location screen's selection bar. */
public class LocationShareClickListener implements View.OnClickListener {
    public final LocationViewActivity activity;

    public LocationShareClickListener(LocationViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VideoAlbumShareClickListener.shareFiles(activity, SelectionState.selectedItems);
    }
}
