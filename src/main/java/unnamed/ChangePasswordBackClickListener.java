package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.ChangePasswordActivity;

/** Back arrow of the change-password screen, handled by the activity's onBackClicked. */
public class ChangePasswordBackClickListener implements View.OnClickListener {
    public final ChangePasswordActivity activity;

    public ChangePasswordBackClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClicked(v);
    }
}
