/*
 * Records a spinner choice into a one-element array shared with the caller. Each selection
 * overwrites slot 0 with the selected item's text, so the creator reads the latest choice from
 * that same array.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.mivetec.pics.editor.photo.gallery.activity.SettingActivity;

public class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SettingActivity activity;
    public final String[] selectedValues;

    public SpinnerItemSelectedListener(SettingActivity activity, String[] selectedValues) {
        this.activity = activity;
        this.selectedValues = selectedValues;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedValues[0] = parent.getItemAtPosition(position).toString();
    }

    /**
     * The previous value stays in slot 0 when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }
}
