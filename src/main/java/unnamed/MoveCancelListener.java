package unnamed;

import android.content.DialogInterface;

/** No button of the move confirmation. */
public class MoveCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
