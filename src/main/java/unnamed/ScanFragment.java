/*
 * Shows the moments list. When the view is ready, it posts StoragePermissionRunnable after 10 ms.
 * ScanTask waits for MomentDataService, gathers the date keys from
 * LoadDataService.sortedDateImages, sorts them with DateStringComparator, puts the ad keys back in
 * place and gives keys and moments to MomentAdapter2. keys and moments share one order, which
 * onItemClick relies on to map a row to its moment.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.ParticularMomentDataActivity;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;
import com.mivetec.pics.editor.photo.gallery.services.MomentDataService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

/**
 * The moments screen shown inside MainActivity: the moments that MomentDataService groups, ordered
 * by date, each opening ParticularMomentDataActivity.
 */
public class ScanFragment extends Fragment implements ItemClickListener {
    public View rootView;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView emptyText;
    /**
     * Replaced, not cleared, after each scan; it stays empty until the first scan finishes.
     */
    public ArrayList<String> keys = new ArrayList<>();
    public LinkedHashMap<String, ArrayList<MediaItem>> moments = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_moment_data, container, false);
        // The activity layout is reused, so its own toolbar is hidden here.
        rootView.findViewById(R.id.moment_data_toolbar).setVisibility(View.GONE);
        progressBar = rootView.findViewById(R.id.progressbar);
        emptyText = rootView.findViewById(R.id.txt_no_moments);
        recyclerView = rootView.findViewById(R.id.recyclerview_moment_data);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Posted 10 ms later on the current thread's message queue instead of running at once.
        new Handler().postDelayed(new StoragePermissionRunnable(this), 10);
    }

    /**
     * Back from a moment or its editor, the rows show the edited titles and counts, as
     * MomentDataActivity.onResume does.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null until the first scan finishes, so the check avoids a
        // NullPointerException.
        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Position i is the i-th key of the sorted moments, the same order the adapter lists.
     */
    @Override
    public void onItemClick(int i) {
        // The list is handed over before startActivity through setMoments, called on a new
        // instance that is never shown.
        new ParticularMomentDataActivity().setMoments(moments.get(keys.get(i)));
        Intent intent = new Intent(getActivity(), ParticularMomentDataActivity.class);
        intent.putExtra("date", keys.get(i));
        intent.putExtra("count", LoadDataService.countsByDate.get(keys.get(i)));
        startActivity(intent);
    }

    /**
     * Waits for MomentDataService, then lists its moments sorted by the date after the "/".
     */
    public class ScanTask extends AsyncTask<String, String, String> {
        public ScanTask(Object unused) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(String... strings) {
            // Spins on the worker thread until MomentDataService.isMomentsReady becomes true; the
            // returned value is not used.
            while (!MomentDataService.isMomentsReady) {
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            progressBar.setVisibility(View.GONE);
            // Only keys containing "/" are dates; the "abc" ad keys and any other keys are skipped
            // here.
            keys = new ArrayList<>();
            for (String key : LoadDataService.sortedDateImages.keySet()) {
                if (key.contains("/")) keys.add(key);
            }
            Collections.sort(keys, new DateStringComparator(ScanFragment.this));
            // The service's empty ad rows ("abc" + n, before its n-th moment) keep their places.
            for (int n = keys.size() - 1; n >= 0; n--) {
                // Going from the highest n down keeps the lower indexes valid. With dates d0, d1,
                // d2 and abc0, abc2 present, inserting abc2 at 2 and then abc0 at 0 gives abc0,
                // d0, d1, abc2, d2.
                if (LoadDataService.sortedDateImages.containsKey("abc" + n)) keys.add(n, "abc" + n);
            }
            // LinkedHashMap keeps insertion order, so the adapter's rows follow keys.
            moments = new LinkedHashMap<>();
            for (String key : keys) {
                moments.put(key, LoadDataService.sortedDateImages.get(key));
            }
            // Shown only when no dated key was found, since ad keys are inserted only before
            // existing dates.
            emptyText.setVisibility(keys.isEmpty() ? View.VISIBLE : View.GONE);
            recyclerView.setAdapter(new MomentAdapter2(getActivity(), moments, LoadDataService.countsByDate, ScanFragment.this));
        }
    }
}
