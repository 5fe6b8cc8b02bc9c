/*
 * Adapter for one location's grid that mixes header rows and media cells in a single list of
 * Objects; any entry that is not a MediaItem is a header. Selection is held twice, as positions in
 * selectedPositions and as items in the static SelectionState.selectedItems. toggle,
 * toggleSelectAll and clearSelection update both stores and the activity's count.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.LocationViewActivity;

import java.util.HashSet;
import java.util.List;

/**
 * Date-grouped grid of one location: DateHeader rows followed by the day's MediaItem cells. A tap
 * opens the item on the map, a long press starts selection; selected items live in
 * SelectionState.selectedItems.
 */
public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LocationViewActivity activity;
    public List<Object> items;
    /**
     * Receives onItemLongClick after a long press has toggled the item.
     */
    public final LocationViewActivity longClickListener;
    /**
     * Kept in step with SelectionState.selectedItems, but binding reads the static list, not this
     * set.
     */
    public HashSet<Integer> selectedPositions = new HashSet<>();
    /**
     * When false, cells hide the select circle and a tap opens the item instead of toggling it.
     */
    public boolean selectionMode = false;

    public MediaAdapter(LocationViewActivity activity, List<Object> items, LocationViewActivity longClickListener) {
        this.activity = activity;
        this.items = items;
        this.longClickListener = longClickListener;
    }

    /**
     * The test is by type alone, so any non-MediaItem entry counts as a header for view types and
     * for select-all.
     */
    public boolean isHeader(int position) {
        return !(items.get(position) instanceof MediaItem);
    }

    /** Leaves selection mode with nothing selected. */
    public void clearSelection() {
        selectionMode = false;
        selectedPositions.clear();
        SelectionState.selectedItems.clear();
        activity.updateSelectedCount(0);
        notifyDataSetChanged();
    }

    /** Same as clearSelection; called once items were deleted. */
    public void a() {
        clearSelection();
    }

    /** Selects every item, or none when every item already is. */
    public void toggleSelectAll() {
        // The direction comes from the activity's allSelected flag, not from counting: with the
        // flag false every non-header row is selected, and with it true both stores are left
        // empty.
        boolean select = !activity.allSelected;
        SelectionState.selectedItems.clear();
        selectedPositions.clear();
        for (int i = 0; i < items.size(); i++) {
            // Headers are skipped, so only MediaItem entries are cast and added.
            if (select && !isHeader(i)) {
                selectedPositions.add(i);
                SelectionState.selectedItems.add((MediaItem) items.get(i));
            }
        }
        activity.updateSelectedCount(SelectionState.selectedItems.size());
        notifyDataSetChanged();
    }

    /**
     * Flips one item in both stores and redraws only that cell. The position must hold a
     * MediaItem, or the cast fails. Membership is decided by the static item list.
     */
    public void toggle(int position) {
        MediaItem item = (MediaItem) items.get(position);
        if (SelectionState.selectedItems.contains(item)) {
            SelectionState.selectedItems.remove(item);
            selectedPositions.remove(position);
        } else {
            SelectionState.selectedItems.add(item);
            selectedPositions.add(position);
        }
        activity.updateSelectedCount(SelectionState.selectedItems.size());
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 is a header row and 2 a media cell; onCreateViewHolder picks the layout from these
        // values.
        return isHeader(position) ? 1 : 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HeaderHolder(CollectionUtils.inflate(parent, R.layout.list_item_photos_header, parent, false));
        }
        return new ItemHolder(CollectionUtils.inflate(parent, R.layout.item_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).dateText.setText(((DateHeader) items.get(position)).title);
            return;
        }
        ItemHolder itemHolder = (ItemHolder) holder;
        MediaItem item = (MediaItem) items.get(position);
        ImageLoader.with(activity).load(item.path).apply(new ImageRequestOptions().diskCacheStrategy(CacheStrategy.DATA).placeholder(R.drawable.placeholder)).into(itemHolder.thumbnail);
        itemHolder.videoIcon.setVisibility(item.mediaType == 1 ? View.GONE : View.VISIBLE);
        // The circle's image comes from SelectionState, so a cell is drawn as selected even if its
        // position is missing from selectedPositions.
        itemHolder.selectIcon.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        itemHolder.selectLayout.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        itemHolder.selectIcon.setImageResource(SelectionState.selectedItems.contains(item) ? R.drawable.radio_select : R.drawable.radio_unselect);
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView dateText;

        public HeaderHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.txt_date);
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail, videoIcon, selectIcon;
        public RelativeLayout selectLayout;

        public ItemHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.img_folder);
            videoIcon = view.findViewById(R.id.img_video);
            selectIcon = view.findViewById(R.id.img_select);
            selectLayout = view.findViewById(R.id.rlt_select);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives -1 while an item is being removed or laid out, so
                    // such taps are dropped.
                    int position = getAdapterPosition();
                    if (position == -1) {
                        return;
                    }
                    if (selectionMode) {
                        toggle(position);
                    } else {
                        // Only item cells set these listeners, so this position holds a MediaItem.
                        activity.onItemClick((MediaItem) items.get(position));
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = getAdapterPosition();
                    if (position == -1) {
                        return false;
                    }
                    // The first long press turns on selection mode, shows both selection bars and
                    // redraws every cell with its circle; later long presses only toggle.
                    if (!selectionMode) {
                        selectionMode = true;
                        activity.selectLayout.setVisibility(View.VISIBLE);
                        activity.selectBottomLayout.setVisibility(View.VISIBLE);
                        notifyDataSetChanged();
                    }
                    toggle(position);
                    longClickListener.onItemLongClick(position);
                    // Returning true consumes the press, so no normal click follows it.
                    return true;
                }
            });
        }
    }
}
