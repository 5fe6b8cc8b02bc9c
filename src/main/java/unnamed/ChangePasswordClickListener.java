package unnamed;

import android.content.Intent;
import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.SettingActivity;
import com.mivetec.pics.editor.photo.gallery.securityquestion.PinLockActivity;

/**
 * "Change password" row of the settings: with a stored PIN it asks for the old one first
 * (PinLockActivity "changepassword"), otherwise it sets a new one.
 */
public class ChangePasswordClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ChangePasswordClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PinLockActivity.class);
        if (MediaUtils.getMomentsString(activity.getApplicationContext(), "passwordpin") != null) {
            intent.putExtra("type", "changepassword");
        } else {
            intent.putExtra("type", "newpassword");
        }
        activity.startActivity(intent);
    }
}
