/*
 * Shows collage date groups taken from the shared CameraDataService.imagesByDate map. onCreateView
 * inflates the layout and finds the views. onActivityCreated, which runs after it, sets a linear
 * layout manager and posts a LoadCollageTask to run 10 ms later. The task waits on a background
 * thread until the service reports its data as loaded, then removes entries whose files no longer
 * exist and drops dates left empty. Back on the UI thread it either shows the empty text or
 * attaches a MomentAdapter, and it loads a banner when there are many groups.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.customview.CustomTextView;
import com.mivetec.pics.editor.photo.gallery.services.CameraDataService;

import java.io.File;
import java.util.ArrayList;

public class CollageFragment extends Fragment implements
ItemClickListener {

    public RecyclerView recyclerView;
    public MomentAdapter collageAdapter;
    public Toolbar toolbar;
    public CustomTextView emptyText;
    public FrameLayout adContainer;
    public ProgressBar progressBar;
    public View rootView;
    public AdManager adManager;

    public CollageFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Debug log of whether CameraDataService appears among the running services; the result
        // drives nothing else here.
        Log.d("TAG", "init:service " + isMyServiceRunning(CameraDataService.class));

        // Only the text is set here; LoadCollageTask decides whether the empty view is shown.
        emptyText.setText("Collage not found");
        // use a linear layout manager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // The Handler is created on the main thread during this callback, so the AsyncTask is also
        // executed from the main thread, as AsyncTask.execute requires.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new LoadCollageTask().execute();
            }
        }, 10);

    }

    /**
     * Walks every running service the system reports, with no limit because of Integer.MAX_VALUE,
     * and compares fully qualified class names.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Kept for onPostExecute, which loads the banner through it.
        adManager = AdManager.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These lookups fill the view fields that onActivityCreated and LoadCollageTask
        // dereference, which works because onCreateView runs first.
        rootView = inflater.inflate(R.layout.activity_image_collage, container, false);
        adContainer = (FrameLayout) rootView.findViewById(R.id.ad_view_container);
        toolbar = (Toolbar) rootView.findViewById(R.id.collage_data_toolbar);
        progressBar = rootView.findViewById(R.id.progressbar);
        recyclerView = rootView.findViewById(R.id.recyclerview_collage);
        emptyText = rootView.findViewById(R.id.txt_nodata);
        return rootView;
    }

    @Override
    public void onItemClick(int position) {

    }

    public class LoadCollageTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... strings) {
            // Spins on this thread until CameraDataService sets dataLoaded; the map is read only
            // after that.
            while (!CameraDataService.dataLoaded) {
            }

            // Iterates over a copy of the keys so the loop can remove map entries without walking
            // the live key set.
            ArrayList<String> keys = new ArrayList<>(CameraDataService.imagesByDate.keySet());

            for (int i = 0; i < keys.size(); i++) {
                ArrayList<MediaItem> images = CameraDataService.imagesByDate.get(keys.get(i));
                // After a removal, j is decremented so that the element shifted into slot j is
                // checked next. For example, with [a, b, c] and a missing, a is removed, j goes to
                // -1 and then 0, and b is checked.
                for (int j = 0; j < images.size(); j++) {
                    if (!(new File(images.get(j).path).exists())) {
                        images.remove(j);
                        j--;
                    }
                }

                // The list was edited in place; a date keeps its entry only while at least one
                // file still exists, otherwise the key is removed.
                if (images.size() != 0)
                    CameraDataService.imagesByDate.put(keys.get(i), images);
                else
                    CameraDataService.imagesByDate.remove(keys.get(i));
            }

            return null;
        }

        @Override
        public void onPostExecute(String s) {

            progressBar.setVisibility(View.GONE);

            Log.d("Collage -----> ", String.valueOf(CameraDataService.imagesByDate.size()));
            // The size counts date groups, not images, so the empty text appears only when every
            // group was removed.
            if (CameraDataService.imagesByDate.size() == 0) {
                emptyText.setVisibility(View.VISIBLE);
            } else {
                collageAdapter = new MomentAdapter(getActivity(), CameraDataService.imagesByDate, CollageFragment.this);
                recyclerView.setAdapter(collageAdapter);
            }

            // The banner loads only with at least 9 date groups; for example, 8 groups show no ad.
            if (CameraDataService.imagesByDate.size() >= 9) {
                adManager.loadBanner(getActivity(), adContainer);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            emptyText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

}
