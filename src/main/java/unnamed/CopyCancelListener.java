package unnamed;

import android.content.DialogInterface;

/** No button of the copy confirmation. */
public class CopyCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
