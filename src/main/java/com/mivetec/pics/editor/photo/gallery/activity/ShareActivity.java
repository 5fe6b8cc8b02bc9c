/*
 * Shows the media items from the static selectedImages list in a three-column grid and lets the
 * user share them. onCreate first restyles the toolbar's title view. It then builds a
 * ToolbarConfig with the app name, colours and a back listener, and creates a ShareAdapter with
 * selection locked. Adapter and config are linked through a ToolbarHelper before the adapter is
 * set on the grid.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnykov.fab.FloatingActionButton;
import com.mivetec.pics.editor.photo.gallery.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.MediaItem;
import unnamed.SelectableAdapter;
import unnamed.ShareAdapter;
import unnamed.ShareBackClickListener;
import unnamed.ShareButtonClickListener;
import unnamed.ShareNavigationClickListener;
import unnamed.ToolbarConfig;
import unnamed.ToolbarHelper;

public class ShareActivity extends AppCompatActivity {

    public List<Integer> selectedPositions;
    /**
     * Static and shared by every instance. onCreate passes this list straight to the adapter, so
     * it must be filled before the screen opens; an empty list gives an empty grid.
     */
    public static ArrayList<MediaItem> selectedImages = new ArrayList<>();
    public FloatingActionButton shareButton;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public ShareAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        toolbar = (Toolbar) findViewById(R.id.share_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true); // show or hide the default home button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Scans the toolbar's direct children for the TextView whose text equals the activity
        // title. The break stops at the first match, so only that view gets the bold font, black
        // colour and 18sp size.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View view = toolbar.getChildAt(i);
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                // The typeface is loaded from fonts/ plus the ProductSansBold string for every
                // TextView child that is checked, not only for the matching one.
                Typeface boldTy = Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.ProductSansBold));
                if (tv.getText().equals(getTitle())) {
                    tv.setTypeface(boldTy);
                    tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                    tv.setTextSize(18);
                    break;
                }
            }
        }
        toolbar.setNavigationIcon(R.drawable.back);


        recyclerView = (RecyclerView) findViewById(R.id.share_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(ShareActivity.this, 3));
        shareButton = findViewById(R.id.btn_share);

        ToolbarConfig.Builder builder = new ToolbarConfig.Builder(ShareActivity.this, toolbar);
        builder.title = getString(R.string.app_name);
        builder.subtitle = " items";
        builder.primaryColor = R.color.colorPrimary;
        builder.primaryDarkColor = R.color.black;
        builder.navClickListener = new ShareBackClickListener(this);
        builder.menuRes = R.drawable.back;
        ToolbarConfig config = builder.build();

        adapter = new ShareAdapter(ShareActivity.this, selectedImages);
        // Selection is locked before refresh(), so the refreshed adapter already carries that
        // flag.
        adapter.selectionLocked = true;
        adapter.refresh();

        try {
            SelectableAdapter selectableAdapter = adapter;
            // The callback is set on config before the ToolbarHelper is built from that config. If
            // either step throws, the grid still gets its adapter below.
            config.callback = selectableAdapter;
            selectableAdapter.toolbarHelper = new ToolbarHelper(config);
        } catch (Exception e) {

        }
        recyclerView.setAdapter(adapter);


        shareButton.setOnClickListener(new ShareButtonClickListener(this));
        toolbar.setNavigationOnClickListener(new ShareNavigationClickListener(this));
    }
}
