/*
 * Checks the typed security answer against the saved one. On a match it opens the PIN lock screen
 * in forgot-password mode and closes this screen; otherwise it vibrates and asks for the correct
 * answer.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

import com.mivetec.pics.editor.photo.gallery.activity.ChangePasswordActivity;
import com.mivetec.pics.editor.photo.gallery.securityquestion.PinLockActivity;

public class SecurityAnswerClickListener implements View.OnClickListener
{
    public final ChangePasswordActivity activity;

    public SecurityAnswerClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The comparison ignores case; if no answer is saved, comparing with null gives false and
        // the error path runs.
        if (activity.answerEdit.getText().toString().equalsIgnoreCase(MediaUtils.getMomentsString(activity.context, "securityanswer"))) {
            Intent intent = new Intent(activity.getApplicationContext(), PinLockActivity.class);
            intent.putExtra("type", "forgotpassword");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
        Toast.makeText(activity.getApplicationContext(), "Enter correct answer", Toast.LENGTH_LONG).show();
    }
}
