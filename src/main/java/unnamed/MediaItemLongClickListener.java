/*
 * Long-press handler of a gallery cell: it turns on the shared selection mode, records the item
 * and its position, and updates the activity's selection bar and count. It then redraws the list
 * and tells a GalleryFragment host.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

/**
 * A long press starts selection mode with the pressed item selected, and anchors a drag selection
 * at it.
 */
public class MediaItemLongClickListener implements View.OnLongClickListener {
    public final PhotoGalleryAdapter adapter;
    public final PhotoGalleryAdapter.PhotoViewHolder holder;

    public MediaItemLongClickListener(PhotoGalleryAdapter adapter, PhotoGalleryAdapter.PhotoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        int position = holder.getAdapterPosition();
        // -1 is RecyclerView's no-position value, meaning the holder is not bound right now;
        // returning false leaves the press unconsumed.
        if (position == -1) {
            return false;
        }
        SelectionState.selectionMode = true;
        MediaItem item = (MediaItem) adapter.items.get(position);
        // The contains check keeps the shared list free of duplicates, and MediaItem equality is
        // by path.
        if (!SelectionState.selectedItems.contains(item)) {
            SelectionState.selectedItems.add(item);
        }
        adapter.selectedPositions.add(position);
        ((MainActivity) adapter.activity).showSelectLayout();
        ((MainActivity) adapter.activity).updateSelectedCount(SelectionState.selectedItems.size());
        // The whole list is redrawn so every cell shows its current selection state.
        adapter.notifyDataSetChanged();
        if (adapter.callback instanceof GalleryFragment) {
            ((GalleryFragment) adapter.callback).onItemLongClick(position);
        }
        return true;
    }
}
