/*
 * Shows the videos of one folder in a three-column grid, read from a static list that the caller
 * fills through setData before launching. Drag selection updates the adapter's selectedPositions
 * and selectedItems, then refreshes the selection bar through updateSelection. A tap opens
 * VideoFullImageViewActivity with request code 1010 after handing it the same list, and CountTask
 * tallies items for the toolbar subtitle. When a paste screen returns code 1002 with RESULT_OK,
 * RefreshTask waits for SelectionState.refreshReady and then moveSelected runs MoveFilesTask. That
 * task moves the selected files into SelectionState.hiddenFolderPath, drops their MediaStore rows
 * and saves a name-to-original-path map as JSON.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ViewBackClickListener;
import unnamed.SelectAllClickListener;
import unnamed.VideoAlbumShareClickListener;
import unnamed.VideoMenuClickListener;
import unnamed.MediaItem;
import unnamed.DeleteVideoClickListener;
import unnamed.CollectionUtils;
import unnamed.MapTypeToken;
import unnamed.SelectionState;
import unnamed.GalleryAdapter2;
import unnamed.VideoListFragment;
import com.google.gson.Gson;
import unnamed.MediaUtils;
import unnamed.AdManager;
import unnamed.ItemClickListener;
import unnamed.DragSelectTouchListener;
import unnamed.ItemLongClickListener;
import unnamed.AppState;

public class VideoViewActivity extends AppCompatActivity implements ItemClickListener, ItemLongClickListener {

/**
 * This list is static and shared with the folder screen and the full viewer. onResume prunes it in
 * place, and the adapter is pointed at this same list.
 */
public static ArrayList<MediaItem> videos;
    public AdManager adManager;
        public TextView selectedCountView;
        public LinearLayout selectAllLayout;
        public ImageView shareIcon;
        public ImageView menuIcon;
        public ImageView deleteIcon;
        public LinearLayout selectLayout;
        public LinearLayout bottomLayout;
        public RecyclerView recyclerView;
        public ImageView selectAllIcon;
        public GalleryAdapter2 adapter;
        public TextView subtitleView;
        public FrameLayout adContainer;
        public Toolbar toolbar;
        public DragSelectTouchListener selectionHelper;
/**
 * Reported back as the "isUpdate" extra by finishWithResult; set from the viewer's result for
 * request code 1010.
 */
public boolean changed = false;
/**
 * Written by CountTask on its background thread and read in its onPostExecute to build the
 * subtitle.
 */
public int imageCount = 0, videoCount = 0;
public boolean allSelected = false;

public VideoViewActivity() {
        }

@Override
public void onItemLongClick(int position) {
        this.selectionHelper.selectionActive = true;
        this.selectionHelper.startPosition = position;
        this.selectionHelper.anchorPosition = position;
        this.selectionHelper.endPosition = position;
        this.selectionHelper.currentPosition = position;
        }

/**
 * Callers invoke this on a bare instance that is never started, so only the static assignment has
 * any effect.
 */
public void setData(ArrayList<MediaItem> videos2) {
        videos = videos2;
        Log.d("TAG", "setData:video " + videos.size());
        }

@Override
public void onItemClick(int position) {
        // The constructed object is discarded. What matters is the static mediaList assignment,
        // which hands the viewer this same list object rather than a copy.
        new VideoFullImageViewActivity();
        VideoFullImageViewActivity.mediaList = videos;
        // These shared flags are reset before the viewer opens. onResume later checks backPressed
        // to decide whether to recount.
        AppState.currentPath = "";
        AppState.backPressed = false;

        Intent intent = new Intent(VideoViewActivity.this, VideoFullImageViewActivity.class);
        intent.putExtra("position", position);
        // Request code 1010 is handled in onActivityResult, which recounts and may finish this
        // screen.
        startActivityForResult(intent, 1010);
        }

public final void updateCounts() {
        new CountTask().execute(new Void[0]);
        }

