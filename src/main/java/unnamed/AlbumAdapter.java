/*
 * Binds Category rows for a RecyclerView: each holder looks up its views once and forwards row
 * taps, by adapter position, to the ItemClickListener the owning screen passes in. Thumbnails load
 * through ImageLoader from the first child's path.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivetec.pics.editor.photo.gallery.R;

import java.util.ArrayList;

/**
 * Folder list of the copy/move pickers: each row shows an album's first image, its name and its
 * item count. A tap hands the row's position to the listener.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumHolder> {
    public final Activity activity;
    public ArrayList<Category> albums;
    public final ItemClickListener listener;

    public AlbumAdapter(Activity activity, ArrayList<Category> albums, ItemClickListener listener) {
        this.activity = activity;
        this.albums = albums;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return albums == null ? 0 : albums.size();
    }

    @NonNull
    @Override
    public AlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlbumHolder(CollectionUtils.inflate(parent, R.layout.item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumHolder holder, int position) {
        Category album = albums.get(position);
        holder.name.setText(album.name);
        // The count is the number of children, so an empty album shows "0" along with the
        // placeholder.
        holder.count.setText(String.valueOf(album.children.size()));
        // Both branches set the thumbnail and the badge, because a recycled holder keeps whatever
        // its previous row set.
        if (album.children.size() > 0) {
            MediaItem first = album.children.get(0);
            ImageLoader.with(activity).load(first.path).apply(new ImageRequestOptions().diskCacheStrategy(CacheStrategy.DATA).placeholder(R.drawable.placeholder)).into(holder.thumbnail);
            // The badge shows only when the first child's mediaType is 2.
            holder.videoIcon.setVisibility(first.mediaType == 2 ? View.VISIBLE : View.GONE);
        } else {
            holder.thumbnail.setImageResource(R.drawable.placeholder);
            holder.videoIcon.setVisibility(View.GONE);
        }
    }

    public class AlbumHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail, videoIcon;
        public TextView name, count;

        public AlbumHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.img_folder);
            videoIcon = view.findViewById(R.id.img_video);
            name = view.findViewById(R.id.txt_folder_name);
            count = view.findViewById(R.id.txt_no_images);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // -1 is RecyclerView's NO_POSITION, returned while a row is being removed or
                    // is not yet laid out; taps in that state are ignored.
                    if (getAdapterPosition() != -1) {
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
