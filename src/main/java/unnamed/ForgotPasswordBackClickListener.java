/*
 * Back arrow of the forgot-password screen; a tap is handled exactly as the system back key,
 * through the activity's onBackPressed.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.securityquestion.ForgotPassword;

/** Back image of the forgot-password screen. */
public class ForgotPasswordBackClickListener implements View.OnClickListener {
    public final ForgotPassword activity;

    public ForgotPasswordBackClickListener(ForgotPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
