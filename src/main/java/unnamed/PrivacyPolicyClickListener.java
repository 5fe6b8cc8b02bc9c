/*
 * Opens the privacy policy address, read from the string resources, with an ACTION_VIEW intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.SettingActivity;

/** "Privacy policy" row of the settings: opens the policy page in a browser. */
public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public PrivacyPolicyClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any failure to start a viewer, such as no app handling the link, is only printed, and
        // the click then does nothing.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