public class CountTask extends AsyncTask<Void, Void, Void> {
/**
 * The list is copied when the task is constructed on the calling thread. The background loop then
 * iterates a stable copy even if onResume prunes videos meanwhile.
 */
public final ArrayList<MediaItem> items = VideoViewActivity.videos == null ? null : new ArrayList<>(VideoViewActivity.videos);

public Void doInBackground(Void... voids) {
        VideoViewActivity.this.videoCount = 0;
        VideoViewActivity.this.imageCount = 0;
        try {
        if (this.items != null && this.items.size() > 0) {
        for (int i = 0; i < this.items.size(); i++) {
        // mediaType 1 counts as an image; every other value counts as a video.
        if (this.items.get(i).mediaType == 1) {
        VideoViewActivity.this.imageCount = VideoViewActivity.this.imageCount + 1;
        } else {
        VideoViewActivity.this.videoCount = VideoViewActivity.this.videoCount + 1;
        }
        }
        }
        } catch (Exception e) {
        }
        return null;
        }

 public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // With both counts zero, the subtitle is hidden. Whenever at least one image is present,
        // only the image count is shown. For example, 2 images and 5 videos produce 2 with "
        // images", while 0 images and 1 video produce 1 with " video".
        if (VideoViewActivity.this.imageCount == 0 && VideoViewActivity.this.videoCount == 0) {
        VideoViewActivity.this.subtitleView.setVisibility(View.GONE);
        CollectionUtils.setCountText(new StringBuilder(), VideoViewActivity.this.videoCount, " video", VideoViewActivity.this.subtitleView);
        } else if (VideoViewActivity.this.imageCount == 0) {
        if (VideoViewActivity.this.videoCount > 1) {
        CollectionUtils.setCountText(new StringBuilder(), VideoViewActivity.this.videoCount, " videos", VideoViewActivity.this.subtitleView);
        } else {
        CollectionUtils.setCountText(new StringBuilder(), VideoViewActivity.this.videoCount, " video", VideoViewActivity.this.subtitleView);
        }
        } else if (VideoViewActivity.this.imageCount > 1) {
        CollectionUtils.setCountText(new StringBuilder(), VideoViewActivity.this.imageCount, " images", VideoViewActivity.this.subtitleView);
        } else {
        CollectionUtils.setCountText(new StringBuilder(), VideoViewActivity.this.imageCount, " image", VideoViewActivity.this.subtitleView);
        }
        }
        }

public void moveSelected() {
        new ArrayList();
        // This is the adapter's own list, not a copy. MoveFilesTask.onPostExecute still reads it
        // before calling clearSelection.
        ArrayList<MediaItem> items = this.adapter.selectedItems;
        File DestinationDirectory = new File(SelectionState.hiddenFolderPath);
        if (DestinationDirectory.exists() && DestinationDirectory.isDirectory()) {
        System.out.println("Directory exist");
        } else {
        try {
        DestinationDirectory.mkdirs();
        } catch (Exception e) {
        e.printStackTrace();
        }
        }
        // With nothing selected, no task starts and only the toast is shown.
        if (items.size() > 0) {
        new MoveFilesTask(items).execute();
        return;
        }
        Toast.makeText(getApplicationContext(), "Please select at least one photo first!..", Toast.LENGTH_SHORT).show();
        }

