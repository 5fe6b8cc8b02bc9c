package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.securityquestion.PinLockActivity;
import com.mivetec.pics.editor.photo.gallery.securityquestion.SecurityQuestion;

/**
 * Submit button of the security question screen: stores the chosen question and its answer and
 * turns the secure lock on. Without a stored PIN the user sets one next (request 1029, whose result
 * closes this screen); otherwise the screen closes with RESULT_OK.
 */
public class SecuritySubmitListener implements View.OnClickListener {
    public final SecurityQuestion activity;

    public SecuritySubmitListener(SecurityQuestion activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String answer = activity.edt_answer.getText().toString().trim();
        String question = activity.selectedQuestion;
        if (question == null || question.equalsIgnoreCase(activity.getString(R.string.spinner_hint))) {
            Toast.makeText(activity, "Select a security question", Toast.LENGTH_SHORT).show();
            return;
        }
        if (answer.isEmpty()) {
            Toast.makeText(activity, "Enter Your Answer", Toast.LENGTH_SHORT).show();
            return;
        }
        MediaUtils.putMomentsString(activity.getApplicationContext(), "securityquestion", question);
        MediaUtils.putMomentsString(activity.getApplicationContext(), "securityanswer", answer);
        MediaUtils.putMomentsBoolean(activity.getApplicationContext(), SelectionState.secureLockKey, true);
        if (MediaUtils.getMomentsString(activity.getApplicationContext(), "passwordpin") == null) {
            Intent intent = new Intent(activity.getApplicationContext(), PinLockActivity.class);
            intent.putExtra("type", "newpassword");
            intent.putExtra("set_secure_pin", activity.setSecurePin);
            activity.startActivityForResult(intent, 1029);
            return;
        }
        activity.setResult(-1, new Intent());
        activity.finish();
    }
}
