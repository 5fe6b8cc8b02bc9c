/*
 * On click, shows a confirmation dialog over the activity's selected videos. Confirming deletes
 * each file from disk and, for each successful delete, removes the item from the static
 * collections in VideoDataService, VideoListFragment and VideoViewActivity, updates the counts and
 * tells the media scanner about the path. Afterwards the selection is cleared and both action bars
 * are hidden, and the activity finishes with a result once no videos remain. The other button only
 * closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.VideoViewActivity;
import com.mivetec.pics.editor.photo.gallery.services.VideoDataService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Implementation of {@link View.OnClickListener} to handle the logic of
 * delete video file by user
 */
public class DeleteVideoClickListener implements View.OnClickListener {

    public final VideoViewActivity activity;

    public DeleteVideoClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's selection list is read when the delete button is tapped and is iterated
        // later, when the user confirms.
        final ArrayList<MediaItem> items = activity.adapter.selectedItems;
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.delete_dialog);
        // Back press or a touch outside closes the dialog without deleting anything, just like the
        // other button.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView btnDontAllow = (TextView) dialog.
                findViewById(R.id.btnNotNow);
        btnDontAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.dismiss();
            }
        });


        TextView btnAllow = (TextView) dialog.findViewById(R.id.btnAllow);
        btnAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                //Logic for delete
                Category category;
                // The flag is set before the loop, so it is true even if every delete below fails.
                activity.changed = true;
                for (int i = 0; i < items.size(); i++) {
                    File del = new File(items.get(i).path);
                    // The timestamp is read before deleting, because File.lastModified returns 0
                    // for a file that no longer exists.
                    long delComp = del.lastModified();
                    if (del.delete()) {
                        // The key uses the month abbreviation, day, year and AM/PM marker, and it
                        // must match how itemsByDate groups its entries for the item to be found.
                        SimpleDateFormat sfd = new SimpleDateFormat("MMM dd,yyyy-a");
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(delComp);

                        String delDate = sfd.format(calendar.getTime());
                        if (VideoDataService.itemsByDate.containsKey(delDate)) {
                            // The group list is edited in place and stored back under the same
                            // key.
                            ArrayList<MediaItem> File =
                                    VideoDataService.
                                            itemsByDate.get(delDate);
                            File.remove(items.get(i));
                            VideoDataService.itemsByDate.put(delDate, File);
                        }
                        // A Category holding only the bucket name is used as a probe; contains and
                        // indexOf find the album through Category.equals.
                        category = new Category();
                        category.name = items.get(i).bucketName;
                        if (VideoListFragment.allVideos.contains(category)) {
                            int pos = VideoListFragment.allVideos.indexOf(category);
                            ArrayList<MediaItem> list =
                                    VideoListFragment.allVideos.get(pos).children;
                            list.remove(items.get(i));
                        }
                        VideoDataService.allVideos.remove(items.get(i));

                        // A second grouping key comes from LocationFragment.getDateLabel for the
                        // same timestamp.
                        String videoDate = LocationFragment.getDateLabel(delComp);
                        ArrayList<MediaItem> files = VideoDataService.itemsByDate.get(videoDate);

                        // The item leaves displayItems only if it is still in this date group, and
                        // a group left empty is removed from the map.
                        if (files.contains(items.get(i))) {
                            VideoDataService.displayItems.
                                    remove(items.get(i));
                            files.remove(items.get(i));
                        }
                        if (files.size() == 0) {
                            VideoDataService.itemsByDate.remove(videoDate);
                        }
                        // The shared photo grid is rebuilt only while the video tab is the
                        // selected gallery tab.
                        if (GalleryFragment.selectedTab.equals(
                                activity.getString(R.string.title_video))) {
                            GalleryFragment.gridAdapter.rebuildItems();
                        }
                        // Counts drop by one per deleted file, and the global dataChanged flag is
                        // raised for other screens.
                        VideoDataService.decreaseCount(1);
                        AppState.dataChanged = true;
                        VideoViewActivity.videos.remove(items.get(i));
                        activity.updateCounts();
                        dialog.dismiss();
                        //Ask the media scanner to pick up the deleted file
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            // From KitKat on, the deleted path is sent in a scan-file broadcast;
                            // older versions get a media-mounted broadcast for the same path
                            // instead.
                            Intent in = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            in.setData(Uri.fromFile(del));
                            activity.sendBroadcast(in);
                        } else {
                            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                                    Uri.fromFile(del)));
                        }
                    } else {
                        // A failed delete closes the dialog and shows a toast, and the loop then
                        // moves on to the next selected item.
                        dialog.dismiss();
                        Toast.makeText(activity, "File can not be deleted! Please try again later!",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                // This cleanup runs after the loop whether or not any delete succeeded.
                activity.adapter.clearSelection();
                activity.selectLayout.setVisibility(View.GONE);
                activity.bottomLayout.setVisibility(View.GONE);
                // When the last video is gone the activity ends; the adapter is still notified
                // afterwards.
                if (VideoViewActivity.videos.size() == 0)
                    activity.finishWithResult();
                activity.adapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }
}
