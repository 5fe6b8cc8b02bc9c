/*
 * Click listener that forwards every click to the dialog's applySort, whichever view was clicked.
 */
package unnamed;

import android.view.View;

public class DelegatingClickListener implements View.OnClickListener {
    public final SortAlbumDialog target;

    public DelegatingClickListener(SortAlbumDialog sortAlbumActivity) {
        this.target = sortAlbumActivity;
    }

    @Override
    public final void onClick(View view) {
        this.target.applySort();
    }
}
