/*
 * Shows a grid of favourite media and reloads it every time the screen resumes. A background task
 * waits for LoadDataService.loadComplete and keeps the entries of LoadDataService.allImages that
 * MediaUtils.isFavorite accepts. It then appends favourite videos found on disk through
 * MediaStore. onPostExecute swaps in the new list and builds a fresh adapter. A tap opens
 * FavFullImageViewActivity on the list via a static field; a long press starts a drag selection
 * whose ranges go to the adapter.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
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
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;

import java.io.File;
import java.util.ArrayList;

import unnamed.DragSelectTouchListener;
import unnamed.AppState;
import unnamed.BackNavigationListener;
import unnamed.GallerySelectionAdapter;
import unnamed.ItemClickListener;
import unnamed.ItemLongClickListener;
import unnamed.MediaItem;
import unnamed.MediaUtils;

/**
 * Lists favourite images from LoadDataService.allImages followed by favourite videos queried from
 * MediaStore, and reloads on every resume.
 */
public class FavouriteActivity extends AppCompatActivity implements ItemClickListener, ItemLongClickListener {
    public RecyclerView recyclerView;
    public GallerySelectionAdapter adapter;
    /**
     * Replaced as a whole by each reload, and handed by reference to the full-view screen.
     */
    public ArrayList<MediaItem> favourites = new ArrayList<>();
    /**
     * Created once in onCreate and reattached by each initViews call.
     */
    public DragSelectTouchListener touchListener;
    public TextView noDataText;
    public ProgressBar progressBar;
    public Toolbar toolbar;

    @Override
    public void onItemClick(int position) {
        new FavFullImageViewActivity();
        // Shared through a static field; the position extra indexes into this same list.
        FavFullImageViewActivity.mediaList = favourites;
        AppState.dataChanged = false;
        Intent intent = new Intent(FavouriteActivity.this, FavFullImageViewActivity.class);
        intent.putExtra("position", position);
        // Request code 1010 is matched in onActivityResult.
        startActivityForResult(intent, 1010);
    }

    @Override
    public void onItemLongClick(int position) {
        // start a drag selection at the given position
        touchListener.active = true;
        touchListener.startPosition = position;
        touchListener.endPosition = position;
        touchListener.lastStartPosition = position;
        touchListener.lastEndPosition = position;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1010: {
                // Needs both RESULT_OK and result data. A missing isUpdate extra counts as false.
                if (resultCode == RESULT_OK && data != null) {
                    boolean isUpdate = data.getBooleanExtra("isUpdate", false);
                    if (isUpdate) {
                        // Only rebinds the views. The list itself is reloaded by onResume, which
                        // runs after the result is delivered.
                        initViews();
                        // initViews calls setSupportActionBar again, so the navigation listener is
                        // set afresh after it.
                        toolbar.setNavigationOnClickListener(new BackNavigationListener(FavouriteActivity.this));
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_location);
        touchListener = new DragSelectTouchListener();

        touchListener.selectionListener = new DragSelectTouchListener.SelectionListener() {
            @Override
            public void onRangeSelected(int startPosition, int endPosition, boolean isSelected) {
                // Reads the adapter field when called, so it always reaches the adapter from the
                // latest reload.
                adapter.setRangeSelected(startPosition, endPosition, isSelected);
            }
        };
        initViews();
        toolbar.setNavigationOnClickListener(new BackNavigationListener(FavouriteActivity.this));
    }

    public void initViews() {
        toolbar = (Toolbar) findViewById(R.id.collage_data_toolbar);
        setSupportActionBar(toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View view = toolbar.getChildAt(i);
            if (view instanceof TextView) {
                TextView t = (TextView) view;
                Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.ProductSansBold));
                if (t.getText().equals(getTitle())) {
                    t.setTypeface(custom_font);
                    t.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                    t.setTextSize(18);
                    break;
                }
            }
        }
        getSupportActionBar().setTitle("Favourite");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.back);
        progressBar = (ProgressBar) findViewById(R.id.progressbar1);
        noDataText = (TextView) findViewById(R.id.txt_nodata);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_collage);
        // Removing before adding keeps a single registration when initViews runs more than once.
        recyclerView.removeOnItemTouchListener(touchListener);
        recyclerView.addOnItemTouchListener(touchListener);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new task; the empty parameter array is not read.
        new LoadFavouritesTask().execute(new String[0]);
    }
    public class LoadFavouritesTask extends AsyncTask<String, String, String> {
        private ArrayList<MediaItem> loaded;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A fresh list each run, so favourites and the old adapter keep the old list until
            // onPostExecute replaces them.
            loaded = new ArrayList<>();
            noDataText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(String... params) {
            // wait until the service has finished loading the media
            while (true)
            {
                // Loops without pausing until the service raises its flag.
                if(LoadDataService.loadComplete) {
                    break;
                }
            }
            try
            {
                Log.d("TAG", "doInBackground:231333131 "+LoadDataService.loadComplete);
                // Images come first, in the order of allImages; videos are appended after them.
                for(int i=0;i<LoadDataService.allImages.size();i++) {
                    try {
                        if (MediaUtils.isFavorite(getApplicationContext(), LoadDataService.allImages.get(i).path)) {
                            loaded.add(LoadDataService.allImages.get(i));
                        }
                    } catch (Exception e) {
                    }
                }
                String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.BUCKET_DISPLAY_NAME};
                Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null, MediaStore.Video.Media. DATE_TAKEN + " DESC");
                // query() can return null, in which case no videos are added.
                if (cursor != null) {
                    try {
                    while (cursor.moveToNext()) {
                        String  path = cursor.getString(cursor.getColumnIndex(projection[0]));
                        String  title = cursor.getString(cursor.getColumnIndex(projection[1]));
                        String  modifiedDate = cursor.getString(cursor.getColumnIndex(projection[2]));
                        String  bucketDisplay = cursor.getString(cursor.getColumnIndex(projection[3]));
                        File file = new File(path);
                        MediaItem m = new MediaItem();
                        m.path = path;
                        // Files listed by MediaStore but missing on disk are skipped.
                        if(file.exists()) {
                            try {
                                if (MediaUtils.isFavorite(getApplicationContext() ,path)) {
                                    MediaItem item = new MediaItem();
                                    item.path = path;
                                    item.title = title;
                                    // media type 2 marks a video
                                    item.mediaType = 2;
                                    item.dateModified = modifiedDate;
                                    if(new File(path).exists())
                                        loaded.add(item);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    } finally {
                        // The cursor is closed even if reading a row throws.
                        cursor.close();
                    }
                }
            }
            catch (Exception e)
            {
                // An error keeps whatever was gathered so far; the task still finishes and shows
                // that partial list.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            // Runs on the main thread, so the list is swapped only after loading has finished.
            favourites = loaded;
            progressBar.setVisibility(View.GONE);
            // The no-data text was hidden in onPreExecute and is shown again only for an empty
            // result.
            if (favourites.size() == 0) {
                noDataText.setVisibility(View.VISIBLE);
            }
            // A fresh adapter on every reload, so any earlier selection is dropped.
            adapter = new GallerySelectionAdapter(FavouriteActivity.this, favourites, FavouriteActivity.this, FavouriteActivity.this);
            recyclerView.setAdapter(adapter);
        }

    }
}
