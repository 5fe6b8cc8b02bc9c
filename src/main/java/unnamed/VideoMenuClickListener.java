/*
 * Shows the multi-select popup menu anchored at the activity's menu icon and acts on the chosen
 * item. Copy and move store the adapter's selected items in SelectionState, set a copy or move
 * flag, and open ImageCopyPasteActivity with request code 1010. Moving to the secure area calls
 * moveSelected only when the secure-lock preference is on and a pin is stored; otherwise it offers
 * to start security setup. Results from the started screens return to the activity under their
 * request codes.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.ImageCopyPasteActivity;
import com.mivetec.pics.editor.photo.gallery.activity.VideoViewActivity;
import com.mivetec.pics.editor.photo.gallery.securityquestion.SecurityQuestion;

import java.util.ArrayList;

public class VideoMenuClickListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public VideoMenuClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new popup is built on every click, so no menu state carries over between clicks.
        PopupMenu popupMenu = new PopupMenu(activity, activity.menuIcon);
        popupMenu.getMenuInflater().inflate(R.menu.menu_multiselect_image1, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_copyto:
                        // With no adapter or an empty selection, the item is still consumed but
                        // nothing happens.
                        if (activity.adapter != null && activity.adapter.selectedItems.size() > 0) {
                            SelectionState.copyItems = new ArrayList<>();
                            // SelectionState holds the adapter's own list object rather than a
                            // copy, so later changes to the adapter's selection show up there too.
                            SelectionState.copyItems = activity.adapter.selectedItems;
                            // Setting isCopy here, and isMove in the move branch, is the only
                            // difference between the two flows in this listener.
                            SelectionState.isCopy = true;
                            Intent intent = new Intent(activity, ImageCopyPasteActivity.class);
                            // Copy and move share request code 1010, so the request code alone
                            // does not tell them apart.
                            activity.startActivityForResult(intent, 1010);
                        }
                        return true;
                    case R.id.menu_moveto:
                        if (activity.adapter != null && activity.adapter.selectedItems.size() > 0) {
                            SelectionState.moveItems = new ArrayList<>();
                            SelectionState.moveItems = activity.adapter.selectedItems;
                            SelectionState.isMove = true;
                            Intent intent = new Intent(activity, ImageCopyPasteActivity.class);
                            activity.startActivityForResult(intent, 1010);
                        }
                        return true;
                    case R.id.menu_moveto_secure:
                        // A secure move needs both the lock flag and a stored pin; if either is
                        // missing, the user is prompted to set up the lock instead.
                        boolean isSecure = MediaUtils.getMomentsBoolean(activity.getApplicationContext(), SelectionState.secureLockKey);
                        String securePin = MediaUtils.getMomentsString(activity.getApplicationContext(), "passwordpin");
                        if (isSecure && securePin != null) {
                            activity.moveSelected();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setMessage("Set your security lock for hide photos !");
                            builder.setCancelable(true);
                            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(activity.getApplicationContext(), SecurityQuestion.class);
                                    // The set_secure_pin extra is passed as true, and the result
                                    // comes back under request code 1002.
                                    intent.putExtra("set_secure_pin", true);
                                    activity.startActivityForResult(intent, 1002);
                                    dialog.dismiss();
                                }
                            });

                            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // cancel closes the dialog as a cancellation, and no move
                                    // takes place.
                                    dialog.cancel();
                                }
                            });

                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                        return true;
                }
                // Menu ids not handled above return false, so the event is not consumed.
                return false;
            }
        });
        popupMenu.show();
    }
}
