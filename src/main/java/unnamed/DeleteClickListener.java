package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.view.View;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.FavFullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.FullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;
import com.mivetec.pics.editor.photo.gallery.activity.VideoFullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;
import com.mivetec.pics.editor.photo.gallery.services.VideoDataService;

import java.io.File;
import java.util.ArrayList;

/**
 * Asks for confirmation, then deletes the selected items (or every item of the selected folders)
 * from the disk, the media store and the data services, and refreshes the pages.
 */
public class DeleteClickListener implements View.OnClickListener {
    public MainActivity activity;

    public DeleteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /** Set instead of activity by the full-screen viewers, which act on the item on screen. */
    public Activity viewer;

    public DeleteClickListener(FullImageViewActivity viewer) {
        this.viewer = viewer;
    }

    public DeleteClickListener(FavFullImageViewActivity viewer) {
        this.viewer = viewer;
    }

    public DeleteClickListener(VideoFullImageViewActivity viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onClick(View view) {
        final Dialog dialog = new Dialog(viewer != null ? viewer : activity, R.style.DialogTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.delete_dialog);
        dialog.findViewById(R.id.btnAllow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (viewer != null) {
                    deleteCurrent();
                    return;
                }
                deleteSelected();
            }
        });
        dialog.findViewById(R.id.btnNotNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** The media of the main screen's selection, which share also acts on. */
    public static ArrayList<MediaItem> selectedMedia(MainActivity activity) {
        ArrayList<MediaItem> items = new ArrayList<>();
        // The album and video pages select whole folders; the photo page and sub-screens select items.
        if (!activity.inSubScreen && activity.viewPager.getCurrentItem() != 0) {
            for (Category album : SelectionState.selectedFolderItems) {
                items.addAll(album.children);
            }
        } else {
            items.addAll(SelectionState.selectedItems);
        }
        return items;
    }

    public void deleteSelected() {
        for (MediaItem item : selectedMedia(activity)) {
            File file = new File(item.path);
            long lastModified = file.lastModified();
            if (item.mediaType == 2) {
                VideoDataService.removeVideo(lastModified, item);
                activity.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{item.path});
            } else {
                LoadDataService.removeImage(lastModified, item);
                activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{item.path});
            }
            file.delete();
        }
        if (GalleryFragment.gridAdapter != null) {
            GalleryFragment.gridAdapter.rebuildItems();
        }
        if (AlbumFragment.adapter != null) {
            AlbumFragment.adapter.loadItems();
        }
        activity.clearSelection();
    }

    /**
     * Deletes the viewer's item on screen from the disk, the media store and the data services;
     * the viewer shows the name of the item now on screen, reports the update and closes once its
     * list is empty.
     */
    public void deleteCurrent() {
        ArrayList<MediaItem> list = SlideshowClickListener.listOf(viewer);
        MediaItem item = list.get(SlideshowClickListener.currentIndex(viewer));
        File file = new File(item.path);
        long lastModified = file.lastModified();
        try {
            if (item.mediaType == 2) {
                VideoDataService.removeVideo(lastModified, item);
            } else {
                LoadDataService.removeImage(lastModified, item);
            }
        } catch (Exception e) {
            // An item the services don't list (opened from a moment, say) is only deleted.
            e.printStackTrace();
        }
        viewer.getContentResolver().delete(item.mediaType == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{item.path});
        file.delete();
        list.remove(item);
        AppState.dataChanged = true;
        if (viewer instanceof FullImageViewActivity) {
            FullImageViewActivity a = (FullImageViewActivity) viewer;
            a.isUpdated = true;
            a.pagerAdapter.notifyDataSetChanged();
            new PageChangeListener(a).onPageSelected(a.viewPager.getCurrentItem());
            if (list.isEmpty()) a.finishWithResult();
        } else if (viewer instanceof FavFullImageViewActivity) {
            FavFullImageViewActivity a = (FavFullImageViewActivity) viewer;
            a.isUpdated = true;
            a.mediaPagerAdapter.notifyDataSetChanged();
            new PageChangeListener(a).onPageSelected(a.viewPager.getCurrentItem());
            if (list.isEmpty()) a.finishWithResult();
        } else {
            VideoFullImageViewActivity a = (VideoFullImageViewActivity) viewer;
            a.isUpdated = true;
            a.adapter.notifyDataSetChanged();
            new PageChangeListener(a).onPageSelected(a.viewPager.getCurrentItem());
            if (list.isEmpty()) a.finishWithResult();
        }
    }
}
