package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * "Rate" opens the app's store page and stores that the user rated, so the dialog is not shown
 * again.
 */
public class RateNowClickListener implements View.OnClickListener {
    public final RateDialog rateDialog;

    public RateNowClickListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public final void onClick(View view) {
        MediaUtils.putMomentsBoolean(rateDialog.activity, SelectionState.ratePrefKey, true);
        rateDialog.dialog.dismiss();
        try {
            rateDialog.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + rateDialog.activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(rateDialog.activity, "Unable to find market app", Toast.LENGTH_SHORT).show();
        }
    }
}
