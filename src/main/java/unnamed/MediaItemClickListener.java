/*
 * Each listener is bound to one adapter position. The selection lives in static SelectionState
 * fields that are shared across adapters, and MainActivity's selected-count display is refreshed
 * after every toggle.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * Handles clicks on a media item: in selection mode the item's selection
 * is toggled, otherwise the click is passed to the adapter's callback.
 */
public class MediaItemClickListener implements View.OnClickListener {

    public final PhotoGalleryAdapter adapter;
    public final int position;

    public MediaItemClickListener(PhotoGalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (SelectionState.selectionMode) {
            // A position of -1 skips the toggle but still refreshes the count and notifies the
            // adapter.
            if (position != -1) {
                // contains and remove match the item through its equals method, so a second tap on
                // the same item deselects it.
                if (SelectionState.selectedItems.contains(adapter.items.get(position)))
                    SelectionState.selectedItems.remove(adapter.items.get(position));
                else
                    SelectionState.selectedItems.add((MediaItem) adapter.items.get(position));
            }
            ((MainActivity) adapter.activity).updateSelectedCount(SelectionState.selectedItems.size());
            adapter.notifyItemChanged(position);
        } else {
            // Outside selection mode, a click is ignored when no callback is set.
            if (adapter.callback != null)
                adapter.callback.onItemClick((MediaItem) adapter.items.get(position));
        }
    }
}
