/*
 * Shows a 4-column grid of places whose media LocationCameraDataService has grouped in its static
 * imagesByLocation map. onCreate starts that service unless its static isLoaded flag is already
 * set, then posts DelayedLoadRunnable; LoadLocationsTask returns only once isLoaded is true, then
 * hides the progress view and binds FolderAdapter2 to the map. Tapping a place sorts its items
 * newest first, regroups them by day title into the service's static imagesByGroup, and opens
 * LocationViewActivity with the place name. onResume drops items whose files are gone and rebinds
 * the adapter keys.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.services.LocationCameraDataService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;

import unnamed.BackClickListener;
import unnamed.DelayedLoadRunnable;
import unnamed.FolderAdapter2;
import unnamed.HandlerCallback;
import unnamed.ItemClickListener;
import unnamed.MediaItem;

public class LocationDataActivity extends AppCompatActivity implements ItemClickListener {

    public RecyclerView recyclerView;
    public LottieAnimationView progressBar;
    /**
     * Null until LoadLocationsTask has finished, which is why onResume checks it before rebinding.
     */
    public FolderAdapter2 adapter;
    public Toolbar toolbar;
    public TextView noDataText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_location);

        // The service is started only while its data are not in memory; API 26 and later start it
        // as a foreground service, older releases with startService.
        if(!LocationCameraDataService.isLoaded) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                Intent serviceIntent = new Intent(LocationDataActivity.this, LocationCameraDataService.class);
                startForegroundService(serviceIntent);
            } else {
                startService(new Intent(LocationDataActivity.this, LocationCameraDataService.class));
            }
        }

        toolbar = (Toolbar) findViewById(R.id.collage_data_toolbar);
        setSupportActionBar(toolbar);
        // Looks for the toolbar's title TextView by matching its text against the activity title
        // and restyles only that one; the font is loaded from assets for each TextView child
        // checked before the match.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View view = toolbar.getChildAt(i);
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.ProductSansBold));
                if (tv.getText().equals(getTitle())) {
                    tv.setTypeface(typeface);
                    tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                    tv.setTextSize(18.0f);
                    break;
                }
            }
        }
        getSupportActionBar().setTitle("Location");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.back);
        progressBar = findViewById(R.id.progressbar);
        noDataText = findViewById(R.id.txt_nodata);
        noDataText.setText("Location not found");
        recyclerView = findViewById(R.id.recyclerview_collage);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        // postDelayed makes the runnable run on a later pass of the main looper, after onCreate
        // has returned and all views above are bound.
        new Handler().postDelayed(new DelayedLoadRunnable(LocationDataActivity.this), 10);

        new Handler(new HandlerCallback(LocationDataActivity.this));
        toolbar.setNavigationOnClickListener(new BackClickListener(LocationDataActivity.this));
    }

    @Override
    public void onItemClick(int position) {

        // position is used as an index into the key set of imagesByLocation, copied here in the
        // same way onResume fills adapter.keys, so both must see the same map in the same order.
        ArrayList<String> map = new ArrayList<>();
        map.addAll(LocationCameraDataService.imagesByLocation.keySet());
        // A fresh map replaces the shared imagesByGroup, so LocationViewActivity sees only this
        // place's days; the list fetched next is the service's own list, so the sort below
        // reorders it in the map as well.
        LocationCameraDataService.imagesByGroup = new LinkedHashMap<>();

        ArrayList<MediaItem> imageItems;
        imageItems = LocationCameraDataService.imagesByLocation.get(map.get(position));

        // newest files first
        Collections.sort(imageItems, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                MediaItem path1 = (MediaItem) o1;
                MediaItem path2 = (MediaItem) o2;

                File file3 = new File(path1.path);
                long modifiedTime2 = file3.lastModified();

                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis(modifiedTime2);
                Date date3 = calendar2.getTime();

                File file4 = new File(path2.path);
                long modifiedTime3 = file4.lastModified();

                Calendar calendar3 = Calendar.getInstance();
                calendar3.setTimeInMillis(modifiedTime3);
                Date date4 = calendar3.getTime();

                return date4.compareTo(date3);
            }
        });

        // Each item is filed under a day title; because items come newest first and imagesByGroup
        // is a LinkedHashMap, titles are inserted newest day first.
        for (int i = 0; i < imageItems.size(); i++) {

            String groupTitle;
            // sdf and formate only feed the log line below; the title itself comes from the
            // Calendar checks.
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM dd yyyy");

            File file2 = new File(imageItems.get(i).path);
            long modifiedTime1 = file2.lastModified();

            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(modifiedTime1);
            Date date2 = calendar1.getTime();

            String formate = sdf.format(date2);

            long modifiedTime = new File(imageItems.get(i).path).lastModified();
            Calendar fileCalendar = Calendar.getInstance();
            fileCalendar.setTimeInMillis(modifiedTime);
            Calendar today = Calendar.getInstance();
            Calendar yesterday = (Calendar) today.clone();
            yesterday.add(Calendar.DATE, -1);

            // "Today" and "Yesterday" are the calendar days of now and of the day before
            if (today.get(Calendar.DATE) == fileCalendar.get(Calendar.DATE) && today.get(Calendar.MONTH) == fileCalendar.get(Calendar.MONTH)
                    && today.get(Calendar.YEAR) == fileCalendar.get(Calendar.YEAR)) {
                groupTitle = "Today";
            } else if (yesterday.get(Calendar.DATE) == fileCalendar.get(Calendar.DATE) && yesterday.get(Calendar.MONTH) == fileCalendar.get(Calendar.MONTH)
                    && yesterday.get(Calendar.YEAR) == fileCalendar.get(Calendar.YEAR)) {
                groupTitle = "Yesterday";
            } else if (today.get(Calendar.YEAR) == fileCalendar.get(Calendar.YEAR)) {
                groupTitle = DateFormat.format("EEEE, MMM dd yyyy", fileCalendar).toString();
            } else {
                groupTitle = DateFormat.format("EEEE, MMM dd yyyy", fileCalendar).toString();
            }
            Log.d("TAG", "onItemClick:date " + groupTitle + "   " + formate);

            // An existing day list is appended to, otherwise a new one is started; the put in the
            // first branch stores the same list object again.
            if (LocationCameraDataService.imagesByGroup.containsKey(groupTitle)) {
                ArrayList<MediaItem> list = LocationCameraDataService.imagesByGroup.get(groupTitle);
                list.add(imageItems.get(i));
                LocationCameraDataService.imagesByGroup.put(groupTitle, list);
            } else {
                ArrayList<MediaItem> list = new ArrayList<>();
                list.add(imageItems.get(i));
                LocationCameraDataService.imagesByGroup.put(groupTitle, list);
            }

        }

        // A LocationViewActivity is created directly only to call setData, which writes its static
        // mediaItems field; the instance launched below reads that same static list.
        LocationViewActivity albumViewActivity2 = new LocationViewActivity();
        albumViewActivity2.setData(LocationCameraDataService.imagesByLocation.get(map.get(position)));
        Intent intent = new Intent(this, LocationViewActivity.class);
        // The place name travels as the "name" extra and becomes the title of the next screen.
        intent.putExtra("name", map.get(position));
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Prunes in place: when an item's file no longer exists it is removed and j steps back, so
        // the item shifted into slot j is checked too. A place whose list is already empty is
        // removed; one emptied during this pass stays until the next resume. Any exception ends
        // the pass silently.
        try {
            ArrayList<String> map = new ArrayList<>();
            map.addAll(LocationCameraDataService.imagesByLocation.keySet());

            for (int i = 0; i < map.size(); i++) {
                ArrayList<MediaItem> items = LocationCameraDataService.imagesByLocation.get(map.get(i));
                Log.d("TAG", "onResume: " + map.get(i) + "   " + items.size());
                if (items.size() != 0) {
                    for (int j = 0; j < items.size(); j++) {
                        File file = new File(items.get(j).path);
                        if (!file.exists()) {
                            items.remove(j);
                            j--;
                        }
                    }
                } else {
                    LocationCameraDataService.imagesByLocation.remove(map.get(i));
                }
            }
        } catch (Exception e) {
        }

        // adapter exists only after LoadLocationsTask has run; its keys are rebuilt from the
        // pruned map so positions match onItemClick's lookup.
        if (this.adapter != null) {
            adapter.keys = new ArrayList<>();
            adapter.folders = LocationCameraDataService.imagesByLocation;
            adapter.keys.addAll(LocationCameraDataService.imagesByLocation.keySet());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Loading is shown in onPreExecute, doInBackground blocks until the service sets isLoaded, and
     * onPostExecute runs on the UI thread to bind the result.
     */
    public class LoadLocationsTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... strings) {
            // wait until the service has finished loading
            while (!LocationCameraDataService.isLoaded) {
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // The no-data text shows only when the map has no places; the adapter is created here,
            // which onResume relies on before it rebinds.
            progressBar.setVisibility(View.GONE);
            if (LocationCameraDataService.imagesByLocation.size() == 0)
                noDataText.setVisibility(View.VISIBLE);
            adapter = new FolderAdapter2(LocationDataActivity.this, LocationCameraDataService.imagesByLocation, LocationDataActivity.this);
            recyclerView.setAdapter(adapter);

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            noDataText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
