/*
 * Dismisses the given SortAlbumDialog on any click, ignoring the clicked view.
 */
package unnamed;

import android.view.View;

public class DismissClickListener2 implements View.OnClickListener {

    public final SortAlbumDialog dialog;

    public DismissClickListener2(SortAlbumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
