package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.ChangePasswordActivity;

/**
 * Submit button of the change-password screen: installs the answer check
 * (onSecurityAnswerSetup) and runs it for this click.
 */
public class SubmitClickListener implements View.OnClickListener {
    public final ChangePasswordActivity activity;

    public SubmitClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSecurityAnswerSetup(v);
        v.performClick();
    }
}
