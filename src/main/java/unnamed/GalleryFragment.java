/*
 * Shows media items in one RecyclerView, filtered by a stored tab (photos, videos or all) and
 * ordered by a stored sort type and order. When showCombined is set, each tab becomes a grid of
 * date headers, each followed by that date's items, through PhotoGalleryAdapter; otherwise a flat
 * grid goes through GalleryAdapter. onCreateView builds the view and starts LoadMediaTask, which
 * waits in the background for the static loaded flags of LoadDataService and VideoDataService and
 * then calls refreshAdapter on the main thread. The media lists, the current adapters and
 * SelectionState are static, shared with the drag-selection listener and with the viewer
 * activities this fragment opens.
 */
package unnamed;

import com.google.gson.Gson;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.FullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;
import com.mivetec.pics.editor.photo.gallery.activity.VideoFullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.customview.RecyclerViewScroll;
import com.mivetec.pics.editor.photo.gallery.services.CameraDataService;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;
import com.mivetec.pics.editor.photo.gallery.services.MomentDataService;
import com.mivetec.pics.editor.photo.gallery.services.VideoDataService;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class GalleryFragment extends Fragment implements ItemClickListener, MediaListCallback, MediaItemTapListener {
    /**
     * Read from MediaUtils.isShowLabel. True selects the date-grouped PhotoGalleryAdapter layouts
     * in refreshAdapter and makes the drag listener act on gridAdapter; false selects flat
     * GalleryAdapter grids and listAdapter.
     */
    public boolean showCombined;
    /**
     * Holds the decoration added for the current grouped grid, so refreshAdapter can remove it
     * before adding one bound to the new adapter.
     */
    public GridSpacingDecoration itemDecoration;
    /**
     * Rebuilt by refreshAdapter as one DateHeader per date label followed by that date's sorted
     * items; photoItems has the same shape.
     */
    public List<Object> videoItems = new ArrayList();
    public List<Object> photoItems = new ArrayList();

    public DragSelectTouchListener touchListener;

    /**
     * Static, set by refreshAdapter and read by the drag-selection listener, which picks between
     * listAdapter and gridAdapter by showCombined; gridAdapter is not cleared when a flat layout
     * takes over.
     */
    public static GalleryAdapter listAdapter;
    public static PhotoGalleryAdapter gridAdapter;

    /**
     * Public and static, so it can be reached without a fragment reference; it is created on the
     * main thread in setupRecyclerView, so its callback runs there.
     */
    public static Handler mediaLoadHandler;
    /**
     * Static tab choice; refreshAdapter and LoadMediaTask compare it with the title_photos,
     * title_video and title_all strings, and a value matching none of them builds no adapter.
     */
    public static String selectedTab = "";
    /**
     * Compared in sortMedia with the title_name, title_size or title_date strings, while sortOrder
     * is compared with title_ascending or title_descending; any other pair leaves the order as it
     * was.
     */
    public String sortBy = "";
    public String sortOrder = "";
    public ProgressBar progressBar;
    public RecyclerViewScroll recyclerView;
    /**
     * Grid column count, also used by sortMedia as the index where the placeholder goes, right
     * after the first row.
     */
    public int spanCount = 1;
    public View rootView;
    public static DateGroupedAdapter dateGroupedAdapter;

    public List<Object> allItems = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is not called and the filter item does
        // not appear.
        setHasOptionsMenu(true);
        // Reads the same five preferences as loadPreferences but does not rebuild, since neither
        // the view nor the data is ready yet.
        selectedTab = MediaUtils.getFilterBy(getContext());
        sortBy = MediaUtils.getPhotoSortType(getContext());
        sortOrder = MediaUtils.getPhotoSortAscDesc(getContext());
        spanCount = MediaUtils.getGridSize(getContext());
        showCombined = MediaUtils.isShowLabel(getContext());
        ((MainActivity) getActivity()).photosFragment = this;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_filter, menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView must be set before setupRecyclerView runs, because that method looks up the
        // progress bar inside it.
        rootView = inflater.inflate(R.layout.fragment_photos, container, false);
        recyclerView = rootView.findViewById(R.id.All_folder_recyclerview);
        setupRecyclerView();
        return rootView;
    }

    /**
     * Wires drag selection, a provisional vertical list layout and the load handler, then starts
     * the background wait only when storage permission is held; without it no load starts here.
     */
    public final void setupRecyclerView() {
        touchListener = new DragSelectTouchListener();
        // Applies a drag over positions i..i2 inclusive and skips -1. When z is true, each item's
        // position is marked and its item is added to SelectionState.selectedItems once. When z
        // is false, both are cleared. The count is pushed to the activity once, after the whole
        // range.
        touchListener.selectionListener =
                new DragSelectTouchListener.SelectionListener() {
                    @Override
                    public void onSelectionChanged(int i, int i2, boolean z) {
                        // Grouped layouts hold DateHeader rows and placeholders besides
                        // MediaItems, so this branch checks each row's type before toggling it.
                        if (showCombined) {
                            PhotoGalleryAdapter gridAdapter = GalleryFragment.gridAdapter;

                            // Example: a drag reported as (3, 5, true), where row 3 is a header
                            // and rows 4 and 5 are photos, visits 3, 4 and 5, skips the header,
                            // marks the two photos and reports the new total once.
                            while (i <= i2) {
                                if (i != -1) {
                                    if (gridAdapter.items.get(i) instanceof MediaItem) {
                                        if (((MediaItem) gridAdapter.items.get(i)).viewType != 2) {
                                            if (z) {
                                                gridAdapter.selectedPositions.add(i);
                                                if (!SelectionState.selectedItems.contains(gridAdapter.items.get(i))) {
                                                    SelectionState.selectedItems.add((MediaItem) gridAdapter.items.get(i));
                                                }

                                            } else {
                                                gridAdapter.selectedPositions.remove(i);
                                                SelectionState.selectedItems.remove(gridAdapter.items.get(i));

                                            }
                                            gridAdapter.notifyItemChanged(i);
                                        }
                                    }
                                }
                                i++;
                            }
                            ((MainActivity) gridAdapter.activity).updateSelectedCount(SelectionState.selectedItems.size());

                        } else {

                            // Flat grids hold only items, so every position in range is toggled; a
                            // null item still gets its id marked and its row redrawn.
                            GalleryAdapter listaAdapter = listAdapter;
                            while (i <= i2) {
                                if (i != -1) {
                                    if (z) {
                                        listaAdapter.selectedIds.add(i);

                                        if (listaAdapter.items.get(i) != null)
                                            if (!SelectionState.selectedItems.contains(listaAdapter.items.get(i))) {
                                                SelectionState.selectedItems.add(listaAdapter.items.get(i));
                                            }

                                    } else {
                                        listaAdapter.selectedIds.remove(i);

                                        if (listaAdapter.items.get(i) != null)
                                            SelectionState.selectedItems.remove(listaAdapter.items.get(i));

                                    }
                                    listaAdapter.notifyItemChanged(i);
                                }
                                i++;
                            }
                            ((MainActivity) listaAdapter.activity).updateSelectedCount(SelectionState.selectedItems.size());

                        }
                    }
                };

        recyclerView.addOnItemTouchListener(touchListener);
        progressBar = rootView.findViewById(R.id.progressbar);
        // Orientation 1 is vertical, not reversed; refreshAdapter replaces this with a
        // GridLayoutManager for any of the three tabs.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        // On message 300, shows LoadDataService.imagesByDate through a new DateGroupedAdapter,
        // leaves multi-select mode and starts the moment and camera services; returning false
        // marks the message as not consumed.
        mediaLoadHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                if (message.what == 300) {
                    DateGroupedAdapter adapter = new DateGroupedAdapter(getActivity(), LoadDataService.imagesByDate, GalleryFragment.this);
                    dateGroupedAdapter = adapter;

                    recyclerView.setAdapter(adapter);

                    SelectionState.multiSelectMode = false;
                    // A failed start, including the null context after the fragment is detached,
                    // is swallowed, so the adapter change above still stands.
                    try {
                        getContext().startService(new Intent(getContext(), MomentDataService.class));
                        getContext().startService(new Intent(getContext(), CameraDataService.class));
                    } catch (Exception e) {
                    }
                }

                return false;
            }
        });

        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                if (message.what == 400) {
                    DateGroupedAdapter adapter = new DateGroupedAdapter(getActivity(), LoadDataService.imagesByDate, GalleryFragment.this);
                    dateGroupedAdapter = adapter;

                    recyclerView.setAdapter(adapter);
                    recyclerView.setNestedScrollingEnabled(false);

                    SelectionState.singleSelectMode = false;
                    try {
                        getContext().startService(new Intent(getContext(), MomentDataService.class));
                        getContext().startService(new Intent(getContext(), CameraDataService.class));
                    } catch (Exception e) {
                    }
                }

                return false;
            }
        });

        // THREAD_POOL_EXECUTOR lets the wait run in parallel instead of queuing behind other
        // AsyncTasks on the default serial executor.
        if (hasStoragePermission()) {
            new LoadMediaTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
    }

    public boolean hasStoragePermission() {
        // Below API 23 permissions are granted at install time; 0 equals
        // PackageManager.PERMISSION_GRANTED.
        return Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    /**
     * Works in two passes: first it rebuilds the grouped item lists for the selected tab, then it
     * picks the adapter, layout manager and decorations from showCombined and the tab. The first
     * pass runs for photos and videos whatever showCombined is, but for the all tab only when
     * showCombined is true.
     */
    public void refreshAdapter() {
        if (selectedTab.equals(getString(R.string.title_photos))) {
            sortPhotoGroups();
            photoItems = new ArrayList();
            int i2 = 0;

            // The keys are copied into a list and sorted on their own, so header order comes from
            // PhotoDateLabelComparator and not from the map's iteration order.
            ArrayList paths = CollectionUtils.toArrayList(LoadDataService.imagesByDate.keySet());
            Collections.sort(paths, new PhotoDateLabelComparator(this));

            while (i2 < paths.size()) {
                photoItems.add(new DateHeader((String) paths.get(i2)));
                // Each group is copied before sorting, so the reorder and the placeholder
                // insertion never touch the list stored in imagesByDate.
                ArrayList combined2 = new ArrayList(LoadDataService.imagesByDate.get(paths.get(i2)));
                // Only the first group gets a placeholder; with spanCount 3 and 5 items in that
                // group it lands at index 3, after the first row.
                sortMedia(combined2, sortBy, sortOrder, i2 == 0);
                photoItems.addAll(combined2);
                i2++;
            }
        } else if (selectedTab.equals(getString(R.string.title_video))) {
            sortVideoGroups();
            videoItems = new ArrayList();
            int i3 = 0;
            ArrayList paths = CollectionUtils.toArrayList(VideoDataService.itemsByDate.keySet());

            Collections.sort(paths, new VideoDateLabelComparator(this));

            while (i3 < paths.size()) {
                videoItems.add(new DateHeader((String) paths.get(i3)));
                ArrayList combined3 = new ArrayList(VideoDataService.itemsByDate.get(paths.get(i3)));
                sortMedia(combined3, sortBy, sortOrder, i3 == 0);
                videoItems.addAll(combined3);
                i3++;
            }
        } else if (showCombined && selectedTab.equals(getString(R.string.title_all))) {
            sortPhotoGroups();
            sortVideoGroups();
            allItems = new ArrayList();
            photoItems = new ArrayList();
            Set<String> strings = LoadDataService.imagesByDate.keySet();
            ArrayList arrayList6 = new ArrayList();
            arrayList6.addAll(strings);
            videoItems = new ArrayList();
            Set<String> strings1 = VideoDataService.itemsByDate.keySet();
            ArrayList arrayList7 = new ArrayList();
            arrayList7.addAll(strings1);
            // The HashSet union gives one header per label, even when a date has both photos and
            // videos.
            HashSet hashSet = new HashSet();
            hashSet.addAll(strings);
            hashSet.addAll(strings1);
            ArrayList<String> paths = new ArrayList<>(hashSet);
            Collections.sort(paths, new CombinedDateLabelComparator(this));

            for (int i4 = 0; i4 < paths.size(); i4++) {
                // combined4 merges both types of this date for allItems, while photoItems and
                // videoItems get per-type copies sorted without any placeholder.
                ArrayList<MediaItem> combined4 = new ArrayList<>();
                if (LoadDataService.imagesByDate.containsKey(paths.get(i4))) {
                    combined4.addAll(LoadDataService.imagesByDate.get(paths.get(i4)));
                    photoItems.add(new DateHeader(paths.get(i4)));
                    ArrayList combined6 = new ArrayList(LoadDataService.imagesByDate.get(paths.get(i4)));
                    sortMedia(combined6, sortBy, sortOrder, false);
                    photoItems.addAll(combined6);
                }
                if (VideoDataService.itemsByDate.containsKey(paths.get(i4))) {
                    combined4.addAll(VideoDataService.itemsByDate.get(paths.get(i4)));
                    videoItems.add(new DateHeader(paths.get(i4)));
                    ArrayList combined7 = new ArrayList(VideoDataService.itemsByDate.get(paths.get(i4)));
                    sortMedia(combined7, sortBy, sortOrder, false);
                    videoItems.addAll(combined7);
                }
                DateHeader dateHeader = new DateHeader(paths.get(i4));
                allItems.add(dateHeader);
                // The placeholder goes only into the first combined group, as in the single-type
                // tabs.
                sortMedia(combined4, sortBy, sortOrder, i4 == 0);
                allItems.addAll(combined4);
            }
        }

        if (showCombined && selectedTab.equals(getString(R.string.title_photos))) {

            gridAdapter = new PhotoGalleryAdapter(getActivity(), photoItems, this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
            gridLayoutManager.setSpanSizeLookup(new PhotoSpanSizeLookup(this));
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(gridAdapter);
            // The previous grouped decoration is removed first, so repeated refreshes don't stack
            // spacing decorations.
            recyclerView.removeItemDecoration(itemDecoration);
            itemDecoration = new GridSpacingDecoration(gridAdapter);
            recyclerView.addItemDecoration(itemDecoration);
        } else if (!showCombined && selectedTab.equals(getString(R.string.title_photos))) {

            // Flat grids run with no decorations at all, so every one is removed, not only the one
            // that itemDecoration tracks.
            while (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
            recyclerView.removeItemDecoration(itemDecoration);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
            recyclerView.setNestedScrollingEnabled(false);
            // Sorts the shared list in place. onItemClick looks positions up in this same list,
            // so the viewer opens on the item that was tapped.
            sortMedia(LoadDataService.allImages, sortBy, sortOrder, false);

            // The adapter gets the service's list itself, not a copy.
            listAdapter = new GalleryAdapter(getActivity(), LoadDataService.allImages, spanCount, this);
            recyclerView.setAdapter(listAdapter);
        } else if (showCombined && selectedTab.equals(getString(R.string.title_video))) {

            // Same setup as the grouped photo branch, using videoItems and the video span lookup.
            gridAdapter = new PhotoGalleryAdapter(getActivity(), videoItems, this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
            gridLayoutManager.setSpanSizeLookup(new VideoSpanSizeLookup(this));
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(gridAdapter);
            recyclerView.removeItemDecoration(itemDecoration);
            itemDecoration = new GridSpacingDecoration(gridAdapter);
            recyclerView.addItemDecoration(itemDecoration);
        } else if (!showCombined && selectedTab.equals(getString(R.string.title_video))) {

            while (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
            recyclerView.removeItemDecoration(itemDecoration);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
            recyclerView.setNestedScrollingEnabled(false);
            sortMedia(VideoDataService.allVideos, sortBy, sortOrder, false);
            listAdapter = new GalleryAdapter(getActivity(), VideoDataService.allVideos, spanCount, this);
            recyclerView.setAdapter(listAdapter);
        } else if (showCombined && selectedTab.equals(getString(R.string.title_all))) {

            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.putAll(VideoDataService.itemsByDate);
            linkedHashMap.putAll(LoadDataService.imagesByDate);
            gridAdapter = new PhotoGalleryAdapter(getActivity(), allItems, this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
            gridLayoutManager.setSpanSizeLookup(new CombinedSpanSizeLookup(this));
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(gridAdapter);
            recyclerView.removeItemDecoration(itemDecoration);
            itemDecoration = new GridSpacingDecoration(gridAdapter);
            recyclerView.addItemDecoration(itemDecoration);
        } else if (!showCombined && selectedTab.equals(getString(R.string.title_all))) {

            while (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
            recyclerView.removeItemDecoration(itemDecoration);
            // Builds a new merged list with videos first, so sorting it leaves the two service
            // lists in their own order; onItemClick still finds positions in those per-type lists.
            ArrayList<MediaItem> arrayList8 = new ArrayList<>();
            arrayList8.addAll(VideoDataService.allVideos);
            arrayList8.addAll(LoadDataService.allImages);

            sortMedia(arrayList8, sortBy, sortOrder, false);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
            recyclerView.setNestedScrollingEnabled(false);
            sortMedia(arrayList8, sortBy, sortOrder, false);
            listAdapter = new GalleryAdapter(getActivity(), arrayList8, spanCount, this);
            recyclerView.setAdapter(listAdapter);
        }

        // gridAdapter may be left over from an earlier grouped refresh, so it gets the view even
        // in a flat layout.
        if (gridAdapter != null) {
            gridAdapter.recyclerView = recyclerView;
        }

        // There is no adapter when the tab matched no branch, and an empty adapter needs no cache.
        if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0) {
            return;
        }

        // The cache size equals the row count, so off-screen rows can be kept without rebinding.
        recyclerView.setItemViewCacheSize(recyclerView.getAdapter().getItemCount());
    }

    /**
     * Re-reads the stored choices and rebuilds at once, without waiting for the loaded flags the
     * way LoadMediaTask does.
     */
    public void loadPreferences() {
        selectedTab = MediaUtils.getFilterBy(getContext());
        sortBy = MediaUtils.getPhotoSortType(getContext());
        sortOrder = MediaUtils.getPhotoSortAscDesc(getContext());
        spanCount = MediaUtils.getGridSize(getContext());
        showCombined = MediaUtils.isShowLabel(getContext());
        refreshAdapter();

    }

    /**
     * Copies imagesByDate into a TreeMap ordered by compareDateLabels, newest label first, and
     * back into imagesByDate, then sorts allImages newest first by dateModified.
     */
    public final void sortPhotoGroups() {
        TreeMap<String, ArrayList<MediaItem>> treeMap = new TreeMap<>(new Comparator() {

            public final int compare(Object obj, Object obj2) {
                return compareDateLabels((String) obj, (String) obj2);
            }
        });

        treeMap.putAll(LoadDataService.imagesByDate);
        // Labels that compareDateLabels treats as equal collapse into one TreeMap entry, and only
        // one of their groups is kept.
        LoadDataService.imagesByDate.clear();
        LoadDataService.imagesByDate.putAll(treeMap);
        Collections.sort(LoadDataService.allImages, new Comparator() {

            public final int compare(Object obj, Object obj2) {
                return compareTimestamps(((MediaItem) obj).dateModified, ((MediaItem) obj2).dateModified);
            }
        });
    }

    /**
     * Does the same as sortPhotoGroups, for VideoDataService.itemsByDate and allVideos.
     */
    public final void sortVideoGroups() {
        TreeMap<String, ArrayList<MediaItem>> treeMap = new TreeMap<>(new Comparator() {

            public final int compare(Object obj, Object obj2) {
                return compareDateLabels((String) obj, (String) obj2);
            }
        });

        treeMap.putAll(VideoDataService.itemsByDate);
        VideoDataService.itemsByDate.clear();
        VideoDataService.itemsByDate.putAll(treeMap);
        Collections.sort(VideoDataService.allVideos, new Comparator() {

            public final int compare(Object obj, Object obj2) {
                return compareTimestamps(((MediaItem) obj).dateModified, ((MediaItem) obj2).dateModified);
            }
        });
    }

    /**
     * Parses both strings as millisecond timestamps and compares time2 against time1, so newer
     * values sort first: ("1000", "2000") gives 1. If either string fails to parse, the pair
     * compares as 0.
     */
    public final int compareTimestamps(String time1, String time2) {
        int timeInt = 0;

        try {
            timeInt = new Date(Long.parseLong(time2)).compareTo(new Date(Long.parseLong(time1)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return timeInt;
    }

    /**
     * Turns each label into a Date. Yesterday and Today, in any letter case, become now minus one
     * day and now; other labels are parsed with the pattern below in the default locale. The
     * comparison is reversed so that newer labels sort first: ("Yesterday", "Today") gives 1.
     */
    public int compareDateLabels(String str, String str2) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE, MMM dd yyyy");

        Date parse = null, parse2 = null;
        if (str.equalsIgnoreCase("yesterday")) {
            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.DATE, -1);
            parse = instance.getTime();
        } else if (str.equalsIgnoreCase("today")) {
            parse = Calendar.getInstance().getTime();
        } else {
            try {
                parse = simpleDateFormat.parse(str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (str2.equalsIgnoreCase("yesterday")) {
            Calendar instance2 = Calendar.getInstance();
            instance2.add(Calendar.DATE, -1);
            parse2 = instance2.getTime();
        } else if (str2.equalsIgnoreCase("today")) {
            parse2 = Calendar.getInstance().getTime();
        } else {
            try {
                parse2 = simpleDateFormat.parse(str2);
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        }

        return parse2.compareTo(parse);
    }

    /**
     * Waits off the main thread for the selected tab's data, then hides the progress bar and
     * rebuilds the list on the main thread.
     */
    public class LoadMediaTask extends AsyncTask<String, Void, String> {
        private LoadMediaTask() {

        }

        // Busy-waits until the services for the selected tab have finished loading.
        protected String doInBackground(String... strArr) {
            // selectedTab is static and read on every pass, so changing the tab while waiting
            // switches which flag is awaited; the loop does not sleep between checks.
            while (true) {
                if (selectedTab.equalsIgnoreCase(getString(R.string.title_photos))) {
                    if (LoadDataService.loadComplete)
                        break;
                } else if (selectedTab.equalsIgnoreCase(getString(R.string.title_video))) {
                    if (VideoDataService.loaded)
                        break;
                } else {
                    // The all tab needs both loadComplete and loaded before the wait ends.
                    if (!selectedTab.equalsIgnoreCase(getString(R.string.title_all))) {
                        continue;
                    }
                    if (!LoadDataService.loadComplete || !VideoDataService.loaded)
                        continue;
                    break;
                }
            }
            return null;
        }

        protected void onPostExecute(String str) {
            progressBar.setVisibility(View.GONE);

            // The keys are copied first so that entries can be removed from the map during the
            // loop.
            ArrayList<String> arrayList6 = new ArrayList<>();
            arrayList6.addAll(LoadDataService.imagesByDate.keySet());

            // Logs the label list as JSON under a debug tag.
            Log.d("listkeys -----> ", new Gson().toJson(arrayList6));

            for (int i = 0; i < arrayList6.size(); i++) {
                // Date groups left empty are dropped, so no header appears without items.
                if (LoadDataService.imagesByDate.get(arrayList6.get(i)).size() == 0) {
                    LoadDataService.imagesByDate.remove(arrayList6.get(i));
                }

            }
            refreshAdapter();
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }


    }

    /**
     * Reloads only when SelectionState.reloadRequired is set. The flag is cleared before the
     * reload starts, so a following resume does not reload again unless the flag is set anew.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!SelectionState.reloadRequired) {

            return;
        }
        SelectionState.reloadRequired = false;

        if (hasStoragePermission()) {
            new LoadMediaTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }

    }

    /**
     * invalidateOptionsMenu makes the activity rebuild its menu, so onCreateOptionsMenu runs again
     * when this page's visibility changes; this is skipped while detached.
     */
    @Override
    public void setUserVisibleHint(boolean granted) {
        super.setUserVisibleHint(granted);


        if (getActivity() != null) {

            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Only menu_filter is handled here: it shows SortFragment as a child dialog with this fragment
     * as its listener, and other items go to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_filter) {
            return super.onOptionsItemSelected(item);
        }

        SortFragment sortFragment = new SortFragment();
        sortFragment.listener = this;
        sortFragment.show(getChildFragmentManager(), "");
        return true;
    }

    /**
     * mediaType 1 opens the photo viewer and 2 the video viewer; any other type does nothing. The
     * position sent is the item's index in the full per-type list, or 0 when the item is not in
     * it.
     */
    @Override
    public void onItemClick(MediaItem m) {
        AppState.currentPath = "";
        AppState.backPressed = false;
        int pos = 0;
        if (m.mediaType == 1) {

            if (LoadDataService.allImages.contains(m)) {
                pos = LoadDataService.allImages.indexOf(m);
            }
            new FullImageViewActivity();
            // The viewer gets the list through a static field; only the position travels in the
            // intent.
            FullImageViewActivity.imageList = LoadDataService.allImages;

            Intent intent2 = new Intent(getContext(), FullImageViewActivity.class);

            intent2.putExtra("position", pos);
            // The viewer is started from the activity, so the result for request code 1010 goes to
            // the activity and not to this fragment.
            getActivity().startActivityForResult(intent2, 1010);
            // The interstitial is tried only while AdCounter.clickCount is 0. If none is loaded, a
            // load is requested instead, and the count still goes up, so later taps skip this
            // unless the counter is reset.
            if (AdCounter.clickCount == 0) {
                if (MediaUtils.interstitialAd.isLoaded()) {
                    MediaUtils.interstitialAd.show();
                } else {
                    MediaUtils.loadInterstitialAd(getContext());
                }
                AdCounter.clickCount++;
            }
        } else if (m.mediaType == 2) {

            if (VideoDataService.allVideos.contains(m)) {
                pos = VideoDataService.allVideos.indexOf(m);
            }
            new VideoFullImageViewActivity();
            VideoFullImageViewActivity.mediaList = VideoDataService.allVideos;

            Intent intent3 = new Intent(getContext(), VideoFullImageViewActivity.class);

            intent3.putExtra("position", pos);
            getActivity().startActivityForResult(intent3, 1010);

            if (AdCounter.clickCount == 0) {
                if (MediaUtils.interstitialAd.isLoaded()) {
                    MediaUtils.interstitialAd.show();
                } else {
                    MediaUtils.loadInterstitialAd(getContext());
                }
                AdCounter.clickCount++;
            }

        }
    }

    @Override
    public void onItemClick(int i) {

    }

    /**
     * Sorts the list in place by sort type str and order str2, after first removing any earlier
     * placeholder (viewType 2), and adds a new placeholder at index spanCount when z is true. Null
     * or empty lists are left as they are.
     */
    public final void sortMedia(List<MediaItem> arrayList, String str, String str2, boolean z) {
        int i = 0;
        try {
            if (arrayList != null) {
                if (arrayList.size() != 0) {
                    // Drop the first ad placeholder left over from a previous sort.
                    boolean z2 = false;
                    while (i < arrayList.size() && !z2) {
                        if (arrayList.get(i).viewType == 2) {
                            arrayList.remove(i);
                            z2 = true;
                        }
                        i++;
                    }
                    // Titles and dateModified values are compared as strings, case-sensitively.
                    if (str.equals(getString(R.string.title_name)) && str2.equals(getString(R.string.title_descending))) {
                        Collections.sort(arrayList, new Comparator() {
                            @Override
                            public int compare(Object o, Object o2) {
                                MediaItem mediaItem = (MediaItem) o;
                                return ((MediaItem) o2).title.compareTo(mediaItem.title);
                            }


                        });
                    } else if (str.equals(getString(R.string.title_name)) && str2.equals(getString(R.string.title_ascending))) {
                        Collections.sort(arrayList, new Comparator() {
                            @Override
                            public int compare(Object o, Object o2) {
                                MediaItem mediaItem = (MediaItem) o;
                                MediaItem mediaItem2 = (MediaItem) o2;
                                return mediaItem.title.compareTo(mediaItem2.title);
                            }
                        });
                    } else if (str.equals(getString(R.string.title_size)) && str2.equals(getString(R.string.title_descending))) {
                        // Sizes are read from disk just before a size sort, because the
                        // comparators use MediaItem.size.
                        loadFileSizes(arrayList);
                        Collections.sort(arrayList, new Comparator() {
                            @Override
                            public int compare(Object o, Object o2) {
                                MediaItem mediaItem = (MediaItem) o;
                                return Double.valueOf(((MediaItem) o2).size).compareTo(Double.valueOf(mediaItem.size));
                            }
                        });
                    } else if (str.equals(getString(R.string.title_size)) && str2.equals(getString(R.string.title_ascending))) {
                        loadFileSizes(arrayList);

                        Collections.sort(arrayList, new Comparator() {
                            @Override
                            public int compare(Object o, Object o2) {
                                MediaItem mediaItem = (MediaItem) o;
                                MediaItem mediaItem2 = (MediaItem) o2;
                                return Double.valueOf(mediaItem.size).compareTo(Double.valueOf(mediaItem2.size));
                            }
                        });
                    } else if (str.equals(getString(R.string.title_date)) && str2.equals(getString(R.string.title_descending))) {
                        Collections.sort(arrayList, new Comparator() {
                            @Override
                            public int compare(Object o, Object o2) {
                                MediaItem mediaItem = (MediaItem) o;
                                return ((MediaItem) o2).dateModified.compareTo(mediaItem.dateModified);
                            }
                        });
                    } else if (str.equals(getString(R.string.title_date)) && str2.equals(getString(R.string.title_ascending))) {
                        Collections.sort(arrayList, new Comparator() {
                            @Override
                            public int compare(Object o, Object o2) {
                                MediaItem mediaItem = (MediaItem) o;
                                MediaItem mediaItem2 = (MediaItem) o2;
                                return mediaItem.dateModified.compareTo(mediaItem2.dateModified);
                            }
                        });
                    }
                    // A placeholder needs z and more than one full row: with spanCount 3, four
                    // items get one at index 3, and three items get none.
                    if (!z || arrayList.size() < spanCount + 1) {
                        return;
                    }
                    // Insert an ad placeholder after the first row.
                    MediaItem mediaItem = new MediaItem();
                    mediaItem.viewType = 2;
                    arrayList.add(spanCount, mediaItem);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null title during a name sort, ends the work with the list in
            // whatever state it reached and hides the progress bar.
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Sets each item's size from File.length, which is 0 for a missing file, so such items sort
     * among the smallest.
     */
    public void loadFileSizes(List<MediaItem> arrayList) {
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).size = new File(arrayList.get(i).path).length();
            arrayList.set(i, arrayList.get(i));
        }
    }

    /**
     * Starts a drag selection anchored at position i: dragActive is set and the start, current,
     * min and max markers all become i, so the range begins as that single row.
     */
    @Override
    public void onItemLongClick(int i) {
        touchListener.dragActive = true;
        touchListener.startPosition = i;
        touchListener.currentPosition = i;
        touchListener.maxPosition = i;
        touchListener.minPosition = i;
    }
}
