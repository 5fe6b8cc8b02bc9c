/*
 * Collects the images chosen on the share screen and hands them to
 * VideoAlbumShareClickListener.shareFiles, mapping each selected adapter position into the static
 * ShareActivity.selectedImages list.
 */
package unnamed;

import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.ShareActivity;

import java.util.ArrayList;

/** Share button of the share screen: sends the selected images. */
public class ShareButtonClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareButtonClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<MediaItem> selected = new ArrayList<>();
        for (Integer position : activity.adapter.getSelectedPositions()) {
            // Positions outside the list are skipped rather than throwing, so positions 0 and 5
            // against three images send just one item.
            if (position >= 0 && position < ShareActivity.selectedImages.size()) {
                selected.add(ShareActivity.selectedImages.get(position));
            }
        }
        VideoAlbumShareClickListener.shareFiles(activity, selected);
    }
}
