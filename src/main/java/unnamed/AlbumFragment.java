/*
 * Shows media folders as a grid of Category entries and acts on taps in it. Loading starts in
 * initViews, or in onResume when SelectionState.reloadNeeded is set, through LoadDataTask. That
 * task waits on a background thread for the static load flags of LoadDataService and
 * VideoDataService for the tab named in GalleryFragment.selectedTab. It then fills albums from the
 * services' static lists and hands them to sortAlbums, which orders them, prunes them, adds a
 * header entry and rebuilds the adapter. A tap either opens the folder in a viewer or, while
 * SelectionState marks a move or copy, runs MoveFilesTask or CopyFilesTask into that folder's
 * directory; both tasks then restart the data services for the current tab.
 */
package unnamed;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.GalleryViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;
import com.mivetec.pics.editor.photo.gallery.activity.VideoViewActivity;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;
import com.mivetec.pics.editor.photo.gallery.services.MomentDataService;
import com.mivetec.pics.editor.photo.gallery.services.VideoDataService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Passes itself to FolderAdapter as click and long-click listener and to SortAlbumDialog as sort
 * listener, so those components call back into this instance.
 */
public class AlbumFragment extends Fragment implements ItemClickListener, SelectionListener, ItemLongClickListener, SortListener {

    /**
     * Folder list in display order. After sortAlbums, index 0 holds a header Category with level 2
     * whenever the list is non-empty, so adapter positions equal indices in this list.
     */
    public ArrayList<Category> albums = new ArrayList<>();
    public RecyclerView recyclerView ;
    /**
     * Static, and replaced with a new instance on each sortAlbums run; the handlers built after a
     * copy or move check it for null before re-sorting.
     */
    public static FolderAdapter adapter ;
    public GridLayoutManager layoutManager;
    /**
     * Grid span, read from MediaUtils in onCreate and reloadSortedData and used for both the
     * GridLayoutManager and the FolderAdapter.
     */
    public int columnCount = 1;
    /**
     * Compared with string resources in sortAlbums; a pair of sortType and sortOrder that matches
     * none of the six cases leaves the current order unchanged.
     */
    public String sortOrder = "";
    public String sortType = "";
    public View rootView;
    /**
     * Added to the recycler view as an item touch listener; onItemLongClick writes the
     * long-pressed position into it.
     */
    public DragSelectTouchListener sortController;
    public ProgressBar progressBar;
    public ImageView playButton;
    /**
     * Working files shared by the copy and move tasks, overwritten on each loop iteration, so
     * after a run they hold the last item handled.
     */
    public File copySourceFile, copyTargetFile, moveSourceFile, moveTargetFile;
    /**
     * Static handlers created in the tasks' onPostExecute; a message with what == 100 makes them
     * re-run sortAlbums with the current sort settings.
     */
    public static Handler copyHandler, moveHandler;
    /**
     * Holds the renameTo result of the last item moved, not an overall result.
     */
    public boolean moveSucceeded = false;
    /**
     * Parent directory of the tapped folder's first child. It is set on the UI thread in
     * onItemClick before a copy or move task starts, and that task's background loop reads it.
     */
    public String targetDirectory = null;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Enabling the options menu makes the framework call onCreateOptionsMenu. The sort and
        // grid preferences are read here, before onCreateView, so that initViews already builds
        // the grid with the stored column count.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        sortType = MediaUtils.getSortType(getContext());
        sortOrder = MediaUtils.getSortAscDesc(getContext());
        columnCount = MediaUtils.getGridSize1(getContext());
        ((MainActivity)getActivity()).albumsFragment= this;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only menu_sort is handled: it opens SortAlbumDialog with this fragment as its listener
        // and consumes the event by returning true.
        switch (item.getItemId()) {
            case R.id.menu_sort:
                SortAlbumDialog dialog = new SortAlbumDialog();
                dialog.sortListener=AlbumFragment.this;
                FragmentManager fm = getFragmentManager();
                dialog.show(fm, "");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_album, container, false);
        // Must exist before initViews, because initViews attaches it to the recycler view.
        sortController = new DragSelectTouchListener();
        sortController.defaults = SortDefaults.DEFAULT;
        initViews();
        playButton.setOnClickListener(new ButtonClickListener(this));

