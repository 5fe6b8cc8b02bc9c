/*
 * Shows the list of moments, meaning media grouped by date, once background loading has finished.
 * A LoadMomentsTask shows the spinner, waits on a worker thread until
 * MomentDataService.isMomentsReady is set, then binds LoadDataService's two static maps to a
 * MomentAdapter2: date to media list, and date to an "images,videos" count string. Tapping a row
 * hands that date's list to ParticularMomentDataActivity through its static field and starts it
 * with "date" and "count" extras. On resume, a date flagged in AppState as edited or added is
 * reloaded from its stored JSON, its count string is rebuilt, and the adapter is refreshed.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;
import com.mivetec.pics.editor.photo.gallery.services.MomentDataService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.TreeMap;

import unnamed.MediaItem;
import com.google.gson.reflect.TypeToken;
import unnamed.DateComparator;
import unnamed.BackClickListener;
import com.google.gson.Gson;
import unnamed.MediaUtils;
import unnamed.ItemClickListener;
import unnamed.MomentAdapter2;
import unnamed.AppState;

/**
 * Holds no media data of its own: it reads the static maps in LoadDataService and writes to them
 * in onResume. It acts as its own ItemClickListener, so taps on adapter rows arrive in
 * onItemClick.
 */
public class MomentDataActivity extends AppCompatActivity implements ItemClickListener {
    public MomentAdapter2 momentAdapter;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public TextView titleText;
    public TextView emptyText;
    /**
     * Together with listType, parses the JSON list stored per date in default preferences; the
     * TypeToken keeps the ArrayList<MediaItem> element type that a plain class literal would lose
     * to erasure.
     */
    public Gson gson = new Gson();
    public Type listType = new TypeToken<ArrayList<MediaItem>>() {
    }.getType();

    /**
     * Runs in the usual AsyncTask order: onPreExecute shows the spinner and doInBackground waits
     * on a worker thread, then onPostExecute binds the adapter on the main thread. Its String
     * parameters and result carry no data.
     */
    public class LoadMomentsTask extends AsyncTask<String, String, String> {
        public LoadMomentsTask() {
        }

        @Override
        public String doInBackground(String... strs) {
            // wait until MomentDataService has finished
            while (!MomentDataService.isMomentsReady) {
            }
            // The result is ignored; onPostExecute reads the shared maps directly.
            return null;
        }

