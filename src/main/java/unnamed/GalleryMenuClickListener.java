/*
 * Shows a popup menu for the images selected in the gallery and acts on the chosen entry. Move and
 * copy hand the current selection over through static fields of SelectionState and start the
 * copy-paste screen with request code 1011. Moving to the secure area goes ahead only when the
 * lock flag is set and a PIN is stored. Otherwise a dialog offers to start PIN setup with request
 * code 1002.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.GalleryViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.ImageCopyPasteActivity;
import com.mivetec.pics.editor.photo.gallery.securityquestion.SecurityQuestion;

import java.util.ArrayList;

public class GalleryMenuClickListener implements View.OnClickListener {
    public final GalleryViewActivity activity;

    public GalleryMenuClickListener(GalleryViewActivity activity){

        this.activity = activity;
    }
    @Override
    public void onClick(View v)
    {
        // The popup is anchored to the clicked view.
        PopupMenu popupMenu = new PopupMenu(activity, v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                switch (item.getItemId())
                {
                    // Acts only when an adapter exists and at least one item is selected; the item
                    // is reported as handled either way.
                    case R.id.menu_moveto:
                        if (activity.galleryAdapter != null)
                        {
                            if (activity.galleryAdapter == null) {
                                throw null;
                            }
                            if (SelectionState.selectedItems.size() > 0) {
                                activity.galleryAdapter.getClass();
                                // moveItems becomes the same list object as selectedItems, not a
                                // copy, so later changes to the selection show through it.
                                SelectionState.moveItems = SelectionState.selectedItems;
                                SelectionState.isMove = true;
                                activity.startActivityForResult(new Intent(activity, ImageCopyPasteActivity.class), 1011);
                            }
                        }
                        return true;
                    // As with move, copyItems ends up referring to the selection list itself, and
                    // the copy flag marks the operation type for the shared state.
                    case R.id.menu_copyto:
                        if (activity.galleryAdapter != null)
                        {
                            if (activity.galleryAdapter == null) {
                                throw null;
                            }
                            if (SelectionState.selectedItems.size() > 0) {

                                SelectionState.copyItems = new ArrayList<>();
                                activity.galleryAdapter.getClass();
                                SelectionState.copyItems = SelectionState.selectedItems;
                                activity.startActivityForResult(new Intent(activity, ImageCopyPasteActivity.class), 1011);
                                SelectionState.isCopy = true;
                            }
                        }
                        return true;
                    case R.id.menu_moveto_secure:
                        // Both the lock flag stored under secureLockKey and a non-null PIN string
                        // are needed; otherwise the setup dialog is shown.
                        boolean lockEnabled = MediaUtils.getMomentsBoolean(activity.getApplicationContext(), SelectionState.secureLockKey);
                        String pin = MediaUtils.getMomentsString(activity.getApplicationContext(), "passwordpin");
                        if (lockEnabled && pin != null) {
                            activity.moveSelectedToSecure();
                        } else {
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                            builder1.setMessage("Set your security lock for hide photos !");
                            builder1.setCancelable(true);
                            // Yes leads into PIN setup; No only cancels the dialog.
                            builder1.setPositiveButton("Yes",new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i)
                                {
                                    // The extra tells the security-question screen to set a new
                                    // PIN; its result comes back under code 1002.
                                    Intent intent2 = new Intent(activity.getApplicationContext(), SecurityQuestion.class);
                                    intent2.putExtra("set_secure_pin", true);
                                    activity.startActivityForResult(intent2, 1002);
                                    dialogInterface.dismiss();
                                }
                            });
                            builder1.setNegativeButton("No", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i)
                                {
                                    dialogInterface.cancel();
                                }
                            });
                            builder1.create().show();
                        }
                        return true;
                }
                // Unknown item ids return false so the click stays unhandled.
                return false;
            }
        });
        // The item listener is attached before the menu is inflated and shown.
        popupMenu.inflate(R.menu.menu_multiselect_image);
        popupMenu.show();

    }
}