        // Scrolling down (dy > 0) hides the play button and scrolling up shows it again; dy == 0
        // leaves it as it is.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    playButton.setVisibility(View.GONE);
                } else if (dy < 0) {
                    playButton.setVisibility(View.VISIBLE);
                }
            }
        });

        return rootView;
    }

    /**
     * Binds the views and installs a grid layout with columnCount spans. Data loads only when
     * storage permission is held; without it no task starts, the list stays empty and the progress
     * bar is never hidden.
     */
    public final void initViews() {
        playButton = rootView.findViewById(R.id.btn_play);
        recyclerView = rootView.findViewById(R.id.All_folder_recyclerview);
        recyclerView.addOnItemTouchListener(sortController);
        layoutManager = new GridLayoutManager(getActivity(), columnCount);
        recyclerView.setLayoutManager(layoutManager);

        progressBar=rootView.findViewById(R.id.progressbar);

        if (hasStoragePermission()) {
            new LoadDataTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }


    @Override
    public void onItemClick(int position) {
        try {

            // Move is checked before copy, so if both flags are set only the move runs. The size
            // check stops taps on positions beyond the list.
            if (SelectionState.isMove) {
                if(albums != null && albums.size()>position){
                    // The target is the directory of the folder's first child, for example
                    // /sdcard/DCIM/Camera/a.jpg gives /sdcard/DCIM/Camera. A Category without
                    // children throws here, and the catch at the end logs the exception and does
                    // nothing else.
                    targetDirectory = new File(albums.get(position).children.get(0).path).getParent();
                    Log.e("albumfragment", "-- move-" + targetDirectory);
                    new MoveFilesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } else if (SelectionState.isCopy) {
                if(albums != null && albums.size()>position) {
                    targetDirectory = new File(albums.get(position).children.get(0).path).getParent();
                    Log.e("albumfragment", "-copy--" + targetDirectory);
                    new CopyFilesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } else{

                // The first child's mediaType picks the viewer: 1 opens GalleryViewActivity and 2
                // opens VideoViewActivity; any other value does nothing.
                if(albums != null && albums.size()>position) {
                    if (albums.get(position).children.get(0).mediaType == 1) {
                        GalleryViewActivity galleryViewActivity = new GalleryViewActivity();
                        // The children list reaches the viewer through the items field, not
                        // through the Intent; only the folder name travels as an extra.
                        galleryViewActivity.items = albums.get(position).children;
                        Log.d("TAG", "setData: " + galleryViewActivity.items.size());
                        Intent intent = new Intent(getActivity(), GalleryViewActivity.class);
                        intent.putExtra("name", albums.get(position).name);
                        // The activity starts the viewer with request code 1010, so the result is
                        // delivered to the activity's onActivityResult rather than this
                        // fragment's.
                        getActivity().startActivityForResult(intent, 1010);
                        // An interstitial ad is tried only while AdCounter.count is 0. If the ad
                        // is not loaded yet, a load is requested instead. Either way the count
                        // becomes 1, so later opens skip this block.
                        if (AdCounter.count == 0) {
                            if(MediaUtils.interstitialAd.isLoaded()){
                                MediaUtils.interstitialAd.show();}else{
                                MediaUtils.loadInterstitialAd(getContext());
                            }
                            AdCounter.count++;
                        }


                    }
                    else if(albums.get(position).children.get(0).mediaType == 2){
                        VideoViewActivity category2 = new VideoViewActivity();
                        // Hands the children over through setData on a separate instance; only the
                        // name goes into the Intent.
                        category2.setData(albums.get(position).children);
                        Intent intent = new Intent(getContext(), VideoViewActivity.class);
                        intent.putExtra("name", albums.get(position).name);
                        getActivity().startActivityForResult(intent, 1010);

                        if (AdCounter.count == 0) {
                            if(MediaUtils.interstitialAd.isLoaded()){
                                MediaUtils.interstitialAd.show();}else{
                                MediaUtils.loadInterstitialAd(getContext());
                            }
                            AdCounter.count++;
                            }
                    }

                }


            }
        }catch(Exception e){e.printStackTrace();}
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_sort, menu);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when permission is held and the shared flag is set. The flag is cleared
        // before the task starts, so later resumes do not reload again until something sets it.
        if(hasStoragePermission())
            if(SelectionState.reloadNeeded) {
                SelectionState.reloadNeeded = false;
                new LoadDataTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Rebuilds the options menu whenever visibility changes; getActivity is null while the
        // fragment is detached, so the call is skipped then.
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    public class LoadDataTask extends AsyncTask<String, Void, String> {
        public final AlbumFragment fragment = AlbumFragment.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

    /**
     * The Photos tab waits for LoadDataService.loadComplete, the Video tab for
     * VideoDataService.loaded and the All tab for both. The returned value is unused, because
     * onPostExecute reads the services' static lists directly.
     */
    @Override
    public String doInBackground(String... strings) {
        // Busy-waits until the data services for the selected tab have finished loading
        while (GalleryFragment.selectedTab.equalsIgnoreCase(getString(R.string.title_photos))
                ? !LoadDataService.loadComplete
                : GalleryFragment.selectedTab.equalsIgnoreCase(getString(R.string.title_video))
                ? !VideoDataService.loaded
                : !GalleryFragment.selectedTab.equalsIgnoreCase(getString(R.string.title_all))
                || !LoadDataService.loadComplete || !VideoDataService.loaded) {
        }

        return null;
    }

    @Override
    public void onPostExecute(String
        s) {
        // Runs on the UI thread. Each branch builds a new list, so the data replaces the old list
        // instead of adding to it. The All tab lists photo folders first and then video entries,
        // and sortAlbums reorders them afterwards. A tab that matches none of the three leaves
        // albums as it was, and the list is still re-sorted.
        if (GalleryFragment.selectedTab.equalsIgnoreCase(getString(R.string.title_photos))) {
            albums = new ArrayList<>();
            albums.addAll(LoadDataService.folderGroups);
        } else if (GalleryFragment.selectedTab.equalsIgnoreCase(getString(R.string.title_video))) {
            albums = new ArrayList<>();
            albums.addAll(VideoListFragment.allVideos);
        } else if (GalleryFragment.selectedTab.equalsIgnoreCase(getString(R.string.title_all))) {
            albums = new ArrayList<>();
            albums.addAll(LoadDataService.folderGroups);
            albums.addAll(VideoListFragment.allVideos);
        }
        sortAlbums(sortType, sortOrder);
    }
}

    /**
     * Removes any header, sorts by the selected field and direction, drops folders without
     * children, adds the header back, then builds a new layout manager and adapter and starts
     * MomentDataService. Any exception is printed and only hides the progress bar.
     */
    public void sortAlbums(final String sortTypes, final String
            sortOrders) {
        try {
            if(albums != null && albums.size() != 0){
                // Takes the header out before sorting, so that the comparators, which read name
                // and children, never see it.
                if(albums.get(0).level == 2){
                    albums.remove(0);
                }


                // Six name, size and last-modified combinations, each ascending or descending;
                // descending reverses the argument order of the comparison.
                if (sortTypes.equals(getString(R.string.title_name)) && sortOrders.equals(getString(R.string.title_descending))) {
                    Collections.sort(albums, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            Category category1 = (Category) o1;
                            Category category2 = (Category) o2;
                            return category2.name.compareTo(category1.name);

                        }
                    });
                } else if (sortTypes.equals(getString(R.string.title_name)) && sortOrders.equals(getString(R.string.title_ascending))) {
                    Collections.sort(albums, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            Category category1 = (Category) o1;
                            Category category2 = (Category) o2;
                            return category1.name.compareTo(category2.name);
                        }
                    });
                } else if (sortTypes.equals(getString(R.string.title_size)) && sortOrders.equals(getString(R.string.title_descending))) {
                    Collections.sort(albums, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            Category category1 = (Category) o1;
                            Category category2 = (Category) o2;
                            // Size means the number of children: folders with 12 and 5 items sort
                            // as 12, 5 in descending order.
                            return ((Integer) category2.children.size()).compareTo(category1.children.size());

                        }
                    });
                } else if (sortTypes.equals(getString(R.string.title_size)) && sortOrders.equals(getString(R.string.title_ascending))) {
                    Collections.sort(albums, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            Category category1 = (Category) o1;
                            Category category2 = (Category) o2;
                            return ((Integer) category1.children.size()).compareTo(category2.children.size());
                        }
                    });
                } else if (sortTypes.equals(getString(R.string.title_last_modified)) && sortOrders.equals(getString(R.string.title_descending))) {
                    Collections.sort(albums, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            Category category1 = (Category) o1;
                            Category category2 = (Category) o2;
                            // Last-modified compares only the first child's dateModified in each
                            // folder.
                            return category2.children.get(0).dateModified.compareTo(category1.children.get(0).dateModified);
                        }
                    });
                } else if (sortTypes.equals(getString(R.string.title_last_modified)) && sortOrders.equals(getString(R.string.title_ascending))){
                    Collections.sort(albums, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            Category category1 = (Category) o1;
                            Category category2 = (Category) o2;
                            return category1.children.get(0).dateModified.compareTo(category2.children.get(0).dateModified);
                        }
                    });
                }

                // Stepping i back after a removal re-checks the element that moved into slot i.
                // For [A, empty, empty, B], i = 1 removes one empty entry, returns to 1, removes
                // the other, and then reaches B.
                for(int i = 0 ; i<albums.size(); i++){
                    if(albums.get(i).children == null || albums.get(i).children.size() == 0){
                        albums.remove(i);
                        i = i-1;
                    }        }

            }

            // Header entry shown at the top of the grid
            if(albums != null && albums.size() >=1 && albums.get(0).level != 2){

                Category category = new Category();
                category.level = 2;
                albums.add(0,category);
            }

            // A new layout manager picks up a columnCount that reloadSortedData may have changed.
            layoutManager = new GridLayoutManager(getActivity(), columnCount);
            recyclerView.setLayoutManager(layoutManager);

            adapter = new FolderAdapter(getActivity(), columnCount, albums, this, this);
            recyclerView.setAdapter(adapter);
            progressBar.setVisibility(View.GONE);
            // MomentDataService is started after every successful sort, including the re-sorts
            // triggered by the handlers.
            getActivity().startService(new Intent(getActivity(), MomentDataService.class));
        }catch(Exception e){
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);}
    }

    @Override
    public void onItemLongClick(int selection) {
        // Copies the long-pressed position into all four fields of the touch listener and marks it
        // applied.
        sortController.selection = selection;
        sortController.sortField = selection;
        sortController.sortOrder = selection;
        sortController.sortType = selection;
        sortController.applied = true;
    }

    /**
     * Re-reads the stored sort and grid settings and re-sorts the albums already loaded, without
     * waiting on the services again.
     */
    public void reloadSortedData() {
        sortType = MediaUtils.getSortType(getContext());
        sortOrder = MediaUtils.getSortAscDesc(getContext());
        columnCount = MediaUtils.getGridSize1(getContext());
        sortAlbums(sortType, sortOrder);
    }


    /**
     * Copies each item in SelectionState.copyItems into targetDirectory under the same name. An
     * existing file of that name is overwritten, unless it is the item itself, whose copy gets a
     * time prefix; an exception stops the remaining items.
     */
    public class CopyFilesTask extends AsyncTask<Void, Void, Void> {

    public ProgressDialog progressDialog;
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // The dialog is shown on the UI thread before the loop runs and is dismissed in
        // onPostExecute.
        progressDialog=new ProgressDialog(getActivity());
        progressDialog.setMessage("Wait..");
        progressDialog.show();
    }

    @Override
    public Void doInBackground(Void... voids) {
        try {

            System.out.println("=>>>===="+SelectionState.copyItems.size());

            for (int i = 0; i < SelectionState.copyItems.size(); i++) {

                copySourceFile = new File(SelectionState.copyItems.get(i).path);
                copyTargetFile = new File(targetDirectory + "/" + copySourceFile.getName());
                // Canonical paths detect copying a file into its own folder; the target then gets
                // a millisecond prefix, such as 1700000000000a.jpg.
                if (copySourceFile.getCanonicalPath().equals(copyTargetFile.getCanonicalPath())) {
                    copyTargetFile = new File(targetDirectory + "/" + System.currentTimeMillis() + copySourceFile.getName());
                }
                copy(copySourceFile, copyTargetFile);

                // getMediaType 0 goes to the images table; every other result, including -1 for an
                // unknown suffix, goes to the video table.
                if (getMediaType(copySourceFile) == 0) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, copyTargetFile.getPath());
                    values.put(MediaStore.Images.Media.DATE_TAKEN, copyTargetFile.lastModified());
                    // A row with the new path in DATA makes the copy visible to MediaStore
                    // queries.
                    getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else {

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, copyTargetFile.getPath());
                    values.put(MediaStore.Images.Media.DATE_TAKEN, copyTargetFile.lastModified());
                    getActivity().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                }

                Uri contentUri;
                // From API 24 the URI comes from FileProvider; earlier versions use a file URI.
                // notifyChange then alerts observers registered for that URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    contentUri = FileProvider.getUriForFile(getActivity(), "com.mivetec.pics.editor.photo.gallery.provider", copyTargetFile);
                } else {
                    contentUri = Uri.fromFile(copyTargetFile);
                }
                getActivity().getContentResolver().notifyChange(contentUri, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (progressDialog != null) {
            if (!getActivity().isFinishing()) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
        // Empties the copy selection, so the next copy starts from a new list.
        SelectionState.copyItems = new ArrayList<>();

        // Built in onPostExecute, which runs on the main thread, so the handler is bound to the
        // main looper and sortAlbums runs there.
        copyHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                try {
                    if (message.what == 100) {
                        if (adapter != null) {
                            try {
                                sortAlbums(sortType, sortOrder);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        // Restarts the loader services that match the current tab; from API 26 they are started
        // with startForegroundService.
        if(GalleryFragment.selectedTab.equalsIgnoreCase(getString(R.string.title_photos))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getActivity().startForegroundService(new Intent(getActivity(), LoadDataService.class));
            } else {
                getActivity().startService(new Intent(getActivity(), LoadDataService.class));
            }
        }else if(GalleryFragment.selectedTab.equalsIgnoreCase(getString(R.string.title_video))){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getActivity().startForegroundService(new Intent(getActivity(), VideoDataService.class));
            } else {
                getActivity().startService(new Intent(getActivity(), VideoDataService.class));
            }
        }else if(GalleryFragment.selectedTab.equalsIgnoreCase(getString(R.string.title_all))){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getActivity().startForegroundService(new Intent(getActivity(), LoadDataService.class));
                getActivity().startForegroundService(new Intent(getActivity(), VideoDataService.class));
            } else {
                getActivity().startService(new Intent(getActivity(), LoadDataService.class));
                getActivity().startService(new Intent(getActivity(), VideoDataService.class));
            }
        }

    }

    /**
     * Copies in 1024-byte chunks and overwrites dst. A missing src does nothing. Both streams are
     * closed in finally blocks, and an IOException propagates to doInBackground, which stops the
     * remaining items.
     */
    public void copy(File src, File dst) throws IOException {
        if (src.exists()) {
            FileInputStream inStream = new FileInputStream(src);
            try {
                FileOutputStream outStream = new FileOutputStream(dst);
                try {
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = inStream.read(buffer)) > 0) {
                        outStream.write(buffer, 0, read);
                    }
                } finally {
                    outStream.close();
                }
            } finally {
                inStream.close();
            }
        }
    }

}

    public boolean hasStoragePermission() {
        // Below API 23, permissions are granted at install; from API 23 on, the runtime grant of
        // WRITE_EXTERNAL_STORAGE is checked.
        return Build.VERSION.SDK_INT < 23 ||
                ContextCompat.checkSelfPermission(
                        getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Moves each item in SelectionState.moveItems into targetDirectory under the same name with
     * renameTo. When the rename succeeds, the old MediaStore row is replaced; when it fails, the
     * item is skipped.
     */
    public class MoveFilesTask extends AsyncTask<Void, Void, Void> {

        public ProgressDialog progressDialog;
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog=new ProgressDialog(getActivity());
            progressDialog.setMessage("Wait..");
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {

                System.out.println("=>>>===="+SelectionState.moveItems.size());

                for (int i = 0; i < SelectionState.moveItems.size(); i++) {

                    moveSourceFile = new File(SelectionState.moveItems.get(i).path);
                    moveTargetFile = new File(targetDirectory + "/" + moveSourceFile.getName());
                    // renameTo returns false on failure instead of throwing, so a failed item
                    // leaves no trace except in this field.
                    moveSucceeded = moveSourceFile.renameTo(moveTargetFile);

                    if (moveSucceeded) {

                        if (getMediaType(moveSourceFile) == 0) {
                            // The row is deleted by its old absolute path before a row with the
                            // new path is inserted, so the file is not listed twice.
                            getActivity().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{moveSourceFile.getAbsolutePath()});

                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.DATA, moveTargetFile.getPath());
                            values.put(MediaStore.Images.Media.DATE_TAKEN, moveTargetFile.lastModified());
                            getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        } else {
                            getActivity().getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{moveSourceFile.getAbsolutePath()});

                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.DATA, moveTargetFile.getPath());
                            values.put(MediaStore.Images.Media.DATE_TAKEN, moveTargetFile.lastModified());
                            getActivity().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                        }

                        Uri contentUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            contentUri = FileProvider.getUriForFile(getActivity(), "com.mivetec.pics.editor.photo.gallery.provider", moveTargetFile);
                        } else {
                            contentUri = Uri.fromFile(moveTargetFile);
                        }
                        getActivity().getContentResolver().notifyChange(contentUri, null);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (progressDialog != null) {
                if (!getActivity().isFinishing()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            // Same as the copy handler: what == 100 re-sorts the albums on the main thread.
            moveHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    try {
                        if (message.what == 100) {
                            if (adapter != null) {
                                try {
                                    sortAlbums(sortType, sortOrder);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            });
            // Restarts the services for the current tab so that their static lists pick up the
            // moved files.
            if(GalleryFragment.selectedTab.equalsIgnoreCase(getString(R.string.title_photos))) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getActivity().startForegroundService(new Intent(getActivity(), LoadDataService.class));
                } else {
                    getActivity().startService(new Intent(getActivity(), LoadDataService.class));
                }
            }else if(GalleryFragment.selectedTab.equalsIgnoreCase(getString(R.string.title_video))){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getActivity().startForegroundService(new Intent(getActivity(), VideoDataService.class));
                } else {
                    getActivity().startService(new Intent(getActivity(), VideoDataService.class));
                }
            }else if(GalleryFragment.selectedTab.equalsIgnoreCase(getString(R.string.title_all))){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getActivity().startForegroundService(new Intent(getActivity(), LoadDataService.class));
                    getActivity().startForegroundService(new Intent(getActivity(), VideoDataService.class));
                } else {
                    getActivity().startService(new Intent(getActivity(), LoadDataService.class));
                    getActivity().startService(new Intent(getActivity(), VideoDataService.class));
                }
            }
        }
    }



    /**
     * Maps the name suffix to 0 for images, 1 for videos and -1 otherwise. The check is
     * case-sensitive, so IMG.JPG returns -1, and the callers then file it as a video.
     */
    public int getMediaType(File file){
        if(file.getName().endsWith(".jpg") || file.getName().endsWith(".png") || file.getName().endsWith(".jpeg") || file.getName().endsWith(".gif")){
            return 0;
        }
        else if(file.getName().endsWith(".mp4") || file.getName().endsWith(".avi") || file.getName().endsWith(".3gp")  || file.getName().endsWith(".wmv") || file.getName().endsWith(".mkv") || file.getName().endsWith(".flv")){
            return 1;
        }
        return -1;

    }
}