public class MoveFilesTask extends AsyncTask<Void, Void, Void> {
public ProgressDialog progressDialog;
        public Gson jsonHelper;
        public ArrayList<MediaItem> selectedVideos;

/**
 * Built in moveSelected on the UI thread, which the ProgressDialog needs because it takes the
 * activity as its context.
 */
public MoveFilesTask(ArrayList<MediaItem> newvideos) {
        this.selectedVideos = new ArrayList<>();
        this.progressDialog = new ProgressDialog(VideoViewActivity.this);
        this.selectedVideos = newvideos;
        this.jsonHelper = new Gson();
        }

public Void doInBackground(Void... params) {
        File from;
        // Maps each moved file name to its original path
        HashMap<String, String> map1 = MediaUtils.getActualPhotoPaths(VideoViewActivity.this);
        for (int i = 0; i < this.selectedVideos.size(); i++) {
        from = new File(this.selectedVideos.get(i).path);
        // The destination path is formed by plain string concatenation, so hiddenFolderPath must end
        // with a separator, e.g. "/x/Moved/" + "a.mp4".
        File to = new File(SelectionState.hiddenFolderPath + from.getName());
        StringBuilder sb = new StringBuilder();
        sb.append(to.getAbsolutePath());
        sb.append(from.getName());
        Log.e("new path", sb.toString());
        // A rename is tried first. On success, the MediaStore row whose _data column equals the
        // old path is deleted and the new name is mapped to the old absolute path.
        boolean rename = from.renameTo(to);
        if (rename) {
        try {
        VideoViewActivity.this.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{from.getPath()});
        map1.put(to.getName(), from.getAbsolutePath());
        } catch (Exception e) {
        e.printStackTrace();
        }
        } else {
        // If the rename fails, for example across storage volumes, the file is copied in 1024-byte
        // chunks. The index row and the source file are then deleted, and the mapping is recorded.
        // On an IOException the partial destination is deleted, while the source and the map are
        // left as they were.
        try {
        if (!from.getAbsolutePath().equals(to.getAbsolutePath())) {
        try (FileInputStream fis = new FileInputStream(from);
             FileOutputStream fos = new FileOutputStream(to)) {
        byte[] buffer = new byte[1024];
        while (true) {
        int length = fis.read(buffer);
        // read returns -1 at end of stream, so any non-positive length ends the copy.
        if (length <= 0) {
        break;
        }
        fos.write(buffer, 0, length);
        }
        }
        }
        VideoViewActivity.this.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{from.getPath()});
        map1.put(to.getName(), from.getAbsolutePath());
        from.delete();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(rename);
        sb2.append("");
        Log.e("rename", sb2.toString());
        } catch (IOException e2) {
        to.delete();
        e2.printStackTrace();
        }
        }
        }
        // The whole map is written once, after the loop. Entries loaded by getActualPhotoPaths are
        // kept, and a moved file whose name already exists there overwrites that entry.
        MediaUtils.putMomentsString(VideoViewActivity.this, "actualphotopathist", this.jsonHelper.toJson(map1, new MapTypeToken(this).getType()));
        return null;
        }

public void onPreExecute() {
        super.onPreExecute();
        this.progressDialog.setMessage("Loading...");
        this.progressDialog.setProgressStyle(0);
        this.progressDialog.setIndeterminate(false);
        // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        }

public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        try {
        // The dialog is dismissed only while it is still showing and the activity is not
        // finishing.
        if (!(this.progressDialog == null || VideoViewActivity.this.isFinishing() || !this.progressDialog.isShowing())) {
        this.progressDialog.dismiss();
        }
        // Each moved item is removed from every album in VideoListFragment.allVideos using
        // remove(Object), which matches by equals. This must happen before clearSelection empties
        // selectedItems.
        if (!(VideoViewActivity.videos == null || VideoViewActivity.videos.size() == 0)) {
        for (int i = 0; i < VideoListFragment.allVideos.size(); i++) {
        ArrayList<MediaItem> album = VideoListFragment.allVideos.get(i).children;
        if (album.size() != 0) {
        for (int j = 0; j < VideoViewActivity.this.adapter.selectedItems.size(); j++) {
        album.remove(VideoViewActivity.this.adapter.selectedItems.get(j));
        }
        }
        }
        }
        VideoViewActivity.this.adapter.clearSelection();
        VideoViewActivity.this.selectLayout.setVisibility(View.GONE);
        VideoViewActivity.this.bottomLayout.setVisibility(View.GONE);
        VideoViewActivity.this.adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
        }
        }

@Override
public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK. RefreshTask runs on the thread pool instead of the serial executor, so
        // its busy-wait does not hold up CountTask or MoveFilesTask, which are queued with
        // execute().
        if (requestCode == 1002 && resultCode == -1) {
        new RefreshTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        if (requestCode == 1010 && resultCode == -1) {
        this.changed = data.getBooleanExtra("isUpdate", false);
        updateCounts();
        // If the viewer left the shared list empty, this screen closes and reports the change flag
        // back.
        if (videos.size() == 0) {
        finishWithResult();
        }
        }
        }

