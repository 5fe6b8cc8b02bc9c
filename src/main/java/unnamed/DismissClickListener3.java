/*
 * Click listener that dismisses the SortAlbumDialog it was constructed with, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

public class DismissClickListener3 implements View.OnClickListener {
	public final SortAlbumDialog dialog;

	public DismissClickListener3(SortAlbumDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
