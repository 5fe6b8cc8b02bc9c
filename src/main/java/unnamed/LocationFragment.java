/*
 * Fragment that lists photo locations in a four-column grid, reading and editing the static maps
 * of LocationCameraDataService. After the activity is created it posts a short-delayed
 * PermissionCheckRunnable; LocationLoadTask, which takes such a runnable, waits until the service
 * reports it has loaded, then hides the progress bar, may load a banner and installs a
 * FolderAdapter2. onResume drops missing files and empty locations from the shared map and
 * refreshes the adapter. A click sorts that location's photos newest first, groups them by day
 * label into imagesByGroup and opens LocationViewActivity.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.LocationViewActivity;
import com.mivetec.pics.editor.photo.gallery.customview.CustomTextView;
import com.mivetec.pics.editor.photo.gallery.services.LocationCameraDataService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class LocationFragment extends Fragment implements ItemClickListener {
    public FolderAdapter2 adapter;
    public AdManager cacheHelper;
    public FrameLayout adContainer;
    public View rootView;
    public LottieAnimationView progressAnimation;

    public ProgressBar progressBar;

    public RecyclerView recyclerView;
    public CustomTextView emptyText;
    public Toolbar toolbar;
    /**
     * Static, so code outside the fragment can post to it. It is reassigned in onActivityCreated,
     * so it holds the callback of the most recently created fragment until that fragment is destroyed.
     */
    public static Handler uiHandler;
    /**
     * Handler created by this instance, kept so onDestroy can drop its messages and clear the
     * static field only while it still points here.
     */
    private Handler ownUiHandler;

    /**
     * Returns "Today" or "Yesterday" when the timestamp falls on the current or previous calendar
     * day in the default time zone; both other branches use the same pattern, so older dates
     * always show weekday, month, day and year.
     */
    public static String getDateLabel(long mDate) {
        String today = "";
        Calendar cal =Calendar.getInstance();
        cal.setTimeInMillis(mDate);
        Calendar now = Calendar.getInstance();
        Calendar yesterday = (Calendar) now.clone();
        // Calendar.add rolls month and year over, so on the first of a month yesterday is the last
        // day of the previous month.
        yesterday.add(Calendar.DATE, -1);
        // Comparing day, month and year rather than milliseconds makes any time within the same
        // day match.
        if (now.get(Calendar.DATE) == cal.get(Calendar.DATE) &&
                now.get(Calendar.MONTH) == cal.get(Calendar.MONTH) &&
                now.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
            today = "Today";
        } else if(yesterday.get(Calendar.DATE) == cal.get(Calendar.DATE) &&
                yesterday.get(Calendar.MONTH) == cal.get(Calendar.MONTH) &&
                yesterday.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
                today = "Yesterday";
        }else if(now.get(Calendar.YEAR) == cal.get(Calendar.YEAR))
            today = DateFormat.format("EEEE, MMM dd yyyy", cal).toString();
        else
            today = DateFormat.format("EEEE, MMM dd yyyy", cal).toString();
        return today;
    }
    /**
     * Position i indexes the key set of imagesByLocation in its iteration order, which must be the
     * order the adapter built its keys from the same map; an out-of-range i throws.
     */
    @Override
    public void onItemClick(final int i) {
        final ArrayList<String> keys = new ArrayList<>();
        SimpleDateFormat simpleDateFormat;
        keys.addAll(LocationCameraDataService.imagesByLocation.keySet());
        // imagesByGroup is replaced, not cleared, so each click discards the grouping built for
        // the previous location.
        LocationCameraDataService.imagesByGroup=new LinkedHashMap<>();
        ArrayList<MediaItem> mediaItems=LocationCameraDataService.imagesByLocation.get(keys.get(i));
        // Sorts the shared list in place, so the map entry itself ends up newest first; comparing
        // s to f gives descending modification time, and a missing file reports 0 and sorts last.
        Collections.sort(mediaItems, new Comparator<MediaItem>() {
            @Override
            public int compare(MediaItem fo, MediaItem so) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(new File(fo.path).lastModified());
                Date f =calendar.getTime();
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis(new File(so.path).lastModified());
                Date s =calendar2.getTime();
                return s.compareTo(f);
            }
        });
        String d ="";
        // Items arrive newest first and imagesByGroup is a LinkedHashMap, so day groups are
        // inserted newest day first and each group stays newest first.
        for(int j=0;j<mediaItems.size();j++) {
            // The formatted string d is only written to the log; grouping uses the label from
            // getDateLabel.
            simpleDateFormat=new SimpleDateFormat("EEEE, MMM dd yyyy");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(new File(mediaItems.get(j).path).lastModified());
            Date f =calendar.getTime();
            d=simpleDateFormat.format(f);
            String date = getDateLabel(new File(mediaItems.get(j).path).lastModified());
            Log.d("TAG", "onItemClick:date "+ date+"   "+d);
            // Today's photos share one key and yesterday's another; older photos share a key only
            // when they have the same calendar date.
            if (LocationCameraDataService.imagesByGroup.containsKey(date)) {
                ArrayList<MediaItem> items=LocationCameraDataService.imagesByGroup.get(date);
                items.add(mediaItems.get(j));
                LocationCameraDataService.imagesByGroup.put(date,items);
            } else {
                ArrayList<MediaItem> items=new ArrayList<>();
                items.add(mediaItems.get(j));
                LocationCameraDataService.imagesByGroup.put(date,items);
            }
        }
        // setData receives the sorted list of the clicked location, while the intent carries only
        // its name under "name".
        LocationViewActivity data=new LocationViewActivity();
        data.setData(LocationCameraDataService.imagesByLocation.get(keys.get(i)));
        Intent intent = new Intent(getContext(), LocationViewActivity.class);
        intent.putExtra("name",keys.get(i));
        startActivity(intent);

    }
    /**
     * Relies on onCreateView having already assigned emptyText and recyclerView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        emptyText.setText("Location not found");
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // A Handler created with no arguments binds to the calling thread's looper, here the main
        // thread, and defers the permission check by 10 ms instead of running it inline.
        new Handler().postDelayed(new PermissionCheckRunnable(this), 10);
        ownUiHandler = new Handler(new FragmentHandlerCallback(this));
        LocationFragment.uiHandler = ownUiHandler;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Kept for LocationLoadTask, which loads the banner through it.
        cacheHelper = AdManager.getInstance(getContext());
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ownUiHandler != null) {
            // Passing null removes every pending callback and message of this handler, so none
            // reach a destroyed fragment.
            ownUiHandler.removeCallbacksAndMessages(null);
            // A newer fragment may already have replaced the static handler; only this instance's
            // own handler is cleared.
            if (LocationFragment.uiHandler == ownUiHandler) {
                LocationFragment.uiHandler = null;
            }
            ownUiHandler = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        View inflate = inflater.inflate(R.layout.activity_image_location, viewGroup, false);
        rootView = inflate;
        adContainer = (FrameLayout) inflate.findViewById(R.id.ad_view_container);
        this.toolbar = (Toolbar) this.rootView.findViewById(R.id.collage_data_toolbar);
        progressAnimation = this.rootView.findViewById(R.id.progressbar);
        this.progressBar = (ProgressBar) this.rootView.findViewById(R.id.progressbar1);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recyclerview_collage);
        this.emptyText = (CustomTextView) this.rootView.findViewById(R.id.txt_nodata);
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception, such as a null map or list, aborts the pruning but not the adapter
        // refresh below.
        try {
            // Keys are copied first so that removing a map entry inside the loop does not break
            // the iteration.
            ArrayList<String> stringArrayList = new ArrayList<>();
            stringArrayList.addAll(LocationCameraDataService.imagesByLocation.keySet());
            for (int i = 0; i < stringArrayList.size(); i++) {
                ArrayList<MediaItem> mediaItemList = LocationCameraDataService.imagesByLocation.get(stringArrayList.get(i));
                Log.d("TAG", "onResume: " + stringArrayList.get(i) + "   " + mediaItemList.size());
                if (mediaItemList.size() != 0) {
                    for (int j = 0; j < mediaItemList.size(); j++) {
                        File file = new File(mediaItemList.get(j).path);
                        if (!file.exists()) {
                            mediaItemList.remove(j);
                            // Stepping j back after a removal makes the element that shifted into
                            // slot j get checked too.
                            j--;
                        }
                    }
                } else {
                    // Only lists that were already empty are removed; a list emptied by pruning in
                    // this pass stays until the next resume.
                    LocationCameraDataService.imagesByLocation.remove(stringArrayList.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // adapter stays null until LocationLoadTask finishes, so a resume before that skips the
        // refresh.
        if (adapter != null) {
            HashMap<String, ArrayList<MediaItem>> hashMap = LocationCameraDataService.imagesByLocation;
            // Keys are rebuilt from the pruned map so positions match the entries that remain.
            adapter.keys = new ArrayList<>();
            adapter.folders = hashMap;
            adapter.keys.addAll(hashMap.keySet());
            adapter.notifyDataSetChanged();
        }
    }

    public class LocationLoadTask extends AsyncTask<String, Integer, String> {
        public LocationLoadTask(PermissionCheckRunnable runnable) {
        }

        /**
         * Runs off the main thread and returns only once isLoaded is true; the null result is
         * ignored by onPostExecute.
         */
        @Override
        public String doInBackground(String... strings) {
            // Wait until the service has finished loading the location data
            while (!LocationCameraDataService.isLoaded) {

            }
            return null;
        }

        @Override
        public void onPostExecute(String str) {
            // Nine or more locations is the threshold for requesting a banner into adContainer.
            if (LocationCameraDataService.imagesByLocation.size() >= 9) {
                cacheHelper.loadBanner(getActivity(), adContainer);
            }
            progressBar.setVisibility(View.GONE);
            if (LocationCameraDataService.imagesByLocation.size() == 0) {
                emptyText.setVisibility(View.VISIBLE);
            }
            // The adapter receives the shared map itself, and item clicks come back to this
            // fragment through onItemClick.
            adapter = new FolderAdapter2(getActivity(), LocationCameraDataService.imagesByLocation, LocationFragment.this);
            recyclerView.setAdapter(adapter);
        }

        /**
         * Runs on the main thread before doInBackground, hiding the empty text that onPostExecute
         * may show again.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            emptyText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
