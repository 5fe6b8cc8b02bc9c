/*
 * Checks the typed security answer against the value stored under "securityanswer". A match opens
 * PinLockActivity with type "forgotpassword" and closes this screen. A mismatch vibrates for 200
 * ms and shows a long toast, leaving the screen open for another try.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

import com.mivetec.pics.editor.photo.gallery.securityquestion.ForgotPassword;
import com.mivetec.pics.editor.photo.gallery.securityquestion.PinLockActivity;

/**
 * Submit button of the forgot-password screen: a matching answer (case ignored) opens
 * PinLockActivity to set a new PIN.
 */
public class ForgotPasswordSubmitClickListener implements View.OnClickListener {
    public final ForgotPassword activity;

    public ForgotPasswordSubmitClickListener(ForgotPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // equalsIgnoreCase returns false for a null stored value, so with no answer saved every
        // attempt fails.
        if (activity.edt_answer.getText().toString().equalsIgnoreCase(MediaUtils.getMomentsString(activity.context, "securityanswer"))) {
            Intent intent = new Intent(activity.getApplicationContext(), PinLockActivity.class);
            intent.putExtra("type", "forgotpassword");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            // finish follows, so going back from the PIN screen does not return here.
            activity.finish();
            return;
        }
        ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
        Toast.makeText(activity.getApplicationContext(), "Enter correct answer", Toast.LENGTH_LONG).show();
    }
}