public void finishWithResult() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("isUpdate", this.changed);
        // Returns RESULT_OK with the change flag so the opener can decide whether to reload.
        setResult(-1, resultIntent);
        finish();
        }

@Override
public void onBackPressed() {
        // Back first leaves selection mode; during a copy or move it opens the
        // paste screen instead; otherwise it finishes with a result.
        if (this.selectLayout.getVisibility() == View.VISIBLE) {
        this.adapter.clearSelection();
        this.selectLayout.setVisibility(View.GONE);
        this.bottomLayout.setVisibility(View.GONE);
        } else if (SelectionState.isCopy || SelectionState.isMove) {
        // The paste screen is opened with code 1010, so its return is handled by the recount
        // branch rather than by the 1002 move branch.
        startActivityForResult(new Intent(this, ImageCopyPasteActivity.class), 1010);
        } else {
        finishWithResult();
        }
        }

@Override
public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        this.adManager = AdManager.getInstance(this);
        this.selectionHelper = new DragSelectTouchListener();
        this.selectionHelper.listener = new DragSelectTouchListener.SelectionListener() {
@Override
public final void onRangeSelected(int startAnchor, int endAnchor, boolean anyChecked) {
        GalleryAdapter2 galleryAdapter = VideoViewActivity.this.adapter;
        // The range is inclusive at both ends, and -1 means no anchor. When checking, positions
        // are added and items added once; when unchecking, both are removed.
        for (int i = startAnchor; i <= endAnchor; i++) {
        if (i != -1) {
        if (anyChecked) {
        // Positions are added even when the item is null; an item is added to selectedItems only
        // once, even if the range is dragged over again.
        galleryAdapter.selectedPositions.add(i);

        if (galleryAdapter.items.get(i) != null) {
        if (!galleryAdapter.selectedItems.contains(galleryAdapter.items.get(i))) {
        galleryAdapter.selectedItems.add(galleryAdapter.items.get(i));
        }
        }
        } else {
        galleryAdapter.selectedPositions.remove(i);

        if (galleryAdapter.items.get(i) != null) {
        galleryAdapter.selectedItems.remove(galleryAdapter.items.get(i));
        }

        }
        // Each position in the range is redrawn so its check state matches the updated selection.
        galleryAdapter.notifyItemChanged(i);
        }
        }
        ((VideoViewActivity) galleryAdapter.activity).updateSelection(galleryAdapter.selectedItems.size());
        }
        };
        this.adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        this.toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView folderName = (TextView) this.toolbar.findViewById(R.id.toolbar_title);
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(getIntent().getStringExtra("name"));
        folderName.setText(sb.toString());
        this.subtitleView = (TextView) this.toolbar.findViewById(R.id.toolbar_subtitle);
        // The subtitle count is started before the adapter exists because it reads only the static
        // list.
        updateCounts();
        this.toolbar.setNavigationIcon(R.drawable.back);
        this.toolbar.setSubtitleTextColor(-7829368);
        this.recyclerView = (RecyclerView) findViewById(R.id.All_folder_recyclerview);
        this.recyclerView.addOnItemTouchListener(this.selectionHelper);
        this.selectedCountView = (TextView) findViewById(R.id.txt_selcted_count);
        this.selectLayout = (LinearLayout) findViewById(R.id.layout_select);
        this.selectLayout.setVisibility(View.GONE);
        this.bottomLayout = (LinearLayout) findViewById(R.id.layout_select_bottom);
        this.bottomLayout.setVisibility(View.GONE);
        this.shareIcon = (ImageView) findViewById(R.id.txt_share);
        this.deleteIcon = (ImageView) findViewById(R.id.txt_delete);
        this.menuIcon = (ImageView) findViewById(R.id.txt_menu);
        this.selectAllIcon = (ImageView) findViewById(R.id.img_select);
        this.selectAllLayout = (LinearLayout) findViewById(R.id.layout_select_all);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        // A banner is loaded only when the folder holds 9 or more videos.
        if (videos != null && videos.size() >= 9) {
        this.adManager.loadBanner(this, this.adContainer);
        }
        try {
        // With a null or empty list, no adapter is created and this.adapter stays null.
        if (videos != null && videos.size() > 0) {
        Log.d("TAG", "init: " + videos.size());
        this.adapter = new GalleryAdapter2(this, videos, this, this);
        this.recyclerView.setAdapter(this.adapter);
        }
        } catch (Exception e) {
        e.printStackTrace();
        }
        this.toolbar.setNavigationOnClickListener(new ViewBackClickListener(this));
        this.selectAllLayout.setOnClickListener(new SelectAllClickListener(this));
        this.shareIcon.setOnClickListener(new VideoAlbumShareClickListener(this));
        this.menuIcon.setOnClickListener(new VideoMenuClickListener(this));
        this.deleteIcon.setOnClickListener(new DeleteVideoClickListener(this));
        }

