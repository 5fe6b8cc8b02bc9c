/*
 * Builds a settings dialog in code on each click, with a title, a spinner of the ten duration
 * values and an OK button. A one-slot array is shared by the spinner listener and the OK listener
 * to carry the chosen value between them. The spinner writes the value into it, and OK reads it
 * when saving.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.mivetec.pics.editor.photo.gallery.activity.SettingActivity;

/**
 * "Change duration" row of the settings: a dialog with a spinner of slide times in seconds and an
 * OK button that saves the choice (SettingActivity.saveSlideTime) for the slideshow.
 */
public class ChangeDurationClickListener implements View.OnClickListener {
    /**
     * Spinner entries as strings; index 2 ("3") matches the preference default read below.
     */
    public static final String[] DURATIONS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    public final SettingActivity activity;

    public ChangeDurationClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A one-element array rather than a local String, so the listener objects can still update
        // the value after this method returns.
        String[] selected = new String[1];
        Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 32, 48, 32);
        TextView title = new TextView(activity);
        title.setText("Slideshow duration (seconds)");
        layout.addView(title);
        Spinner spinner = new Spinner(activity);
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, DURATIONS));
        // The stored value is read from the "ConnectPreferences" file with mode 0, and a missing
        // key yields "3".
        String current = activity.getSharedPreferences("ConnectPreferences", 0).getString("SlideTime", "3");
        // The current value is preselected, so OK without a change keeps it.
        selected[0] = DURATIONS[2];
        // For example, a stored "5" matches index 4, which is selected in the spinner and copied
        // into selected[0].
        for (int i = 0; i < DURATIONS.length; i++) {
            if (DURATIONS[i].equals(current)) {
                spinner.setSelection(i);
                selected[0] = DURATIONS[i];
            }
        }
        spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(activity, selected));
        layout.addView(spinner);
        Button ok = new Button(activity);
        ok.setText("OK");
        ok.setOnClickListener(new SettingOptionClickListener(activity, dialog, selected));
        layout.addView(ok);
        dialog.setContentView(layout);
        dialog.show();
    }
}
