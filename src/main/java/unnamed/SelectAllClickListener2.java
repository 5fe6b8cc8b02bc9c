package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.LocationViewActivity;

/** Select-all toggle of the location screen's selection bar. */
public class SelectAllClickListener2 implements View.OnClickListener {
    public final LocationViewActivity activity;

    public SelectAllClickListener2(LocationViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adapter.toggleSelectAll();
    }
}
