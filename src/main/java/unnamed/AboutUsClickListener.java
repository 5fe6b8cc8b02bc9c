/*
 * Starts AboutUsActivity from the settings screen it was built with; because it is a plain
 * startActivity, settings stays underneath and back returns to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.AboutUsActivity;
import com.mivetec.pics.editor.photo.gallery.activity.SettingActivity;

/** "About us" row of the settings. */
public class AboutUsClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public AboutUsClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AboutUsActivity.class));
    }
}
