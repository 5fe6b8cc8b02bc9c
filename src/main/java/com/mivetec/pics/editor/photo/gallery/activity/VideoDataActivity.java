/*
 * Shows the device's video folders in a two-column grid once a background service reports that it
 * has finished collecting them. onCreate styles the toolbar, wires a drag-select touch listener
 * and starts LoadVideosTask. That task busy-waits on VideoDataService.loaded, then on the UI
 * thread sorts the static videoFolders list and binds it to a FolderAdapter. A long press seeds
 * the drag selection at the pressed item. A tap passes that folder's children to VideoViewActivity
 * through a static setter, then launches it. onResume prunes videos whose files are gone and
 * refreshes the adapter.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.services.VideoDataService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import unnamed.Category;
import unnamed.MediaItem;
import unnamed.FolderAdapter;
import unnamed.ToolbarNavListener;
import unnamed.ItemClickListener;
import unnamed.FolderComparator;
import unnamed.DragSelectTouchListener;
import unnamed.ItemLongClickListener;

public class VideoDataActivity extends AppCompatActivity implements ItemClickListener, ItemLongClickListener {
    public static LinkedHashMap<String, ArrayList<MediaItem>> videoFolderMap = new LinkedHashMap<>();
    /**
     * This list is static, so it outlives this activity and is shared by every instance. onResume
     * and LoadVideosTask change it in place, and the adapter receives this same reference rather
     * than a copy made here.
     */
    public static ArrayList<Category> videoFolders = new ArrayList<>();
    public FolderAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyView;
public ProgressBar progressBar;
public Toolbar toolbar;
  public DragSelectTouchListener touchListener;

@Override
public void onItemLongClick(int position) {
        // All four positions are set to the pressed index, so before any drag the range both
        // starts and ends at that item.
        this.touchListener.selectionActive = true;
        this.touchListener.startPosition = position;
        this.touchListener.anchorPosition = position;
        this.touchListener.endPosition = position;
        this.touchListener.currentPosition = position;
        }
@Override
public void onItemClick(int position) {

        Log.d("TAG", "onItemClick:23232 "+ videoFolders.get(position).children.size());
        if (videoFolders != null && videoFolders.size() > position) {

        // The new instance is never shown; it exists only to call setData, which writes the static
        // VideoViewActivity.videos. VideoViewActivity reads that static field in its onCreate, so
        // this call must run before startActivity.
        new VideoViewActivity().setData(videoFolders.get(position).children);
        startActivity(new Intent(VideoDataActivity.this, VideoViewActivity.class).putExtra("name", videoFolders.get(position).name));
        }
        }

@Override
public void onCreate(@Nullable Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_collage);
        this.touchListener = new DragSelectTouchListener();
        // Drag ranges are forwarded to the folder adapter, which is only assigned in
        // LoadVideosTask.onPostExecute.
        this.touchListener.listener = new DragSelectTouchListener.SelectionListener() {
@Override
public final void onRangeSelected(int startAnchor, int endAnchor, boolean anyChecked) {
        VideoDataActivity.this.adapter.setSelectedRange(startAnchor, endAnchor, anyChecked);
        }
        };
        this.toolbar = (Toolbar) findViewById(R.id.collage_data_toolbar);
        setSupportActionBar(toolbar);
        // Applies the bold font to the toolbar's title view
        int i = 0;
        while (true) {
        if (i >= this.toolbar.getChildCount()) {
        break;
        }
        View view = this.toolbar.getChildAt(i);
        if (view instanceof TextView) {
        TextView tv = (TextView) view;
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.ProductSansBold));
        // Only the child whose text equals the current activity title is styled, and the loop
        // stops at the first match. The title set to "Videos" just below reuses this
        // already-styled view.
        if (tv.getText().equals(getTitle())) {
        tv.setTypeface(myTypeface);
        tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
        tv.setTextSize(18.0f);
        break;
        }
        }
        i++;
        }
        getSupportActionBar().setTitle("Videos");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.toolbar.setNavigationIcon(R.drawable.back);
        this.progressBar = (ProgressBar) findViewById(R.id.progressbar);
        TextView textView = (TextView) findViewById(R.id.txt_nodata);
        this.emptyView = textView;
        textView.setText("Video not found");
        RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.recyclerview_collage);
        this.recyclerView = recyclerView2;
        recyclerView2.addOnItemTouchListener(this.touchListener);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Runs on AsyncTask's default serial executor; the grid stays empty until the service flag
        // flips.
        new LoadVideosTask().execute(new String[0]);
        this.toolbar.setNavigationOnClickListener(new ToolbarNavListener(this));
        }

@Override
public void onResume() {
        super.onResume();
        // Drops videos whose files no longer exist, then folders left empty
        for (int i = 0; i < videoFolders.size(); i++) {
        ArrayList<MediaItem> allFiles = videoFolders.get(i).children;
        for (int j = 0; j < allFiles.size(); j++) {
        if (!new File(allFiles.get(j).path).exists()) {
        // Stepping j back after a removal keeps the index on the element that shifted into slot j,
        // so no entry is skipped.
        allFiles.remove(j);
        j--;
        }
        }
        }
        for (int i = 0; i < videoFolders.size(); i++) {
        if (videoFolders.get(i).children.size() == 0) {
        // This second pass runs after the files have been pruned, so folders emptied by the first
        // pass are removed here.
        videoFolders.remove(i);
        i--;
        }
        }
        FolderAdapter folderAdapter = this.adapter;
        if (folderAdapter != null) {
        folderAdapter.setItems(videoFolders);
        }
        }

/**
 * Waits off the UI thread for the service, then builds the adapter on the UI thread. onPreExecute
 * hides the empty view and shows the progress bar before the wait starts.
 */
public class LoadVideosTask extends AsyncTask<String, String, String> {
public LoadVideosTask() {
        }

public String doInBackground(String... strings) {
        // Waits until the service has finished collecting the videos
        while (!VideoDataService.loaded) {
        }
        return null;
        }

public void onPostExecute(String s) {
        try {
        VideoDataActivity.this.progressBar.setVisibility(View.GONE);
        // The empty view appears only when no folder survived; the adapter is still attached even
        // when the list is empty.
        if (VideoDataActivity.videoFolders.size() == 0) {
        VideoDataActivity.this.emptyView.setVisibility(View.VISIBLE);
        }
        // Sorting happens before the adapter is created, so the grid's first layout is already in
        // order.
        Collections.sort(VideoDataActivity.videoFolders, new FolderComparator(this));
        VideoDataActivity.this.adapter = new FolderAdapter(VideoDataActivity.this, 2, VideoDataActivity.videoFolders, VideoDataActivity.this, VideoDataActivity.this);
        VideoDataActivity.this.recyclerView.setAdapter(VideoDataActivity.this.adapter);
        } catch (Exception ignored) {
        }
        }

public void onPreExecute() {
        super.onPreExecute();
        VideoDataActivity.this.emptyView.setVisibility(View.GONE);
        VideoDataActivity.this.progressBar.setVisibility(View.VISIBLE);
        }
        }
        }
