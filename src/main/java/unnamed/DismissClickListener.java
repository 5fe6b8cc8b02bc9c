/*
 * Closes the given sort-album dialog whenever the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final SortAlbumDialog dialog;

    public DismissClickListener(SortAlbumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
