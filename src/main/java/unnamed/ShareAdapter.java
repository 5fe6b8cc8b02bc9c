package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mivetec.pics.editor.photo.gallery.R;

import java.util.ArrayList;

/** Multi-select grid of the share screen; the chosen images are shared by the share button. */
public class ShareAdapter extends SelectableAdapter<EditMomentAdapter.ImageHolder> {
    public final Activity activity;
    public ArrayList<MediaItem> items;

    public ShareAdapter(Activity activity, ArrayList<MediaItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public EditMomentAdapter.ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EditMomentAdapter.ImageHolder(CollectionUtils.inflate(parent, R.layout.item_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(EditMomentAdapter.ImageHolder holder, int position) {
        EditMomentAdapter.bind(activity, holder, items.get(position));
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void setItemHighlight(@NonNull View view, boolean selected) {
        ImageView icon = view.findViewById(R.id.img_select);
        icon.setVisibility(View.VISIBLE);
        icon.setImageResource(selected ? R.drawable.radio_select : R.drawable.radio_unselect);
    }
}
