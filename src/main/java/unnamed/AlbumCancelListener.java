package unnamed;

import android.content.DialogInterface;

/** Cancel button of the album picker's create-album dialog. */
public class AlbumCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
