/*
 * Shows the user's favourite photos and videos in a three-column grid with drag selection.
 * onCreate subscribes to MediaEvent items on a shared event subject, onCreateView wires up the
 * views and touch listener, and onResume starts a MediaLoadTask when storage permission is
 * present. The task waits for LoadDataService's image list, keeps the favourites and adds
 * favourite videos from MediaStore. On the main thread it then swaps the result into mediaList,
 * adds a banner or an extra grid item, and installs a new adapter. Tapping an item opens
 * FavFullImageViewActivity for a result, and a returned update flag triggers a reload.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.FavFullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.customview.CustomTextView;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MediaGridFragment extends Fragment implements ItemClickListener, ItemLongClickListener {
    /**
     * Static, so the latest grid adapter can be reached from outside this fragment; it is replaced
     * each time a load completes.
     */
    public static GallerySelectionAdapter adapter;
    /**
     * Replaced as a whole by each load's result in onPostExecute; on tap it is handed to the
     * viewer activity through a static field.
     */
    public ArrayList<MediaItem> mediaList = new ArrayList<>();
    private MediaLoadTask loadTask;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public LottieAnimationView mLottieAnimationView;
    /**
     * Created in onCreateView and attached to the RecyclerView in onActivityCreated;
     * onItemLongClick arms it to begin a selection.
     */
    public DragSelectTouchListener touchListener;

    public View rootView;
    public ProgressBar progressBar;
    public CustomTextView txt_nodata;

    public FrameLayout adContainer;
    public AdManager adManager;

    /**
     * Runtime permission checks apply only from API 23, so older versions return true; a result of
     * 0 from checkSelfPermission means PERMISSION_GRANTED.
     */
    public boolean hasStoragePermission() {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || (!(ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0));
    }

    @Override
    public void onItemClick(int position) {
        new FavFullImageViewActivity();
        // The list goes to the viewer through a static field rather than the intent, so the viewer
        // sees whatever mediaList holds at launch.
        FavFullImageViewActivity.mediaList = this.mediaList;
        AppState.isPrivate = false;
        Intent intent = new Intent(getContext(), FavFullImageViewActivity.class);
        intent.putExtra("position", position);
        // Request code 1230 is matched in onActivityResult to decide whether to reload.
        startActivityForResult(intent, 1230);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so recyclerView and touchListener are already
        // assigned here.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        this.recyclerView.addOnItemTouchListener(this.touchListener);
        this.recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a reload happens only when the viewer returned the isUpdate
        // extra set to true.
        if (requestCode == 1230 && resultCode == -1 && data != null && data.getBooleanExtra("isUpdate", false)) {
            // Calling onResume directly reuses its guarded load, which starts a new task unless
            // one is still running.
            onResume();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad manager is fetched once here and used in onPostExecute to load a banner.
        adManager = AdManager.getInstance(getContext());
        setHasOptionsMenu(true);

        MemoryCacheHolder bus = MemoryCacheHolder.getInstance();
        // Events are delivered on the main thread, and distinct() drops any event equal to one
        // already delivered on this subscription.
        Subscription subscription = MemoryCacheHolder.getInstance().subject
                .ofType(MediaEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinct()
                .subscribe(new MediaEventHandler(this), new MediaEventErrorHandler(this));

        // Subscriptions are kept per class name so they can be released together later
        if (bus.subscriptionMap == null) {
            bus.subscriptionMap = new HashMap<>();
        }
        // Keying by the class name makes every instance of this fragment add to the same
        // CompositeSubscription.
        String key = MediaGridFragment.class.getName();
        if (bus.subscriptionMap.get(key) != null) {
            bus.subscriptionMap.get(key).add(subscription);
        } else {
            CompositeSubscription subscriptions = new CompositeSubscription();
            subscriptions.add(subscription);
            bus.subscriptionMap.put(key, subscriptions);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.activity_image_location, container, false);
        this.adContainer = this.rootView.findViewById(R.id.ad_view_container);
        this.toolbar = this.rootView.findViewById(R.id.collage_data_toolbar);
        this.mLottieAnimationView = this.rootView.findViewById(R.id.progressbar);
        this.progressBar = this.rootView.findViewById(R.id.progressbar1);
        this.recyclerView = this.rootView.findViewById(R.id.recyclerview_collage);
        this.txt_nodata = this.rootView.findViewById(R.id.txt_nodata);
        // A new touch listener is created for each view, so a recreated view starts with fresh
        // selection state.
        this.touchListener = new DragSelectTouchListener();
        this.touchListener.selectionListener = MetricsStateListener.INSTANCE;
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasStoragePermission() && (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED)) {
            // THREAD_POOL_EXECUTOR runs this task alongside other AsyncTasks rather than on the
            // default serial queue. The handler argument is ignored. Only one load runs at a time.
            loadTask = new MediaLoadTask(null);
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public class MediaLoadTask extends AsyncTask<String, String, String> {
        /**
         * Collects the results of one run; it is filled on the worker thread and read on the main
         * thread after the run ends.
         */
        private ArrayList<MediaItem> loaded;

        public MediaLoadTask(MediaEventHandler handler) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Each run starts from a new list, so a reload does not append to earlier results. The
            // adapter and mediaList keep the old list until onPostExecute.
            loaded = new ArrayList<>();
            MediaGridFragment.this.txt_nodata.setVisibility(View.GONE);
            MediaGridFragment.this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(String... strings) {
            // Waits until LoadDataService has finished loading
            while (!LoadDataService.loadComplete) {
            }
            // An exception outside the per-item catches ends the scan, and whatever was collected
            // up to that point is kept.
            try {
                Log.d("TAG", "doInBackground:231333131 " + LoadDataService.loadComplete);
                // Each image in LoadDataService.allImages is kept only if MediaUtils reports its
                // path as a favourite; a failure on one image is logged and that image is skipped.
                for (int j = 0; j < LoadDataService.allImages.size(); j++) {
                    try {
                        if (MediaUtils.isFavorite(getContext(), LoadDataService.allImages.get(j).path)) {
                            loaded.add(LoadDataService.allImages.get(j));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Videos are queried straight from MediaStore, newest first by datetaken. A video
                // is added with mediaType 2 only if its file exists on disk and it is a favourite.
                String[] columns = {"_data", "title", "date_modified", "bucket_display_name"};
                Cursor fileCursor = MediaGridFragment.this.getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null, "datetaken DESC");
                if (fileCursor != null) {
                    try {
                    while (fileCursor.moveToNext()) {
                        String itemUri = fileCursor.getString(fileCursor.getColumnIndex(columns[0]));
                        String itemTitle = fileCursor.getString(fileCursor.getColumnIndex(columns[1]));
                        // Rows are sorted by datetaken, but the value stored on each item is
                        // date_modified.
                        String itemTakenDate = fileCursor.getString(fileCursor.getColumnIndex(columns[2]));
                        fileCursor.getString(fileCursor.getColumnIndex(columns[3]));
                        File file = new File(itemUri);
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.path = itemUri;
                        if (file.exists()) {
                            try {
                                if (MediaUtils.isFavorite(getContext(), itemUri)) {
                                    MediaItem item = new MediaItem();
                                    item.path = itemUri;
                                    item.title = itemTitle;
                                    item.mediaType = 2;
                                    item.dateModified = itemTakenDate;
                                    if (new File(itemUri).exists()) {
                                        loaded.add(item);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    } finally {
                        // The finally block closes the cursor even when reading a row throws.
                        fileCursor.close();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            // Runs on the main thread, so replacing the list and changing views is allowed here.
            MediaGridFragment.this.mediaList = loaded;
            MediaGridFragment.this.progressBar.setVisibility(View.GONE);
            // An empty result shows the no-data text, which onPreExecute had hidden.
            if (MediaGridFragment.this.mediaList.size() == 0) {
                MediaGridFragment.this.txt_nodata.setVisibility(View.VISIBLE);
            }
            if (MediaGridFragment.this.mediaList != null) {
                // With 9 or more items a banner is loaded into adContainer. With 4 to 8 items an
                // extra MediaItem of viewType 2 is inserted at index 3; for example, 5 items
                // become 6, with the new item in fourth place. Fewer than 4 items get neither.
                if (MediaGridFragment.this.mediaList.size() >= 9)
                    adManager.loadBanner(MediaGridFragment.this.getActivity(), MediaGridFragment.this.adContainer);
                else if (MediaGridFragment.this.mediaList.size() >= 4) {
                    MediaItem MediaItem = new MediaItem();
                    MediaItem.viewType = 2;
                    MediaGridFragment.this.mediaList.add(3, MediaItem);
                }
            }
            // A new adapter is built for every load, with this fragment serving as both the click
            // and the long-click listener.
            MediaGridFragment.adapter = new GallerySelectionAdapter(MediaGridFragment.this.getActivity(), MediaGridFragment.this.mediaList, MediaGridFragment.this, MediaGridFragment.this);
            MediaGridFragment.this.recyclerView.setAdapter(adapter);
        }
    }

    // Starts a drag selection at the long-pressed position
    @Override
    public void onItemLongClick(int position) {
        // start, end, lastStart and lastEnd all get the same position, so the selection begins as
        // that single item and grows as the drag moves.
        DragSelectTouchListener listener = this.touchListener;
        listener.isActive = true;
        listener.start = position;
        listener.end = position;
        listener.lastStart = position;
        listener.lastEnd = position;
    }
}
