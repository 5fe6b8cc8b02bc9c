package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mivetec.pics.editor.photo.gallery.activity.LocationViewActivity;

/** Date headers of the location grid span the full row (4 columns), items one column. */
public class MediaSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final LocationViewActivity activity;

    public MediaSpanSizeLookup(LocationViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return activity.displayItems.get(position) instanceof MediaItem ? 1 : 4;
    }
}
