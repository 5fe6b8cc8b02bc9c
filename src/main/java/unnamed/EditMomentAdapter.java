/*
 * Grid adapter for a moment's images with a select circle on every cell. Each cell is filled by
 * the static bind and then passed to SelectableAdapter's own binding. setItemHighlight overrides
 * that base class's hook for drawing a cell as selected or not.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivetec.pics.editor.photo.gallery.R;

import java.util.ArrayList;

/**
 * Multi-select grid of a moment's images on the edit-cover screen; the selection is read back
 * through getSelectedPositions.
 */
public class EditMomentAdapter extends SelectableAdapter<EditMomentAdapter.ImageHolder> {
    public final Activity activity;
    public ArrayList<MediaItem> items;
    public boolean showProgressBar;

    public EditMomentAdapter(Activity activity, ArrayList<MediaItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero cells rather than throwing.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(CollectionUtils.inflate(parent, R.layout.item_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // The thumbnail and icons are set first; the superclass binding follows on the same
        // holder.
        bind(activity, holder, items.get(position));
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void setItemHighlight(@NonNull View view, boolean selected) {
        ImageView icon = view.findViewById(R.id.img_select);
        // The icon is made visible in both states, so an unselected cell shows an empty circle
        // rather than nothing.
        icon.setVisibility(View.VISIBLE);
        icon.setImageResource(selected ? R.drawable.radio_select : R.drawable.radio_unselect);
    }

    /**
     * mediaType 1 hides the video badge and any other value shows it. The image is loaded with the
     * DATA disk cache and a placeholder, and the select overlay is always shown on this screen.
     */
    public static void bind(Activity activity, ImageHolder holder, MediaItem item) {
        ImageLoader.with(activity).load(item.path).apply(new ImageRequestOptions().diskCacheStrategy(CacheStrategy.DATA).placeholder(R.drawable.placeholder)).into(holder.thumbnail);
        holder.videoIcon.setVisibility(item.mediaType == 1 ? View.GONE : View.VISIBLE);
        holder.itemView.findViewById(R.id.rlt_select).setVisibility(View.VISIBLE);
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail, videoIcon;

        public ImageHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.img_folder);
            videoIcon = view.findViewById(R.id.img_video);
        }
    }
}
