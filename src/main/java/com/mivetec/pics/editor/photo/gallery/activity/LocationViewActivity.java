/*
 * Shows one place's media as a 4-column grid of day headers and items, built from the shared
 * imagesByGroup that LocationDataActivity filled, with toolbar counts taken from the static
 * mediaItems set through setData. A long press seeds a range on the DragSelectTouchListener, whose
 * listener copies selected rows into the shared SelectionState and updates the selection bar. Back
 * first leaves selection mode and only then finishes with an isUpdate result. onResume recounts
 * after AppState flags are raised and redraws the adapter.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.services.LocationCameraDataService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import unnamed.DragSelectTouchListener;
import unnamed.AppState;
import unnamed.BackNavigationListener;
import unnamed.DateComparator2;
import unnamed.DateHeader;
import unnamed.DeleteDialogClickListener;
import unnamed.GridSpacingDecoration;
import unnamed.ItemClickListener;
import unnamed.MediaItemTapListener;
import unnamed.ItemLongClickListener;
import unnamed.MediaAdapter;
import unnamed.MediaItem;
import unnamed.MediaSpanSizeLookup;
import unnamed.LocationSelectAllClickListener;
import unnamed.SelectionState;
import unnamed.LocationShareClickListener;

/**
 * Shows one location's media under day headers and supports drag-range selection through
 * DragSelectTouchListener.
 */
public class LocationViewActivity extends AppCompatActivity implements ItemClickListener, ItemLongClickListener, MediaItemTapListener {

    public RecyclerView recyclerView;
    public MediaAdapter adapter;
    public GridSpacingDecoration decoration;
    /**
     * Mixed rows: a DateHeader for each day followed by that day's MediaItems; adapter positions
     * index this list, not mediaItems.
     */
    public List<Object> displayItems = new ArrayList<>();
    public Toolbar toolbar;
    public TextView subtitleText;
    /**
     * Static, so setData on any instance sets the list that every instance counts and compares the
     * selection against.
     */
    public static ArrayList<MediaItem> mediaItems;
    public TextView selectedCountText;

    public LinearLayout selectLayout, selectBottomLayout, selectAllLayout;
    public ImageView shareIcon, deleteIcon, menuIcon, selectAllIcon;
    public ArrayList extraItems;
    public boolean allSelected = false;
    public DragSelectTouchListener selectionTracker;
    public Dialog progressDialog, confirmDialog;
    /**
     * Sent back as the isUpdate result extra when back finishes the activity.
     */
    public boolean updated = false;

    public int videoCount = 0;
    public int imageCount = 0;

    public void setData(ArrayList<MediaItem> mediaItems) {
        this.mediaItems = mediaItems;
        Log.d("TAG", "setData:video " + this.mediaItems.size());
    }