        @Override
        public void onPostExecute(String str) {
            Log.e("=>", "" + LoadDataService.sortedDateImages.size());
            // In this branch the shared map is replaced by a TreeMap ordered by DateComparator, so
            // every later reader sees dates in that comparator's order, including onItemClick,
            // which indexes into keySet. Both branches then build the adapter the same way.
            if (LoadDataService.sortedDateImages == null || LoadDataService.sortedDateImages.size() == 0) {
                TreeMap treeMap = new TreeMap(new DateComparator(MomentDataActivity.this));
                treeMap.putAll(LoadDataService.sortedDateImages);
                LoadDataService.sortedDateImages = treeMap;
                MomentDataActivity.this.progressBar.setVisibility(View.GONE);
                MomentDataActivity.this.momentAdapter = new MomentAdapter2(MomentDataActivity.this, LoadDataService.sortedDateImages, LoadDataService.countsByDate, MomentDataActivity.this);
                MomentDataActivity.this.recyclerView.setAdapter(MomentDataActivity.this.momentAdapter);
                // The empty-state label appears only when the map has no dates at all.
                if (LoadDataService.sortedDateImages.size() == 0) {
                    MomentDataActivity.this.emptyText.setVisibility(View.VISIBLE);
                } else {
                    MomentDataActivity.this.emptyText.setVisibility(View.GONE);
                }
                return;
            }
            MomentDataActivity.this.progressBar.setVisibility(View.GONE);
            MomentDataActivity.this.momentAdapter = new MomentAdapter2(MomentDataActivity.this, LoadDataService.sortedDateImages, LoadDataService.countsByDate, MomentDataActivity.this);
            MomentDataActivity.this.recyclerView.setAdapter(MomentDataActivity.this.momentAdapter);
            if (LoadDataService.sortedDateImages.size() == 0) {
                MomentDataActivity.this.emptyText.setVisibility(View.VISIBLE);
            } else {
                MomentDataActivity.this.emptyText.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            MomentDataActivity.this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns an adapter position into a date by taking the i-th key of sortedDateImages in
     * iteration order. The adapter must therefore list dates in that same order, or the wrong
     * moment opens.
     */
    @Override
    public void onItemClick(int i) {
        ParticularMomentDataActivity particularMomentDataActivity;
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(LoadDataService.sortedDateImages.keySet());
        // The instance is created only to call setMoments, which stores the list in a static
        // field; the activity that startActivity launches reads that static, not this object.
        ParticularMomentDataActivity particularMomentDataActivity2 = new ParticularMomentDataActivity();
        particularMomentDataActivity = particularMomentDataActivity2;
        particularMomentDataActivity.setMoments(LoadDataService.sortedDateImages.get(arrayList.get(i)));
        Intent intent = new Intent(this, ParticularMomentDataActivity.class);
        intent.putExtra("date", (String) arrayList.get(i));
        // countsByDate values are "images,videos" strings such as "4,1";
        // ParticularMomentDataActivity splits this extra on the comma.
        intent.putExtra("count", (String) LoadDataService.countsByDate.get(arrayList.get(i)));
        startActivity(intent);
    }

    /**
     * Sets a static flag read by MainActivity before the normal back handling finishes this
     * screen.
     */
    public void onBackPressed() {
        MainActivity.showRateDialog = true;
        super.onBackPressed();
    }

    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_moment_data);
        this.toolbar = (Toolbar) findViewById(R.id.moment_data_toolbar);
        setSupportActionBar(this.toolbar);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Finds the toolbar's TextView whose text equals the activity's title and gives it the
        // bundled bold font, black colour and 18sp, stopping at the first match. It runs before
        // the title is changed to "Moment", so it matches the title the activity started with.
        int i = 0;
        while (true) {
            if (i < this.toolbar.getChildCount()) {
                View childAt = this.toolbar.getChildAt(i);
                if ((childAt instanceof TextView)) {
                    TextView textView = (TextView) childAt;
                    Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.ProductSansBold));
                    if (textView.getText().equals(getTitle())) {
                        textView.setTypeface(createFromAsset);
                        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                        textView.setTextSize(18.0f);
                        break;
                    }
                    i++;
                } else {
                    i++;
                }
            } else {
                break;
            }
        }
        getSupportActionBar().setTitle("Moment");
        this.toolbar.setNavigationIcon(R.drawable.back);
        this.titleText = (TextView) this.toolbar.findViewById(R.id.txt_title);
        this.titleText.setText("Moment");
        this.progressBar = (ProgressBar) findViewById(R.id.progressbar);
        this.emptyText = (TextView) findViewById(R.id.txt_no_moments);
        this.emptyText.setVisibility(View.GONE);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerview_moment_data);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // Started only after progressBar, emptyText and recyclerView are assigned, because both
        // onPreExecute and onPostExecute use them.
        new LoadMomentsTask().execute(new String[0]);
        this.toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }

    public void onResume() {
        ArrayList arrayList;
        super.onResume();
        try {
            // A non-empty AppState.pendingDate marks a moment changed on another screen. That
            // date's entry is brought up to date only if momentUpdated or momentAdded is also set.
            if (!AppState.pendingDate.equalsIgnoreCase("")) {
                if (AppState.momentUpdated || AppState.momentAdded) {
                    // A stored JSON list for the date takes priority and replaces the in-memory
                    // list. An empty preference means the list already in sortedDateImages is
                    // recounted as it is.
                    if (!MediaUtils.getDefaultPreference(getApplicationContext(), AppState.pendingDate).equals("")) {
                        arrayList = (ArrayList) this.gson.fromJson(MediaUtils.getDefaultPreference(getApplicationContext(), AppState.pendingDate), this.listType);
                        LoadDataService.sortedDateImages.put(AppState.pendingDate, arrayList);
                    } else {
                        arrayList = LoadDataService.sortedDateImages.get(AppState.pendingDate);
                    }
                    int i2 = 0;
                    int i3 = 0;
                    // Items with mediaType 1 go into the first count and all others into the
                    // second. For example, types 1, 1 and 3 give the stored string "2,1".
                    for (int i4 = 0; i4 < arrayList.size(); i4++) {
                        if (((MediaItem) arrayList.get(i4)).mediaType == 1) {
                            i2++;
                        } else {
                            i3++;
                        }
                    }
                    LoadDataService.countsByDate.put(AppState.pendingDate, i2 + "," + i3);
                }
                // The pending state is cleared whether or not it was applied, so each pending date
                // is handled at most once.
                AppState.pendingDate = "";
                AppState.momentUpdated = false;
                AppState.momentAdded = false;
            }
            // Any exception in this method is discarded silently, which also skips this refresh.
            if (this.momentAdapter != null) {
                this.momentAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns true as soon as any network reported by ConnectivityManager is in the CONNECTED
     * state. It returns false when the service is unavailable or the network array is null.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo state : allNetworkInfo) {
                    if (state.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
