/*
 * ArrayAdapter over a moment's items that binds each grid cell from the item_gallery layout and
 * reuses recycled views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.mivetec.pics.editor.photo.gallery.R;

import java.util.ArrayList;

/** Cells of a moment's asymmetric grid: each item's thumbnail, with a play mark on videos. */
public class MomentPhotoAdapter extends ArrayAdapter<MediaItem> {

    public MomentPhotoAdapter(Context context, ArrayList<MediaItem> items) {
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view keeps its old state, so every element below must be set on each call or
        // an earlier item's state shows through.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.item_gallery, parent, false);
        MediaItem item = getItem(position);
        ImageView thumbnail = view.findViewById(R.id.img_folder);
        ImageLoader.with(getContext()).load(item.path).apply(new ImageRequestOptions().diskCacheStrategy(CacheStrategy.DATA).placeholder(R.drawable.placeholder)).into(thumbnail);
        // mediaType 1 is an image, so the video mark shows for every other type.
        view.findViewById(R.id.img_video).setVisibility(item.mediaType == 1 ? View.GONE : View.VISIBLE);
        // The selection overlay of item_gallery is always hidden in this grid.
        view.findViewById(R.id.rlt_select).setVisibility(View.GONE);
        return view;
    }
}
