/*
 * Asks for confirmation in a dialog before deleting the private photo on screen. On confirm, it
 * deletes the file, removes the entry from the shared photoList, marks the viewer updated and
 * refreshes the pager. When no photo is left, it closes the viewer with finishWithResult.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.securityquestion.PrivateFullImageViewActivity;

import java.io.File;

/**
 * Delete button of the private viewer: after confirmation deletes the hidden file on screen and
 * drops it from the pager; the viewer closes when nothing is left.
 */
public class PrivateViewerDeleteClickListener implements View.OnClickListener {
    public final PrivateFullImageViewActivity activity;

    public PrivateViewerDeleteClickListener(PrivateFullImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Dialog deleteDialog = new Dialog(activity, R.style.DialogTheme);
        // A transparent window background means only the delete_dialog layout shows, without the
        // default dialog frame.
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        deleteDialog.setContentView(R.layout.delete_dialog);
        deleteDialog.setCancelable(true);
        deleteDialog.setCanceledOnTouchOutside(true);
        deleteDialog.findViewById(R.id.btnAllow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
                // The index is read when the user confirms, not when the dialog opens.
                int index = activity.viewPager.getCurrentItem();
                new File(PrivateFullImageViewActivity.photoList.get(index).path).delete();
                // Later entries shift down by one, so after notifyDataSetChanged the same index
                // holds the next photo.
                PrivateFullImageViewActivity.photoList.remove(index);
                activity.isUpdated = true;
                activity.adapter.notifyDataSetChanged();
                // With the last photo gone there is nothing left to show, so the viewer finishes
                // instead of keeping an empty pager.
                if (PrivateFullImageViewActivity.photoList.size() == 0) {
                    activity.finishWithResult();
                }
            }
        });
        deleteDialog.findViewById(R.id.btnNotNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }
}
