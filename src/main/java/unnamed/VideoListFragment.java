/*
 * Shows video folders in a two-column grid and opens a folder's videos on tap. onCreateView must
 * run first, because setupList, called from onActivityCreated, uses the views it binds.
 * LoadVideosTask waits in the background until VideoDataService.loaded is true, then on the main
 * thread copies the static allVideos into videoItems and builds the adapter. The static lists and
 * currentAdapter are shared by every instance, and onResume prunes deleted files from them.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;
import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.VideoViewActivity;
import com.mivetec.pics.editor.photo.gallery.customview.CustomTextView;
import com.mivetec.pics.editor.photo.gallery.services.VideoDataService;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class VideoListFragment extends Fragment implements ItemClickListener, ItemLongClickListener {
    public static FolderAdapter currentAdapter;
    public static LinkedHashMap<String, ArrayList<MediaItem>> folderVideos = new LinkedHashMap<>();
    public static ArrayList<Category> allVideos = new ArrayList<>();
    public DragSelectTouchListener gestureListener;
    public View rootView;
    public FrameLayout adContainer;
    public Toolbar toolbar;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public CustomTextView emptyText;
    public ArrayList<Category> videoItems = new ArrayList<>();

    public class LoadVideosTask extends AsyncTask<String, String, String> {
        public LoadVideosTask() {
        }

        @Override
        public String doInBackground(String... strArr) {
            // Waits until the video scan service has finished loading
            while (!VideoDataService.loaded) {}
            return null;
        }

        @Override
        public void onPostExecute(String str) {
            // Exceptions here are printed and swallowed, so the grid may stay without an adapter.
            try {
                VideoListFragment.this.progressBar.setVisibility(View.GONE);
                if (VideoListFragment.allVideos.size() == 0) {
                    VideoListFragment.this.emptyText.setVisibility(View.VISIBLE);
                }
                // videoItems is emptied first, so the folders replace any earlier ones.
                VideoListFragment.this.videoItems.clear();
                VideoListFragment.this.videoItems.addAll(VideoListFragment.allVideos);
                // A level-2 header Category is put in front only when the list is non-empty and
                // does not already start with one. So three folders become four items, and an
                // empty list stays empty.
                if (!(videoItems.size() < 1 || videoItems.get(0).level == 2)) {
                    Category albumCategory = new Category();
                    albumCategory.level = 2;
                    videoItems.add(0, albumCategory);
                }

                // videoItems is empty here only when allVideos was, so this recomputes the
                // visibility from the final list.
                if (videoItems.size() != 0) {
                    emptyText.setVisibility(View.GONE);
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                }

                videoItems.size();
                // The fragment serves as both the click and the long-click listener.
                currentAdapter = new FolderAdapter(getActivity(), 2, videoItems, VideoListFragment.this, VideoListFragment.this);
                recyclerView.setAdapter(VideoListFragment.currentAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background wait starts.
            emptyText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void setupList() {
        gestureListener = new DragSelectTouchListener();
        gestureListener.selectionListener = ImageSelectionListener.INSTANCE;
        emptyText.setText("Video not found");
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.addOnItemTouchListener(gestureListener);
        recyclerView.setLayoutManager(layoutManager);
        // Uses the thread pool rather than the default serial executor, so the wait does not block
        // other AsyncTasks.
        LoadVideosTask albumTask = new LoadVideosTask();
        albumTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    @Override
    public void onItemClick(int position) {
        // Positions beyond the list are ignored. The activity is started with the folder name
        // under "name" and request code 1010, so the result goes to the host activity's
        // onActivityResult.
        if (videoItems != null && videoItems.size() > position) {
            new VideoViewActivity().setData(videoItems.get(position).children);
            Intent intent = new Intent(getContext(), VideoViewActivity.class);
            intent.putExtra("name", videoItems.get(position).name);
            getActivity().startActivityForResult(intent, 1010);
            // The ad block runs only while AdCounter.count is 0 and then raises the count. If the
            // ad is not ready, a load starts instead of a show.
            if (AdCounter.count == 0) {
                InterstitialAd interstitialAd = MediaUtils.interstitialAd;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    MediaUtils.loadInterstitialAd(getContext());
                }
                AdCounter.count++;
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        setupList();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.activity_image_collage, viewGroup, false);
        adContainer = rootView.findViewById(R.id.ad_view_container);
        toolbar = rootView.findViewById(R.id.collage_data_toolbar);
        progressBar = rootView.findViewById(R.id.progressbar);
        recyclerView = rootView.findViewById(R.id.recyclerview_collage);
        emptyText = rootView.findViewById(R.id.txt_nodata);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drop videos whose files were deleted, then empty folders
        for (int size = 0; size < allVideos.size(); size++) {
            ArrayList<MediaItem> arrayList = allVideos.get(size).children;
            for (int i = arrayList.size() - 1; i >= 0; i--) {
                if (!new File(arrayList.get(i).path).exists()) {
                    arrayList.remove(i);
                }
            }
        }
        for (int size2 = allVideos.size() - 1; size2 >= 0; size2--) {
            if (allVideos.get(size2).children.size() == 0) {
                allVideos.remove(size2);
            }
        }
        // When every folder was removed, the adapter is not updated and keeps its last items.
        if (!(currentAdapter == null || allVideos == null || allVideos.size() == 0)) {
            currentAdapter.setItems(allVideos);
        }
        if (videoItems.size() != 0) {
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemLongClick(int i) {
        // Starts a drag selection by setting scrollRequested and copying the pressed position into
        // each of the listener's position fields.
        gestureListener.scrollRequested = true;
        gestureListener.scrollPosition = i;
        gestureListener.anchorPosition = i;
        gestureListener.targetPosition = i;
        gestureListener.topOffset = i;
    }
}
