/*
 * Shows the multi-select popup menu for the main activity and acts on the chosen item. Copy and
 * move put the current selection into shared static state in SelectionState, start the copy/paste
 * screen for a result, then clear the grid selection and hide the selection bar. Moving to the
 * secure area first checks two stored preferences, then either asks the user to set up a lock or
 * calls the activity's movePhotos. The select-all item's title is taken from the activity's
 * allSelected flag each time the menu opens.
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
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;
import com.mivetec.pics.editor.photo.gallery.securityquestion.SecurityQuestion;

import java.util.ArrayList;

public class MainMenuClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * A new PopupMenu is created on every click and anchored to the clicked view, so its title and
     * listener reflect the state at that moment.
     */
    @Override
    public void onClick(View v) {
        // create the popup menu
        PopupMenu popupMenu = new PopupMenu(activity,v);

        // set item click listener
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            // handle item clicks
            public boolean onMenuItemClick(MenuItem item) {

                switch(item.getItemId()) {

                    case R.id.menu_copyto:


                        // Nothing happens unless the grid adapter exists and at least one item is
                        // selected, yet the click is still reported as handled.
                        if(GalleryFragment.gridAdapter != null && SelectionState.selectedItems.size()>0) {
                            SelectionState.copyItems = new ArrayList<>();
                            // copyItems ends up pointing at the same list object as selectedItems,
                            // not a copy, so any later change to that list is seen through both.
                            SelectionState.copyItems = SelectionState.selectedItems;
                            Intent intent1 = new Intent(activity, ImageCopyPasteActivity.class);
                            // The copy screen's result returns to the activity under request code
                            // 1010, the same code the move branch below uses.
                            activity.startActivityForResult(intent1, 1010);
                            SelectionState.isCopy = true;
                            GalleryFragment.gridAdapter.clearSelection();
                            activity.selectLayout.setVisibility(View.GONE);
                        }

                        return true;

                    case R.id.menu_moveto:

                        if(GalleryFragment.gridAdapter != null && SelectionState.selectedItems.size()>0) {
                            SelectionState.moveItems = SelectionState.selectedItems;
                            SelectionState.isMove = true;
                            Intent intent = new Intent(activity, ImageCopyPasteActivity.class);
                            activity.startActivityForResult(intent, 1010);
                            GalleryFragment.gridAdapter.clearSelection();
                            activity.selectLayout.setVisibility(View.GONE);
                        }
                        return true;

                    case R.id.menu_moveto_secure:
                        // A secure move goes ahead only when the stored lock flag is true and a
                        // "passwordpin" string is stored. Otherwise the user is asked to set a
                        // lock first.
                        final boolean question_select = MediaUtils.getMomentsBoolean(activity.getApplicationContext(), SelectionState.secureLockKey);

                        String question_answer = MediaUtils.getMomentsString(activity.getApplicationContext(), "passwordpin");
                        if (!question_select || question_answer == null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                            builder.setMessage("Set your security lock for hide photos !");

                            builder.setCancelable(true);

                            builder.setPositiveButton(
                                    "Yes",
                                    new DialogInterface.OnClickListener() {
                                        // Choosing Yes opens SecurityQuestion with set_secure_pin
                                        // set to true, for a result under request code 1002, and
                                        // closes the dialog.
                                        public void onClick(DialogInterface dialog, int id) {
                                            Intent intent = new Intent(activity.getApplicationContext(), SecurityQuestion.class);
                                            intent.putExtra("set_secure_pin", true);
                                            activity.startActivityForResult(intent, 1002);
                                            dialog.dismiss();
                                        }
                                    });

                            builder.setNegativeButton(
                                    "",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });

                            AlertDialog alert11 = builder.create();
                            alert11.show();
                        } else {
                            // With a lock already in place, the move itself is left to the
                            // activity.
                            activity.movePhotos();
                        }
                        return true;

                    case R.id.menu_select_all:
                       activity.toggleSelectAll();
                        return true;
                }
                // Returning false for any other item id leaves the click unhandled by this
                // listener.
                return false;
            }
        });

        // inflate the menu
        popupMenu.inflate(R.menu.menu_multiselect_image);

        // The title is set only after inflating, because findItem needs the inflated menu.
        if(activity.allSelected){
            popupMenu.getMenu().findItem(R.id.menu_select_all).setTitle("Unselect all");
        }else{
            popupMenu.getMenu().findItem(R.id.menu_select_all).setTitle("Select all");
        }
        // show the popup menu
        popupMenu.show();

    }
}