/**
 * Started only from the 1002 result branch. It waits for the copy or move screen to signal
 * readiness, then triggers the move on the UI thread.
 */
public class RefreshTask extends AsyncTask<String, String, String> {
public RefreshTask() {
        }

public String doInBackground(String... strings) {
        // Waits until the pending copy/move action is ready
        while (!SelectionState.refreshReady) {
        }
        // The flag is cleared so the next refresh waits for a fresh signal.
        SelectionState.refreshReady = false;
        return null;
        }

public void onPostExecute(String s) {
        super.onPostExecute(s);
        VideoViewActivity.this.moveSelected();
        }

public void onPreExecute() {
        super.onPreExecute();
        }
        }

@Override
public void onResume() {
        super.onResume();
        StringBuilder sb = new StringBuilder();
        sb.append("onResume:video ");
        sb.append(videos == null ? 0 : videos.size());
        Log.d("TAG", sb.toString());
        if (videos != null) {
        int i = 0;
        while (i < videos.size()) {
        // The index is stepped back after a removal so the shifted element is checked too. For
        // example, with [a, b, c] and b missing at i=1, i becomes 0 and then 1, so c is examined
        // next.
        if (!new File(videos.get(i).path).exists()) {
        videos.remove(i);
        i--;
        }
        i++;
        }
        GalleryAdapter2 galleryAdapter2 = this.adapter;
        if (galleryAdapter2 != null) {
        // The adapter is pointed back at the same pruned list and fully redrawn.
        galleryAdapter2.items = videos;
        galleryAdapter2.notifyDataSetChanged();
        }
        }
        // The subtitle is recounted only when another screen set one of these flags, and both
        // flags are cleared so the recount happens once.
        if (AppState.dataChanged || AppState.backPressed) {
        AppState.dataChanged = false;
        AppState.backPressed = false;
        updateCounts();
        }
        if (AppState.pendingUpdate) {
        AppState.pendingUpdate = false;
        }
        }

public void updateSelection(int size) {
        // With 0 selected, share and delete are hidden; 1 gives "1 item" and 3 give "3 items".
        if (size == 0) {
        this.selectedCountView.setText("SELECT ITEMS");
        this.deleteIcon.setVisibility(View.GONE);
        this.shareIcon.setVisibility(View.GONE);
        } else if (size > 1) {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(size);
        sb.append(" items");
        this.selectedCountView.setText(sb.toString());
        this.deleteIcon.setVisibility(View.VISIBLE);
        this.shareIcon.setVisibility(View.VISIBLE);
        } else {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("");
        sb2.append(size);
        sb2.append(" item");
        this.selectedCountView.setText(sb2.toString());
        this.deleteIcon.setVisibility(View.VISIBLE);
        this.shareIcon.setVisibility(View.VISIBLE);
        }
        // The select-all icon shows checked only when the selection size equals the folder size,
        // for example 4 of 4. allSelected mirrors that state.
        if (size != videos.size()) {
        this.selectAllIcon.setImageResource(R.drawable.radio_unselect);
        this.allSelected = false;
        return;
        }
        this.selectAllIcon.setImageResource(R.drawable.radio_select);
        this.allSelected = true;
        }

        }
