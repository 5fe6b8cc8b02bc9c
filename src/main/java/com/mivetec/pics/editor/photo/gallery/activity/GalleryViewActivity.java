/*
 * Shows one album's images, held in the static items list, as a three-column grid whose adapter
 * and drag-select touch listener share the selection through SelectionState.selectedItems. A tap
 * opens the full-screen viewer on the same list, and a long press arms the touch listener, which
 * reports dragged ranges back to the adapter. Delete, hide and the viewer or picker results all
 * end in afterChange, which prunes entries whose files are gone, leaves selection mode and closes
 * the screen once the album is empty. Back and an emptied album close the screen through
 * finishWithResult, which passes whether anything changed as the isUpdate extra.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.DragSelectTouchListener;
import unnamed.AppState;
import unnamed.GalleryMenuClickListener;
import unnamed.GallerySelectionAdapter;
import unnamed.ItemClickListener;
import unnamed.ItemLongClickListener;
import com.google.gson.Gson;
import unnamed.MediaItem;
import unnamed.MediaUtils;
import unnamed.SelectionState;
import unnamed.VideoAlbumShareClickListener;

/**
 * Photo album screen, the photo twin of VideoViewActivity: a grid of the album's images with
 * tap-to-view and long-press selection (share, delete, move/copy/hide through the menu).
 */
public class GalleryViewActivity extends AppCompatActivity implements ItemClickListener, ItemLongClickListener {

