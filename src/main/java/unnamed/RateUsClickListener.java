/*
 * Builds a market: link from the app's own package name and starts a view intent for it; a device
 * with no app for that link gets a short toast.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.mivetec.pics.editor.photo.gallery.activity.SettingActivity;

/** "Rate us" row of the settings: opens the app's store page, as the drawer's rate item does. */
public class RateUsClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public RateUsClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String packageName = activity.getPackageName();
        // startActivity throws ActivityNotFoundException when nothing handles market: links, and
        // catching it keeps the tap from crashing the settings screen.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(), "Unable to find market app", Toast.LENGTH_SHORT).show();
        }
    }
}
