/*
 * Shows media items as square thumbnails in a grid and lets the user pick several of them. A long
 * press enters selection mode, which shows selection overlays on every cell and on the host
 * activity; after that, taps and long presses toggle items in selectedItems, and onBindViewHolder
 * draws selected items inset over a tinted background. Each selection change reports the new count
 * to the host, which must be a VideoViewActivity for those casts to succeed. clearSelection leaves
 * the mode and empties the selection.
 */
package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.VideoViewActivity;

import java.util.ArrayList;
import java.util.HashSet;

public class GalleryAdapter2 extends RecyclerView.Adapter {

    public Activity activity;
    public ItemClickListener listener;
    /**
     * While true, taps toggle selection instead of reaching listener; set by the first long press
     * and cleared only by clearSelection.
     */
    public boolean selectionMode =false;
    public ArrayList<MediaItem> items;

    public ItemLongClickListener selectionListener;

    /**
     * Toggles check contains before adding, and entry by long press happens only while this list
     * is empty (initially or after clearSelection), so within this class an item appears at most
     * once.
     */
    public ArrayList<MediaItem> selectedItems = new ArrayList<>();
    public HashSet<Integer> selectedPositions;

    public GalleryAdapter2(Activity activity, final ArrayList<MediaItem> items, ItemClickListener listener, ItemLongClickListener selectionListener) {
        this.activity = activity;
        this.items = items;
        selectedPositions = new HashSet<>();
        this.listener = listener;
        this.selectionListener = selectionListener;
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail, videoIcon, selectIcon;
        public LinearLayout mainLayout;
        public RelativeLayout selectLayout;
        public TextView durationText;


        public GalleryViewHolder(View convertView) {
            super(convertView);
            thumbnail = convertView.findViewById(R.id.img_folder);
            videoIcon = convertView.findViewById(R.id.img_video);
            selectIcon = convertView.findViewById(R.id.img_select);
            selectLayout = convertView.findViewById(R.id.rlt_select);
            mainLayout = convertView.findViewById(R.id.main_layout);
            durationText = (TextView) convertView.findViewById(androidx.media.R.id.time);

            // Square cells, three per row
            DisplayMetrics displayMetrics = GalleryAdapter2.this.activity.getResources().getDisplayMetrics();
            // Integer division drops the remainder, e.g. a 1080-pixel-wide screen gives 360-pixel
            // cells and 1081 pixels also gives 360.
            int widthItem = displayMetrics.widthPixels / 3;
            mainLayout.getLayoutParams().height = widthItem;
            mainLayout.getLayoutParams().width = widthItem;
            mainLayout.invalidate();

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectionMode) {
                        try {
                            // getAdapterPosition returns NO_POSITION (-1) while the holder is
                            // detached or layout is pending; items.get then throws and the catch
                            // below drops the tap.
                            if (GalleryAdapter2.this.selectedItems.contains(GalleryAdapter2.this.items.get(getAdapterPosition()))) {
                                GalleryAdapter2.this.selectedItems.remove(GalleryAdapter2.this.items.get(getAdapterPosition()));
                            } else {
                                GalleryAdapter2.this.selectedItems.add(GalleryAdapter2.this.items.get(getAdapterPosition()));
                            }
                            ((VideoViewActivity) GalleryAdapter2.this.activity).updateSelection(selectedItems.size());
                            // Only this cell is rebound, since in selection mode the overlays on
                            // the other cells are already visible.
                            notifyItemChanged(getAdapterPosition());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (listener != null) {
                            // Passes the adapter position, which can be -1 when the holder is no
                            // longer bound to an item.
                            listener.onItemClick(getAdapterPosition());
                        }
                    }
                }
            });
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (!selectionMode) {
                        try {
                            // This bounds check covers positions past the end; -1 still passes it,
                            // and the resulting exception from items.get is absorbed by the catch.
                            if (items != null && items.size() > getAdapterPosition()) {
                                ((VideoViewActivity) activity).selectLayout.setVisibility(View.VISIBLE);
                                ((VideoViewActivity) activity).bottomLayout.setVisibility(View.VISIBLE);
                                selectionMode = true;
                                selectedItems.add(items.get(getAdapterPosition()));
                                ((VideoViewActivity) activity).updateSelection(selectedItems.size());
                                if (selectionListener != null) {
                                    selectionListener.onItemLongClick(getAdapterPosition());
                                }
                                // A full rebind is needed because entering the mode changes every
                                // visible cell, not only the pressed one.
                                notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // In selection mode a long press toggles like a tap but also notifies
                        // selectionListener.
                        if (selectedItems.contains(items.get(getAdapterPosition()))) {
                            selectedItems.remove(items.get(getAdapterPosition()));
                        } else {
                            selectedItems.add(items.get(getAdapterPosition()));
                        }
                        ((VideoViewActivity) activity).updateSelection(selectedItems.size());
                        if (selectionListener != null) {
                            selectionListener.onItemLongClick(getAdapterPosition());
                        }
                        notifyItemChanged(getAdapterPosition());
                    }
                    // Consume the event so the click listener does not toggle the item again
                    return true;
                }
            });

        }
    }

    /**
     * Replaces the list rather than clearing it, so a reference the host took earlier keeps its
     * contents; the activity layouts shown by the long press are not hidden here.
     */
    public void clearSelection() {
        selectionMode = false;
        selectedItems = new ArrayList<>();
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // Null and empty items both give zero, so the adapter can be created before data arrives.
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GalleryViewHolder holder1 = (GalleryViewHolder) holder;

        // Any exception while binding, such as a position past the list end, is printed and the
        // cell keeps what it showed before.
        try {

            final MediaItem item = items.get(position);

            h5.a(activity).a(item.path).a(new rd().a(R.drawable.placeholder)).a(((GalleryViewHolder) holder).thumbnail);

            // mediaType 1 hides the duration label; every other value shows the item's duration.
            if (item.mediaType == 1) {
                ((GalleryViewHolder) holder).durationText.setVisibility(View.GONE);
            } else {
                ((GalleryViewHolder) holder).durationText.setVisibility(View.VISIBLE);
                ((GalleryViewHolder) holder).durationText.setText(items.get(position).duration);
            }
            // Visibility is set in both branches because recycled holders may carry state from
            // another item.
            if (selectionMode) {
                ((GalleryViewHolder) holder).selectIcon.setVisibility(View.VISIBLE);
                ((GalleryViewHolder) holder).selectLayout.setVisibility(View.VISIBLE);
            } else {
                ((GalleryViewHolder) holder).selectIcon.setVisibility(View.GONE);
                ((GalleryViewHolder) holder).selectLayout.setVisibility(View.GONE);
            }

            // Selected cells get a tinted background and a thumbnail inset by the _8sdp dimension
            // on each side, so the background shows as a frame; the else branch resets the margins
            // to zero for recycled holders.
            if (selectedItems.contains(item)) {
                int margin = (int) activity.getResources().getDimension(R.dimen._8sdp);
                ((GalleryViewHolder) holder).mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.back_transparncy));
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params1.setMargins(margin, margin, margin, margin);
                ((GalleryViewHolder) holder).thumbnail.setLayoutParams(params1);
                ((GalleryViewHolder) holder).selectIcon.setImageResource(R.drawable.radio_select);

            } else {
                ((GalleryViewHolder) holder).mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params1.setMargins(0, 0, 0, 0);
                ((GalleryViewHolder) holder).thumbnail.setLayoutParams(params1);
                ((GalleryViewHolder) holder).selectIcon.setImageResource(R.drawable.radio_unselect);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView attach the view itself while the parent still
        // supplies layout params.
        GalleryViewHolder holder = new GalleryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false));

        return holder;

    }


}