    /**
     * Sorts the day titles newest first, then appends each title as a header followed by its
     * items. Each title must be "Today", "Yesterday" or parse with "EEEE, MMM dd yyyy"; otherwise
     * its Date stays null, compareTo throws, and onCreate's catch leaves the screen without an
     * adapter.
     */
    public final void buildDisplayList() {
        this.displayItems = new ArrayList<>();

        ArrayList<String> map = new ArrayList<>();
        map.addAll(LocationCameraDataService.imagesByGroup.keySet());

        // newest date groups first; "today" and "yesterday" are mapped to real dates
        Collections.sort(map, new Comparator<String>() {
            public int compare(String first, String second) {

                SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM dd yyyy");

                Date d1 = null;
                Date d2 = null;
                // Today maps to the current moment and Yesterday to the same time one day back, so
                // both order above any parsed title, which parses to midnight of its day.
                if (first.equalsIgnoreCase("yesterday")) {
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.DATE, -1);
                    d1 = cal.getTime();
                } else if (first.equalsIgnoreCase("today")) {
                    d1 = Calendar.getInstance().getTime();
                } else {
                    try {
                        d1 = sdf.parse(first);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                if (second.equalsIgnoreCase("yesterday")) {
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.DATE, -1);
                    d2 = cal.getTime();
                } else if (second.equalsIgnoreCase("today")) {
                    d2 = Calendar.getInstance().getTime();
                } else {
                    try {
                        d2 = sdf.parse(second);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                return d2.compareTo(d1);
            }
        });

        for (int i = 0; i < map.size(); i++) {
            // The shared group list is sorted in place, so the order also changes inside
            // imagesByGroup.
            ArrayList<MediaItem> list = LocationCameraDataService.imagesByGroup.get(map.get(i));
            this.displayItems.add(new DateHeader(map.get(i)));
            Collections.sort(list, DateComparator2.comparator);
            this.displayItems.addAll(list);
        }
    }

    /**
     * Counts in the background: mediaType 1 counts as an image and any other value as a video.
     * onPostExecute shows the image count whenever there is an image, else the video count, using
     * the singular for 1; for example 3 images and 2 videos give "3 images", 0 images and 1 video
     * give "1 video". With neither, the subtitle is hidden.
     */
    public class CountTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            int vCount = 0;
            int iCount = 0;
            for (MediaItem item : mediaItems) if (item.mediaType == 1) iCount++; else vCount++;
            videoCount = vCount;
            imageCount = iCount;
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            String str = "";

            if (imageCount == 0 && videoCount == 0) {
                subtitleText.setVisibility(View.GONE);
                if (videoCount > 1) {
                    str = "videos";
                } else {
                    str = "video";
                }
                subtitleText.setText("" + videoCount + " " + str);
            } else {
                if (imageCount == 0) {
                    if (videoCount > 1) {
                        str = "videos";
                    } else {
                        str = "video";
                    }
                    subtitleText.setText("" + videoCount + " " + str);
                } else if (imageCount > 1) {
                    str = "images";
                    subtitleText.setText("" + imageCount + " " + str);
                } else {
                    str = "image";
                    subtitleText.setText("" + imageCount + " " + str);
                }

            }
        }
    }

    public void refreshCounts() {
        new CountTask().execute();
    }

    /**
     * Zero hides share and delete and shows a prompt; otherwise the text reads "1 item" or, say,
     * "5 items". The select-all icon turns on only when the count equals the size of mediaItems,
     * this place's full list.
     */
    public void updateSelectedCount(int selectedCount) {
        if (selectedCount == 0) {
            selectedCountText.setText("SELECT ITEMS");
            deleteIcon.setVisibility(View.GONE);
            shareIcon.setVisibility(View.GONE);
        } else {
            if (selectedCount > 1) {
                selectedCountText.setText(selectedCount + " items");
                deleteIcon.setVisibility(View.VISIBLE);
                shareIcon.setVisibility(View.VISIBLE);
            } else {
                selectedCountText.setText(selectedCount + " item");
                deleteIcon.setVisibility(View.VISIBLE);
                shareIcon.setVisibility(View.VISIBLE);
            }
        }
        if (selectedCount != mediaItems.size()) {
            selectAllIcon.setImageResource(R.drawable.radio_unselect);
            allSelected = false;
        } else {
            selectAllIcon.setImageResource(R.drawable.radio_select);
            allSelected = true;
        }
    }

    /**
     * position indexes mediaItems, so it refers to media only and does not count header rows.
     */
    @Override
    public void onItemClick(int position) {

        Intent intent = new Intent(ViewImageInMapActivity.createIntent(this, mediaItems.get(position).path));
        startActivity(intent);
    }

    @Override
    public void onItemClick(MediaItem image) {
        Intent intent = new Intent(ViewImageInMapActivity.createIntent(this, image.path));
        startActivity(intent);
    }

    /**
     * Turns range selecting on and seeds every range field of the tracker with the pressed adapter
     * position.
     */
    @Override
    public void onItemLongClick(int position) {
        selectionTracker.rangeSelecting = true;
        selectionTracker.rangeAnchor = position;
        selectionTracker.rangeStart = position;
        selectionTracker.rangeEnd = position;
        selectionTracker.rangeCurrent = position;
    }