    /**
     * Set by AlbumFragment before this activity starts; the adapter and the viewer share it.
     */
    public static ArrayList<MediaItem> items;
    /**
     * Built in onCreate over items; it is also given the RecyclerView.
     */
    public GallerySelectionAdapter galleryAdapter;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public TextView subtitleView, selectedCountView;
    public View selectionBar, selectionMenu;
    public LinearLayout selectAllLayout;
    public ImageView shareIcon, deleteIcon, menuIcon, selectAllIcon;
    /**
     * Armed by onItemLongClick; it reports each dragged range to galleryAdapter.setRangeSelected.
     */
    public DragSelectTouchListener touchListener;
    /**
     * Becomes true in afterChange and is sent back as isUpdate, telling the caller that files
     * changed.
     */
    public boolean changed = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // A fresh selection list for each screen, so choices from an earlier screen do not carry
        // over; the adapter, the share and delete buttons and the hide task all read this shared
        // list.
        SelectionState.selectedItems = new ArrayList<>();
        toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("" + getIntent().getStringExtra("name"));
        subtitleView = (TextView) toolbar.findViewById(R.id.toolbar_subtitle);
        toolbar.setNavigationIcon(R.drawable.back);
        recyclerView = (RecyclerView) findViewById(R.id.All_folder_recyclerview);
        selectedCountView = (TextView) findViewById(R.id.txt_selcted_count);
        selectionBar = findViewById(R.id.layout_select);
        selectionMenu = findViewById(R.id.layout_select_bottom);
        selectionBar.setVisibility(View.GONE);
        selectionMenu.setVisibility(View.GONE);
        shareIcon = (ImageView) findViewById(R.id.txt_share);
        deleteIcon = (ImageView) findViewById(R.id.txt_delete);
        menuIcon = (ImageView) findViewById(R.id.txt_menu);
        selectAllIcon = (ImageView) findViewById(R.id.img_select);
        selectAllLayout = (LinearLayout) findViewById(R.id.layout_select_all);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        touchListener = new DragSelectTouchListener();
        // Each dragged range goes straight to the adapter, together with whether it is being
        // selected or cleared.
        touchListener.selectionListener = new DragSelectTouchListener.SelectionListener() {
            @Override
            public void onRangeSelected(int startPosition, int endPosition, boolean isSelected) {
                galleryAdapter.setRangeSelected(startPosition, endPosition, isSelected);
            }
        };
        recyclerView.addOnItemTouchListener(touchListener);
        // The activity is both the click and the long-click listener; the static items list must
        // already be set before this screen is created.
        galleryAdapter = new GallerySelectionAdapter(this, items, this, this);
        galleryAdapter.recyclerView = recyclerView;
        recyclerView.setAdapter(galleryAdapter);
        updateSubtitle();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all toggles: with every image already selected (for example 12 of 12) it
                // clears the selection, otherwise (11 of 12) it selects all.
                if (SelectionState.selectedItems.size() == items.size()) {
                    galleryAdapter.clearSelection();
                } else {
                    galleryAdapter.selectAllImages();
                }
            }
        });
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares whatever the shared selection holds at the moment of the tap.
                VideoAlbumShareClickListener.shareFiles(GalleryViewActivity.this, SelectionState.selectedItems);
            }
        });
        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete();
            }
        });
        menuIcon.setOnClickListener(new GalleryMenuClickListener(this));
    }

    public void updateSubtitle() {
        // A null list counts as zero, so 1 gives "1 image" while 0 and 7 give "0 images" and "7
        // images".
        int size = items == null ? 0 : items.size();
        subtitleView.setText(size + (size == 1 ? " image" : " images"));
    }

    /**
     * Zero shows "SELECT ITEMS" and hides delete and share; the select-all icon is filled only
     * when every image is selected.
     */
    public void updateSelectedCount(int size) {
        if (size == 0) {
            selectedCountView.setText("SELECT ITEMS");
            deleteIcon.setVisibility(View.GONE);
            shareIcon.setVisibility(View.GONE);
        } else {
            // For example, 3 gives "3 items" and 1 gives "1 item".
            selectedCountView.setText(size + (size == 1 ? " item" : " items"));
            deleteIcon.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(View.VISIBLE);
        }
        selectAllIcon.setImageResource(size == items.size() ? R.drawable.radio_select : R.drawable.radio_unselect);
    }

    /**
     * onBackPressed checks the selection bar's visibility to decide whether selection mode is
     * active, so both bars must be hidden here.
     */
    public void exitSelection() {
        galleryAdapter.exitSelectionMode();
        selectionBar.setVisibility(View.GONE);
        selectionMenu.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(int position) {
        // The viewer receives this very list object, not a copy, so removals it makes are seen
        // here; request code 1010 is handled in onActivityResult.
        FullImageViewActivity.imageList = items;
        AppState.currentPath = "";
        AppState.backPressed = false;
        Intent intent = new Intent(this, FullImageViewActivity.class);
        intent.putExtra("position", position);
        startActivityForResult(intent, 1010);
    }

    @Override
    public void onItemLongClick(int position) {
        // Starts a drag selection at the long-pressed cell.
        touchListener.active = true;
        touchListener.startPosition = position;
        touchListener.endPosition = position;
        touchListener.lastStartPosition = position;
        touchListener.lastEndPosition = position;
    }

    public void confirmDelete() {
        // Copied before the dialog shows, so the confirm acts on the items selected now even if
        // the shared list changes in the meantime.
        final ArrayList<MediaItem> selected = new ArrayList<>(SelectionState.selectedItems);
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.delete_dialog);
        dialog.setCancelable(true);
        dialog.findViewById(R.id.btnNotNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btnAllow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A file that fails to delete stays in the list and keeps its MediaStore row; only
                // successful deletes go on to the cleanup steps.
                for (MediaItem item : selected) {
                    File file = new File(item.path);
                    // Read before deleting, because File.lastModified returns 0 once the file is
                    // gone; the value is passed to removeFromService along with the item.
                    long lastModified = file.lastModified();
                    if (file.delete()) {
                        // Removes the media store row whose _data column equals this path, so the
                        // provider stops listing the file.
                        getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getPath()});
                        removeFromService(lastModified, item);
                        items.remove(item);
                        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scan.setData(Uri.fromFile(file));
                        // Also asks the media scanner to recheck the path.
                        sendBroadcast(scan);
                    }
                }
                // Runs once after the loop, even when no file was deleted.
                afterChange();
            }
        });
        dialog.show();
    }

    /** Drops a removed photo from the image service's lists, when they hold it. */
    public static void removeFromService(long lastModified, MediaItem item) {
        try {
            // Any exception from the service is printed and swallowed, so one failure does not
            // stop the caller's loop.
            LoadDataService.removeImage(lastModified, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Leaves selection, refreshes the grid and closes the album once it is empty. */
    public void afterChange() {
        changed = true;
        AppState.dataChanged = true;
        // Walks backwards so that removing index i does not shift entries not yet checked; this
        // also drops items whose files were removed by any other step.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (!new File(items.get(i).path).exists()) {
                items.remove(i);
            }
        }
        exitSelection();
        updateSubtitle();
        // An empty album leaves nothing to show, so the screen closes and reports the change.
        if (items.size() == 0) {
            finishWithResult();
        }
    }

    /**
     * Moves the selected photos into the hidden folder, recording each hidden name's original
     * path under "actualphotopathist" so that they can be unhidden.
     */
    public void moveSelectedToSecure() {
        // Copied so the background work uses the selection as it stood when the hide began.
        final ArrayList<MediaItem> selected = new ArrayList<>(SelectionState.selectedItems);
        if (selected.size() == 0) {
            Toast.makeText(getApplicationContext(), "Please select at least one photo first!..", Toast.LENGTH_SHORT).show();
            return;
        }
        // Creates the folder and any missing parents; file names are appended to this path
        // directly, so it is expected to end with a separator.
        new File(SelectionState.hiddenFolderPath).mkdirs();
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        new AsyncTask<Void, Void, Void>() {
            // times and moved grow together and only on a successful rename, so index i of each
            // refers to the same photo.
            public final ArrayList<Long> times = new ArrayList<>();
            public final ArrayList<MediaItem> moved = new ArrayList<>();

            @Override
            public Void doInBackground(Void... voids) {
                // Starts from the stored map of hidden name to original path and adds to it, so
                // entries from earlier hides are kept.
                HashMap<String, String> map = MediaUtils.getActualPhotoPaths(GalleryViewActivity.this);
                for (MediaItem item : selected) {
                    File file = new File(item.path);
                    long lastModified = file.lastModified();
                    File hidden = new File(SelectionState.hiddenFolderPath + file.getName());
                    // On a name clash, the hidden name gets the current millisecond count as a
                    // prefix, so photo.jpg becomes <millis>photo.jpg.
                    if (hidden.exists()) {
                        hidden = new File(SelectionState.hiddenFolderPath + System.currentTimeMillis() + file.getName());
                    }
                    // renameTo can fail, for example across storage volumes; such photos stay
                    // where they are and are not recorded.
                    if (file.renameTo(hidden)) {
                        getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getPath()});
                        map.put(hidden.getName(), file.getAbsolutePath());
                        times.add(lastModified);
                        moved.add(item);
                    }
                }
                // The whole map is written back once, after the loop, even when nothing moved.
                MediaUtils.putMomentsString(GalleryViewActivity.this, "actualphotopathist", new Gson().toJson(map));
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                // The dialog is dismissed only while the activity is not finishing and the dialog
                // still shows.
                if (!isFinishing() && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                for (int i = 0; i < moved.size(); i++) {
                    // Service updates run here on the main thread after the background loop,
                    // pairing times and moved by index.
                    removeFromService(times.get(i), moved.get(i));
                }
                afterChange();
            }
        }.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 returns from setting up the security lock; the hide then goes ahead and the
        // PIN-saved flag is consumed, as the other screens' waits do.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            SelectionState.refreshReady = false;
            moveSelectedToSecure();
        }
        // 1010 returns from the viewer, 1011 from the copy/move picker.
        if ((requestCode == 1010 || requestCode == 1011) && resultCode == RESULT_OK) {
            // An isUpdate of true means files changed, so afterChange prunes and refreshes;
            // otherwise the grid is only rebound.
            if (data != null && data.getBooleanExtra("isUpdate", false)) {
                afterChange();
            } else {
                galleryAdapter.notifyDataSetChanged();
            }
        }
    }

    public void finishWithResult() {
        Intent intent = new Intent();
        // changed is true once afterChange has run on this screen.
        intent.putExtra("isUpdate", changed);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves selection mode, otherwise it closes with the result.
        if (selectionBar.getVisibility() == View.VISIBLE) {
            exitSelection();
        } else {
            finishWithResult();
        }
    }
}
