/*
 * Toggles the selection of every item in the video album's adapter, based on the activity's
 * allSelected flag. It then reports the new count to updateSelection and redraws the grid.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.VideoViewActivity;

/** Select-all toggle of the video album's selection bar. */
public class SelectAllClickListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public SelectAllClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GalleryAdapter2 adapter = activity.adapter;
        // No adapter yet means nothing is loaded, so the click does nothing.
        if (adapter == null) {
            return;
        }
        boolean select = !activity.allSelected;
        // Both collections are cleared first, so deselecting leaves them empty and selecting
        // rebuilds them without duplicates.
        adapter.selectedItems.clear();
        adapter.selectedPositions.clear();
        if (select) {
            adapter.selectedItems.addAll(adapter.items);
            for (int i = 0; i < adapter.items.size(); i++) {
                adapter.selectedPositions.add(i);
            }
        }
        activity.updateSelection(adapter.selectedItems.size());
        adapter.notifyDataSetChanged();
    }
}
