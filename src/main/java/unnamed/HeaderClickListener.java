/*
 * Header click handler on a moment screen: it hands the moment's items to EditMomentActivity
 * through its static selectedItems, then opens the editor with the moment's date as the "date"
 * extra. The static field is set before the start, so the editor finds the items when it is
 * created.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.EditMomentActivity;
import com.mivetec.pics.editor.photo.gallery.activity.ParticularMomentDataActivity;

/** A tap on the moment's header opens the cover editor (title, location, kept items). */
public class HeaderClickListener implements View.OnClickListener {
    public final ParticularMomentDataActivity activity;

    public HeaderClickListener(ParticularMomentDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditMomentActivity.selectedItems = ParticularMomentDataActivity.moments;
        Intent intent = new Intent(activity, EditMomentActivity.class);
        intent.putExtra("date", activity.date);
        activity.startActivity(intent);
    }
}
