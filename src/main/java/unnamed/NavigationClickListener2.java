package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.ImageCopyPasteActivity;

/** Back arrow of the album picker. */
public class NavigationClickListener2 implements View.OnClickListener {
    public final ImageCopyPasteActivity activity;

    public NavigationClickListener2(ImageCopyPasteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
