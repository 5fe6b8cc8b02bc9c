package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.LocationViewActivity;

/** Share icon of the location screen's selection bar. */
public class ShareClickListener3 implements View.OnClickListener {
    public final LocationViewActivity activity;

    public ShareClickListener3(LocationViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareClickListener2.shareFiles(activity, SelectionState.selectedItems);
    }
}
