/*
 * Shows a confirmation dialog for deleting the selected media items. On Allow, it deletes each
 * file, removes it from the activity's display list and the shared mediaItems list, updates the
 * image or video data service, and sends a media-scanner broadcast. Afterwards it re-sorts
 * mediaItems, rebuilds LocationCameraDataService.imagesByGroup by date label, refreshes the
 * adapter and hides the selection bars. If no groups remain, it finishes the activity with a
 * result.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.LocationViewActivity;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;
import com.mivetec.pics.editor.photo.gallery.services.LocationCameraDataService;
import com.mivetec.pics.editor.photo.gallery.services.VideoDataService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;

public class DeleteDialogClickListener implements View.OnClickListener
{
    public final LocationViewActivity activity;

    public DeleteDialogClickListener(LocationViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The list reference is read once here and passed to the Allow handler, which deletes
        // whatever that list holds when the button is tapped.
        ArrayList<MediaItem> selectedItems = SelectionState.selectedItems;
        final Dialog deleteDialog;
        deleteDialog = new Dialog(activity,R.style.DialogTheme);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        deleteDialog.setContentView(R.layout.delete_dialog);
        deleteDialog.setCancelable(true);
        // Back or an outside tap only dismisses the dialog, and nothing is deleted.
        deleteDialog.setCanceledOnTouchOutside(true);
        ((TextView) deleteDialog.findViewById(R.id.btnAllow)).setOnClickListener(new View.OnClickListener() {

            public final Dialog dialog = deleteDialog;
            public final ArrayList items = selectedItems;

            @Override
            public final void onClick(View view) {
                DeleteDialogClickListener.this.onAllowButtonClick(this.dialog, this.items);
            }
        });
        ((TextView) deleteDialog.findViewById(R.id.btnNotNow)).setOnClickListener(new View.OnClickListener() {

            public final Dialog dialog = deleteDialog;

            @Override
            public final void onClick(View view) {
                this.dialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * Runs the whole delete loop, then rebuilds the grouped data from what remains in mediaItems.
     */
    private void onAllowButtonClick(Dialog dialog, ArrayList items) {
        if (this == null) {
            throw null;
        }
        dialog.dismiss();
        for (int i = 0; i < items.size(); i++) {
            MediaItem item = (MediaItem) items.get(i);
            File file = new File(item.path);
            // Read before deleting because File.lastModified returns 0 once the file is gone, and
            // this timestamp is passed to removeImage and removeVideo.
            long lastModified = file.lastModified();
            // A failed delete is skipped only if the file still exists. A file that was already
            // missing is treated as deleted and removed from the lists.
            if (!file.delete() && file.exists()) {
                Toast.makeText(activity, "File can not be deleted! Please try again later!", Toast.LENGTH_SHORT).show();
                continue;
            }
            // Set once at least one item passes the delete check.
            AppState.dataChanged = true;
            int index = this.activity.displayItems.indexOf(item);
            // If the item is last and a DateHeader sits just before it, that header would be left
            // with nothing under it. For example, deleting A from [H, A] removes H.
            if (index == this.activity.displayItems.size() - 1) {
                if (this.activity.displayItems.get(index - 1) instanceof DateHeader)
                    this.activity.displayItems.remove(index - 1);
            } else {
                // Drop the preceding header when it is directly followed by another header
                index--;
                // The index now points before the item, and index + 2 is the element after it. For
                // example, deleting A from [H1, A, H2, B] compares H1 with H2, removes H1 and
                // leaves [A, H2, B].
                String classname = this.activity.displayItems.get(index).getClass().getName();
                String className = this.activity.displayItems.get(index + 2).getClass().getName();
                if (classname.equalsIgnoreCase(DateHeader.class.getName()) && className.equalsIgnoreCase(DateHeader.class.getName())) {
                    this.activity.displayItems.remove(index);
                }
            }
            // The removals come after the header check, because indexOf needs the item still in
            // displayItems.
            LocationViewActivity.mediaItems.remove(item);
            this.activity.displayItems.remove(item);
            // Only media types 1 and 2 update a data service; any other type is just dropped from
            // the lists.
            if (((MediaItem) items.get(i)).mediaType == 1) {
                LoadDataService.removeImage(lastModified, item);
            } else if (((MediaItem) items.get(i)).mediaType == 2) {
                VideoDataService.removeVideo(lastModified, item);
            }
            // On API 19 and later, a single-file scan broadcast is sent; older versions send a
            // MEDIA_MOUNTED broadcast with the file URI.
            if (Build.VERSION.SDK_INT >= 19) {
                Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                mediaScanIntent.setData(Uri.fromFile(file));
                this.activity.sendBroadcast(mediaScanIntent);
            } else {
                this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.fromFile(file)));
            }
        }
        // This flag is sent back as the isUpdate extra if the activity finishes below.
        this.activity.updated = true;
        this.activity.adapter.a();
        Log.d("TAG", "onClick:imagedatasie " + LocationViewActivity.mediaItems.size());
        // The map is rebuilt from scratch from the remaining items rather than edited per
        // deletion.
        LocationCameraDataService.imagesByGroup = new LinkedHashMap<>();
        // Sorting first makes each date's list, and the LinkedHashMap key order, follow
        // DateComparator order.
        Collections.sort(LocationViewActivity.mediaItems, new DateComparator(this));
        for (int i2 = 0; i2 < LocationViewActivity.mediaItems.size(); i2++) {
            // strDateTime is only logged; the grouping key comes from getDateLabel.
            SimpleDateFormat parseFormat = new SimpleDateFormat("EEEE, MMM dd yyyy");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(new File(LocationViewActivity.mediaItems.get(i2).path).lastModified());
            String strDateTime = parseFormat.format(calendar.getTime());
            String date = LocationFragment.getDateLabel(new File(LocationViewActivity.mediaItems.get(i2).path).lastModified());
            Log.d("TAG", "onItemClick:date123 " + date + "   " + strDateTime);
            ArrayList newAlbumList;

            // Items with the same label go into the existing list; the put stores that same list
            // again.
            if (LocationCameraDataService.imagesByGroup.containsKey(date)) {
                newAlbumList = LocationCameraDataService.imagesByGroup.get(date);
                newAlbumList.add(LocationViewActivity.mediaItems.get(i2));
                LocationCameraDataService.imagesByGroup.put(date, newAlbumList);
            } else {
                newAlbumList = new ArrayList<>();
                newAlbumList.add(LocationViewActivity.mediaItems.get(i2));
                LocationCameraDataService.imagesByGroup.put(date, newAlbumList);
            }
        }
        Log.d("TAG", CollectionUtils.newBuilder("onClick:locationdata ").append(LocationCameraDataService.imagesByGroup.size()).append("   ").append(LocationViewActivity.mediaItems.size()).toString());
        this.activity.adapter.notifyDataSetChanged();
        // An empty map means no items are left, so the activity returns result code -1 (RESULT_OK)
        // and finishes.
        if (LocationCameraDataService.imagesByGroup.size() == 0) {
            if (this.activity == null) {
                throw null;
            }
            Intent intent = new Intent();
            intent.putExtra("isUpdate", this.activity.updated);
            this.activity.setResult(-1, intent);
            this.activity.finish();
        }
        // Runs even after finish is called above, because nothing returns early.
        this.activity.refreshCounts();
        // Hides both selection bars.
        this.activity.selectBottomLayout.setVisibility(View.GONE);
        this.activity.selectLayout.setVisibility(View.GONE);
    }
}
