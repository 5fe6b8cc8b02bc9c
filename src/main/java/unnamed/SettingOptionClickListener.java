/*
 * Closes the dialog and, when the first option holds a non-zero integer, saves it as the slide
 * time through SettingActivity.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.SettingActivity;

public class SettingOptionClickListener implements View.OnClickListener {

    public final SettingActivity activity;
    public final Dialog dialog;
    public final String[] options;

    public SettingOptionClickListener(SettingActivity activity,
                                      Dialog dialog, String[] options) {
        this.activity = activity;
        this.dialog = dialog;
        this.options = options;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // Only options[0] is read. An empty value or "0" skips saving, and a non-numeric value
        // makes parseInt throw NumberFormatException after the dialog has already closed.
        if (!TextUtils.isEmpty(options[0]) && Integer.parseInt(options[0]) != 0)
            SettingActivity.saveSlideTime(activity, options[0]);
    }
}
