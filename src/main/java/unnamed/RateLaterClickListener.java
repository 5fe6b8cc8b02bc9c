package unnamed;

import android.view.View;

/**
 * "Later" closes the rate dialog, and finishes the activity when the dialog asks for it.
 */
public class RateLaterClickListener implements View.OnClickListener {
    public final RateDialog rateDialog;

    public RateLaterClickListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public final void onClick(View view) {
        rateDialog.dialog.dismiss();
        if (rateDialog.finishOnClose) {
            rateDialog.activity.finish();
        }
    }
}
