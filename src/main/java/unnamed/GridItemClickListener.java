/*
 * Item click handler for a moment's grid: it shares the moment list with FullImageViewActivity
 * through its static imageList and opens the viewer at the tapped position.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mivetec.pics.editor.photo.gallery.activity.FullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.ParticularMomentDataActivity;

/** A tap on a moment cell opens the moment in the full-screen viewer at that item. */
public class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final ParticularMomentDataActivity activity;

    public GridItemClickListener(ParticularMomentDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside the moment list are ignored, so the viewer is not opened with an index
        // the list cannot hold.
        if (position < 0 || position >= ParticularMomentDataActivity.moments.size()) {
            return;
        }
        // Set before startActivity, so the list is in place when the viewer is created.
        FullImageViewActivity.imageList = ParticularMomentDataActivity.moments;
        Intent intent = new Intent(activity, FullImageViewActivity.class);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
