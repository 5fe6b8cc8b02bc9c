/*
 * Flattens an ordered map of date labels to photo lists into one row list at construction, with a
 * DateHeader per key followed by that key's items. Rows are told apart by type. Headers use a
 * header layout, and media items use the gallery item layout with a thumbnail and a video badge.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mivetec.pics.editor.photo.gallery.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The list GalleryFragment shows as soon as LoadDataService has grouped the photos by date: each
 * date label followed by its photos. A tap opens the photo through the fragment.
 */
public class DateGroupedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public FragmentActivity activity;
    public GalleryFragment fragment;
    /**
     * Filled once in the constructor, so later changes to the map are not reflected here.
     */
    public List<Object> rows = new ArrayList<>();

    public DateGroupedAdapter(FragmentActivity activity, LinkedHashMap<String, ArrayList<MediaItem>> groups, GalleryFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        // The map's iteration order decides the row order; for example, {"Today": [a, b]} gives
        // header, a, b.
        for (Map.Entry<String, ArrayList<MediaItem>> group : groups.entrySet()) {
            rows.add(new DateHeader(group.getKey()));
            rows.addAll(group.getValue());
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 2 for media items and 1 for anything else, which the bind treats as a header.
        return rows.get(position) instanceof MediaItem ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.list_item_photos_header : R.layout.item_gallery;
        // Uses an anonymous subclass because RecyclerView.ViewHolder is abstract. Views are looked
        // up by id on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (!(row instanceof MediaItem)) {
            ((TextView) holder.itemView.findViewById(R.id.txt_date)).setText(((DateHeader) row).title);
            return;
        }
        final MediaItem item = (MediaItem) row;
        h5.a(activity).a(item.path).a(((rd) new rd().a(R.drawable.placeholder1)).a(300, 300))
                .a((ImageView) holder.itemView.findViewById(R.id.img_folder));
        // The video badge is hidden only when mediaType is 1; any other type shows it.
        holder.itemView.findViewById(R.id.img_video).setVisibility(item.mediaType == 1 ? View.GONE : View.VISIBLE);
        // The listener is set on every bind, replacing the one left from the holder's previous
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.onItemClick(item);
            }
        });
    }
}