    @Override
    public void onBackPressed() {

        // SelectionState is cleared on every back press; the activity finishes only when the
        // selection bar was already hidden.
        SelectionState.selectedItems = new ArrayList<>();
        SelectionState.selectionMode = false;
        if (selectLayout.getVisibility() == View.VISIBLE) {
            adapter.clearSelection();
            selectLayout.setVisibility(View.GONE);
            selectBottomLayout.setVisibility(View.GONE);
        } else {
            Intent intent = new Intent();
            intent.putExtra("isUpdate", updated);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        // The tracker gets its listener before the RecyclerView registers it as a touch listener
        // below.
        selectionTracker = new DragSelectTouchListener();
        DragSelectTouchListener albumSortState = selectionTracker;
        // The range is inclusive at both ends, and -1 (no position) is skipped. Selecting adds
        // a MediaItem to selectedItems once; deselecting only removes it. Header rows enter
        // selectedPositions but are never counted.
        albumSortState.listener = new DragSelectTouchListener.SelectionListener() {
            @Override
            public final void onRangeSelected(int start, int end, boolean select) {
                MediaAdapter tracker = adapter;
                for (int index = start; index <= end; index++) {
                    if (index == -1) {
                        continue;
                    }
                    if (select) {
                        tracker.selectedPositions.add(index);
                        if (tracker.items.get(index) instanceof MediaItem) {
                            if (!SelectionState.selectedItems.contains(tracker.items.get(index))) {
                                SelectionState.selectedItems.add((MediaItem) tracker.items.get(index));
                            }
                        }
                    } else {
                        tracker.selectedPositions.remove(index);
                        if (tracker.items.get(index) instanceof MediaItem) {
                            SelectionState.selectedItems.remove(tracker.items.get(index));
                        }
                    }
                    tracker.notifyItemChanged(index);
                }
                ((LocationViewActivity) tracker.activity).updateSelectedCount((int) SelectionState.selectedItems.size());
            }
        };

        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        TextView titleText = toolbar.findViewById(R.id.toolbar_title);
        // The "" prefix turns a missing "name" extra into the text "null" instead of passing null.
        titleText.setText("" + getIntent().getStringExtra("name"));

        subtitleText = toolbar.findViewById(R.id.toolbar_subtitle);
        // Counts are read from the static mediaItems, so setData must have run before this
        // activity is created.
        refreshCounts();
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setSubtitleTextColor(Color.GRAY);


        recyclerView = findViewById(R.id.All_folder_recyclerview);
        recyclerView.addOnItemTouchListener(selectionTracker);

        selectedCountText = findViewById(R.id.txt_selcted_count);
        selectLayout = findViewById(R.id.layout_select);
        selectLayout.setVisibility(View.GONE);
        selectBottomLayout = findViewById(R.id.layout_select_bottom);
        selectBottomLayout.setVisibility(View.GONE);
        shareIcon = findViewById(R.id.txt_share);
        deleteIcon = findViewById(R.id.txt_delete);
        menuIcon = findViewById(R.id.txt_menu);
        menuIcon.setVisibility(View.GONE);
        selectAllIcon = findViewById(R.id.img_select);
        selectAllLayout = findViewById(R.id.layout_select_all);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 4);

        gridLayoutManager.setSpanSizeLookup(new MediaSpanSizeLookup(LocationViewActivity.this));

        recyclerView.setLayoutManager(gridLayoutManager);

        // List building and adapter setup share one try: if buildDisplayList throws, no decoration
        // or adapter is attached and adapter stays null.
        try {
            buildDisplayList();
            adapter = new MediaAdapter(this, displayItems, this);
            decoration = new GridSpacingDecoration(adapter);
            recyclerView.addItemDecoration(decoration);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        toolbar.setNavigationOnClickListener(new BackNavigationListener(LocationViewActivity.this));
        selectAllLayout.setOnClickListener(new LocationSelectAllClickListener(LocationViewActivity.this));
        shareIcon.setOnClickListener(new LocationShareClickListener(LocationViewActivity.this));
        deleteIcon.setOnClickListener(new DeleteDialogClickListener(LocationViewActivity.this));


    }

    @Override
    public void onResume() {
        super.onResume();

        // Recounts only when AppState reports changed data or a recorded back press; both flags
        // are cleared so the next resume does not recount again.
        if (AppState.dataChanged || AppState.backPressed) {
            AppState.dataChanged = false;
            AppState.backPressed = false;
            refreshCounts();
        }

        // displayItems is not rebuilt here; the adapter redraws the rows it already holds.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // adapterChanged is only reset here and triggers no other work.
        if (AppState.adapterChanged) {
            AppState.adapterChanged = false;
        }

    }

}
