/*
 * RecyclerView adapter for a grid of MediaItem thumbnails in square cells sized from the screen
 * width divided by the column count. Selection state lives in the static SelectionState fields. A
 * long press enters selection mode in the MainActivity host. After that, taps toggle items in
 * SelectionState.selectedItems, and rebinding draws an inset, a tinted background and a radio icon
 * for selected items. Outside selection mode, taps go to the MediaListCallback.
 */
package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

import java.util.ArrayList;
import java.util.HashSet;

public class GalleryAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public ArrayList<MediaItem> items;
    public MediaListCallback itemClickListener;
    public int columnCount;
    public HashSet<Integer> selectedIds = new HashSet<>();

    /**
     * The click handlers cast activity to MainActivity, so this adapter only works when hosted by
     * one.
     */
    public GalleryAdapter(Activity activity, ArrayList<MediaItem> items, int columnCount, MediaListCallback itemClickListener) {
        this.activity = activity;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.columnCount = columnCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a recycled holder can only be rebound to the
        // same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift whenever items are inserted or removed before them.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0 items.
        if (items != null && items.size() > 0)
            return items.size();
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gallery, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GalleryViewHolder itemViewHolder = (GalleryViewHolder) holder;
        final MediaItem item = items.get(position);
        h5.a(activity).a(item.path).a(((rd) new rd().
                a(R.drawable.placeholder1)).a(300, 300)).a(itemViewHolder.thumbnailView);
        // mediaType 1 hides the overlay icon; any other value shows it.
        if (item.mediaType == 1) {
            itemViewHolder.videoIconView.setVisibility(View.GONE);
        } else {
            itemViewHolder.videoIconView.setVisibility(View.VISIBLE);
        }


        // The static flag is shared across the app, so icons only change on rebind; the click
        // handlers trigger that through notify calls.
        if (SelectionState.selectionMode) {
            itemViewHolder.selectIconView.setVisibility(View.VISIBLE);
            itemViewHolder.selectLayout.setVisibility(View.VISIBLE);

        } else {
            itemViewHolder.selectIconView.setVisibility(View.GONE);
            itemViewHolder.selectLayout.setVisibility(View.GONE);

        }
    Log.d("TAG", "onBindViewHolder:videoselect " + SelectionState.selectedItems.size());
        // Membership uses MediaItem's equals through the list's contains.
        if (SelectionState.selectedItems.contains(item)) {
            // getDimension returns pixels; the margin is applied on all four sides, so a 16 px
            // value shrinks the thumbnail by 32 px in each direction.
            int sizeInDP = (int) activity.getResources().getDimension(R.dimen._8sdp);
            itemViewHolder.mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.back_transparncy));
            // Both branches set background, margins and icon so that a rebound holder never keeps
            // the previous item's selected look.
            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rp.setMargins(sizeInDP, sizeInDP, sizeInDP, sizeInDP);
            itemViewHolder.thumbnailView.setLayoutParams(rp);
            itemViewHolder.selectIconView.setImageResource(R.drawable.radio_select);
        } else {
            itemViewHolder.mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rp.setMargins(0, 0, 0, 0);
            itemViewHolder.thumbnailView.setLayoutParams(rp);
            itemViewHolder.selectIconView.setImageResource(R.drawable.radio_unselect);
        }

    }


    /**
     * Custom ViewHolder to hold reference to its views
     * <p>
     * Represents each item/row of list in RecyclerView
     */
    public class GalleryViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnailView, videoIconView, selectIconView;
        public RelativeLayout selectLayout;
        public LinearLayout mainLayout;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.img_folder);
            videoIconView = itemView.findViewById(R.id.img_video);
            selectIconView = itemView.findViewById(R.id.img_select);
            selectLayout = itemView.findViewById(R.id.rlt_select);
            mainLayout = itemView.findViewById(R.id.main_layout);

            // The cell side is widthPixels / columnCount in integer division; for example, 1080 px
            // and 3 columns give 360 px squares.
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            mainLayout.getLayoutParams().height = displayMetrics.widthPixels / columnCount;
            mainLayout.getLayoutParams().width = displayMetrics.widthPixels / columnCount;
            mainLayout.invalidate();

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In selection mode a tap toggles the item's membership instead of opening it.
                    if (SelectionState.selectionMode) {
                        // Guards against a holder whose item is pending removal or layout, where
                        // no adapter position exists.
                        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                            if (SelectionState.selectedItems.contains(outerAdapter().items.get(getAdapterPosition()))) {
                                SelectionState.selectedItems.remove(outerAdapter().items.get(getAdapterPosition()));
                            } else {
                                SelectionState.selectedItems.add(outerAdapter().items.get(getAdapterPosition()));
                            }
                        }
                        ((MainActivity) activity).updateSelectedCount(SelectionState.selectedItems.size());
                        // Rebinds every cell, not only the tapped one, so all radio icons reflect
                        // the new list.
                        notifyDataSetChanged();
                    } else {
                        GalleryAdapter adapter = outerAdapter();
                        if (adapter.itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                            adapter.itemClickListener.onItemClick(adapter.items.get(getAdapterPosition()));
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The first long press starts selection mode with a fresh list holding only
                    // the pressed item.
                    if (!SelectionState.selectionMode) {
                        try {
                            if (items != null && items.size() > getAdapterPosition()) {
                                ((MainActivity) activity).showSelectLayout();
                                // The list is replaced rather than cleared, so any earlier
                                // reference to the old list keeps its old contents.
                                SelectionState.selectedItems = new ArrayList<>();
                                SelectionState.selectionMode = true;
                                SelectionState.selectedItems.add(items.get(getAdapterPosition()));
                                ((MainActivity) activity).updateSelectedCount(SelectionState.selectedItems.size());
                                if (itemClickListener != null)
                                    itemClickListener.onItemLongClick(getAdapterPosition());
                                notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Already in selection mode, a long press toggles like a tap, but it also
                        // notifies the listener and rebinds only this item.
                        if (!SelectionState.selectedItems.contains(outerAdapter().items.get(getAdapterPosition())))
                            SelectionState.selectedItems.add(outerAdapter().items.get(getAdapterPosition()));
                        else
                            SelectionState.selectedItems.remove(outerAdapter().items.get(getAdapterPosition()));

                        ((MainActivity) activity).updateSelectedCount(SelectionState.selectedItems.size());
                        if (outerAdapter().itemClickListener != null)
                            outerAdapter().itemClickListener.onItemLongClick(getAdapterPosition());
                        outerAdapter().notifyItemChanged(getAdapterPosition());

                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });
        }

        /**
         * Gives the anonymous listeners explicit access to the enclosing adapter; it is the same
         * object that the bare field references use.
         */
        final GalleryAdapter outerAdapter() {
            return GalleryAdapter.this;
        }
    }
}
