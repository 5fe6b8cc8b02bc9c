/*
 * Lists the files of the hidden folder in a three-column grid, opens a full-screen viewer on tap,
 * and lets the user select entries in an action mode and start the adapter's MoveFilesTask on
 * them. initViews builds a fresh list and adapter, which is kept in a static field beside the
 * fragment, and starts LoadPhotosTask. That task reads the folder off the main thread, attaches
 * durations to video files, then fills the list and either loads a banner or inserts a placeholder
 * entry. Returning from the viewer with an OK result reruns initViews.
 */
package unnamed;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;
import com.mivetec.pics.editor.photo.gallery.securityquestion.PrivateFullImageViewActivity;

import java.io.File;
import java.util.ArrayList;

public class HidePhotoListFragment extends Fragment implements SelectionListener, ItemLongClickListener, ItemClickListener {

    public FrameLayout adContainer;
    /**
     * Shared with the adapter and, on tap, with the viewer. It is recreated by each initViews call
     * and refilled by LoadPhotosTask, possibly with a placeholder at index 3.
     */
    public ArrayList<MediaItem> items;

    /**
     * Static and replaced on every initViews call, so outside code reaching it sees the adapter
     * built by the latest initViews.
     */
    public static PhotoVaultAdapter photoAdapter;
    public View rootView;
    public ImageView selectImage;
    public ImageView unhideImage;
    public TextView selectedCountText;
    public AdManager adManager;
    public ImageView noMediaImage;
    public TextView messageText;
    public DragSelectTouchListener touchListener;
    public RecyclerView recyclerView;
    public ProgressBar loadingProgress;
    public GridLayoutManager gridLayoutManager;
    public LinearLayout selectAllLayout;
    /**
     * Set in onCreateView. updateSelectionCount compares against the items read through it, so it
     * must be the fragment whose list is shown.
     */
    public static HidePhotoListFragment instance;
    /**
     * Inflates a custom bar and hides the activity's left menu button while selecting. On exit it
     * restores the button and clears every selection. The other two callbacks return false.
     */
    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            return false;
        }

        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }

        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            LinearLayout v = (LinearLayout) LayoutInflater.from(HidePhotoListFragment.this.getContext()).inflate(R.layout.layout_secure_action_mode, null);
            initActionMode(v);
            mode.setCustomView(v);

            MainActivity.leftMenuButton.setVisibility(View.GONE);

            return true;
        }

        public void onDestroyActionMode(ActionMode mode) {
            MainActivity.leftMenuButton.setVisibility(View.VISIBLE);
            actionMode = null;
            allSelected = false;
            setSelectionMode(false);
        }
    };
    public ActionMode actionMode;
    public boolean allSelected = false;
    public LoadPhotosTask runningTask;
    public boolean isRunning;

    /**
     * Lets PhotoVaultAdapter's unhide task reach this fragment to reload the list.
     */
    public class AdapterListenerImpl implements AdapterListener {
        public final HidePhotoListFragment fragment = HidePhotoListFragment.this;
    }

    /**
     * Sets the adapter's mode and empties both selection collections before redrawing, so entering
     * or leaving the mode starts with nothing selected. Does nothing until initViews has built an
     * adapter.
     */
    public void setSelectionMode(boolean selectionMode) {
        if (photoAdapter != null) {
            photoAdapter.selectionMode = selectionMode;
            photoAdapter.selectedItems.clear();
            photoAdapter.selectedPositions.clear();
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies every adapter item into selectedItems and adds each index from 0 to size minus 1 to
     * selectedPositions, so with 5 items positions 0 to 4 are added. It then redraws.
     */
    public void selectAll() {
        if (photoAdapter != null) {

            photoAdapter.selectedItems.clear();
            photoAdapter.selectedItems.addAll(photoAdapter.items);
            for (int i = 0; i < photoAdapter.items.size(); i++) {
                photoAdapter.selectedPositions.add(i);
            }
            photoAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Raises both SelectionState reload flags, then starts the adapter's move task on the selected
     * items using the shared executor. With nothing selected it only shows a toast. Any exception
     * is printed and swallowed.
     */
    public void unhideSelected() {
        if (photoAdapter != null) {
            try {
                if (photoAdapter.selectedItems.size() > 0) {
                    SelectionState.reloadNeeded = true;
                    SelectionState.reloadRequired = true;
                    photoAdapter.new MoveFilesTask(photoAdapter.selectedItems).executeOnExecutor(SelectionState.getExecutor(), new Void[0]);
                } else {
                    Toast.makeText(photoAdapter.activity, "Select photo", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1910 is the request code passed by onItemClick, and -1 is RESULT_OK. The list is then
        // rebuilt with a fresh adapter and reloaded.
        if (requestCode == 1910 && resultCode == -1) {
            initViews();
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adManager = AdManager.getInstance(getContext());
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.hide_photolist_fragment, container, false);
        this.touchListener = new DragSelectTouchListener();
        this.touchListener.callback = HiddenDragSelectionListener.INSTANCE;
        this.rootView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        instance = this;
        initViews();
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on view creation and again after the viewer returns OK. Each call rebinds the views,
     * builds a new list and adapter, and starts a fresh load.
     */
    public final void initViews() {
        this.adContainer = rootView.findViewById(R.id.ad_view_container);
        this.items = new ArrayList<>();
        this.noMediaImage = (ImageView) this.rootView.findViewById(R.id.img_nomedia);
        this.messageText = (TextView) this.rootView.findViewById(R.id.txt_msg);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recyclerView_displayhidephotos);
        // Removing the listener before adding it keeps a repeat call from attaching it twice to
        // the same RecyclerView.
        this.recyclerView.removeOnItemTouchListener(this.touchListener);
        this.recyclerView.addOnItemTouchListener(this.touchListener);
        this.loadingProgress = (ProgressBar) this.rootView.findViewById(R.id.pb_loading);
        this.gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        this.items = new ArrayList<>();
        // The fragment is passed three times because it implements the click, long-click and
        // selection listener interfaces.
        photoAdapter = new PhotoVaultAdapter(getActivity(), this.items, this, this, this);
        photoAdapter.listener = new AdapterListenerImpl() {
        };
        this.recyclerView.setLayoutManager(this.gridLayoutManager);
        this.recyclerView.setAdapter(photoAdapter);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        Log.e("TAG", "initView: ");
        // Loading runs on SelectionState's executor, and its results reach the views in
        // onPostExecute on the main thread.
        new LoadPhotosTask().executeOnExecutor(SelectionState.getExecutor(), new Void[0]);
    }

    /**
     * Binds the controls of the inflated action bar. The select-all row and the unhide icon get
     * click handlers, while the select icon and count text are kept for updateSelectionCount.
     */
    private void initActionMode(View v) {
        this.selectAllLayout = (LinearLayout) v.findViewById(R.id.layout_select_all);
        this.selectImage = (ImageView) v.findViewById(R.id.img_select);
        this.unhideImage = (ImageView) v.findViewById(R.id.img_unhide);
        this.selectedCountText = (TextView) v.findViewById(R.id.txt_selcted_count);
        this.selectAllLayout.setOnClickListener(new HiddenSelectAllClickListener(this));
        this.unhideImage.setOnClickListener(new UnhideClickListener(this));
    }

    /**
     * Shows SELECT ITEMS for 0, "1 item" for 1 and "N items" above that, so 3 gives "3 items". The
     * radio icon and allSelected switch on only when count equals the size of items.
     */
    public void updateSelectionCount(int count) {
        if (count == 0) {
            this.selectedCountText.setText("SELECT ITEMS");
        } else if (count > 1) {
            this.selectedCountText.setText(count + " items");
        } else {
            this.selectedCountText.setText(count + " item");
        }
        if (count != instance.items.size()) {
            this.selectImage.setImageResource(R.drawable.radio_unselect);
            allSelected = false;
        } else {
            this.selectImage.setImageResource(R.drawable.radio_select);
            allSelected = true;
        }
    }

    @Override
    public void onItemClick(int position) {
        new PrivateFullImageViewActivity();
        // The viewer reads the list through this static field rather than the intent, so it sees
        // the same list object the fragment refills.
        PrivateFullImageViewActivity.photoList = this.items;
        AppState.currentPath = "";
        AppState.backPressed = false;
        Intent intent = new Intent(getActivity(), PrivateFullImageViewActivity.class);
        intent.putExtra("position", position);
        startActivityForResult(intent, 1910);
    }

    /**
     * Arms drag selection anchored at the pressed cell: the start, end and both last values all
     * begin at that position.
     */
    @Override
    public void onItemLongClick(int position) {
        this.touchListener.active = true;
        this.touchListener.startPosition = position;
        this.touchListener.endPosition = position;
        this.touchListener.lastStartPosition = position;
        this.touchListener.lastEndPosition = position;
    }

    /**
     * Fills its own private list off the main thread and touches the fragment's list and views
     * only in the main-thread callbacks.
     */
    public class LoadPhotosTask extends AsyncTask<Void, Void, Void> {
        private final ArrayList<MediaItem> loaded = new ArrayList<>();

        public LoadPhotosTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            HidePhotoListFragment.this.loadingProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            loaded.clear();

            new ScanListener(this);
            // listFiles returns null when the path is not a readable directory. The list then
            // stays empty and the empty-state views appear.
            File[] mediaFiles = new File(SelectionState.hiddenFolderPath).listFiles();
            if (mediaFiles != null) {
                for (File file : mediaFiles) {
                    MediaItem item = new MediaItem();
                    item.path = file.getPath();
                    String name = file.getName();
                    // The extension is the text after the last dot, so "clip.MP4" gives "MP4". A
                    // name with no dot has lastIndexOf -1, so the whole name is used.
                    String extension = name.substring(name.lastIndexOf(".") + 1);
                    // Only these seven extensions, matched case-insensitively, mark an item as
                    // video with mediaType 2 and a duration string. Other files keep MediaItem's
                    // defaults.
                    if (extension.equalsIgnoreCase("m4v") || extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("3gp")
                            || extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("mkv") || extension.equalsIgnoreCase("flv")
                            || extension.equalsIgnoreCase("avi")) {
                        item.mediaType = 2;
                        String path = file.getPath();
                        String duration;
                        try {
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            try {
                            if (!TextUtils.isEmpty(path)) {
                                retriever.setDataSource(HidePhotoListFragment.this.getActivity(), Uri.parse(path));
                            }
                            String durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            if (!TextUtils.isEmpty(durationMs)) {
                                // The metadata is in milliseconds. 3725000 ms is 3725 s, giving
                                // hours 1, minutes 2 and seconds 5, shown as 1:02:05. 125000 ms
                                // has zero hours and is shown as 02:05.
                                long totalSeconds = Long.parseLong(durationMs) / 1000L;
                                retriever.release();
                                long seconds = totalSeconds % 60L;
                                long minutes = totalSeconds / 60L % 60L;
                                long hours = totalSeconds / 3600L % 24L;
                                duration = hours != 0L
                                        ? String.format("%d:%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes),
                                        Long.valueOf(seconds))
                                        : String.format("%02d:%02d", Long.valueOf(minutes), Long.valueOf(seconds));
                            } else {
                                duration = "00:00";
                            }
                            } finally {
                                retriever.release();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            duration = "00:00";
                        }
                        item.duration = duration;
                    }
                    loaded.add(item);
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            HidePhotoListFragment.this.loadingProgress.setVisibility(View.GONE);
            // The list is cleared and refilled in place, so the list object held by the adapter
            // and the viewer stays the same.
            HidePhotoListFragment.this.items.clear();
            HidePhotoListFragment.this.items.addAll(loaded);
            photoAdapter.notifyDataSetChanged();
            // An empty folder shows the empty-state views and stops here, skipping the banner and
            // the placeholder.
            if (HidePhotoListFragment.this.items == null || HidePhotoListFragment.this.items.size() <= 0) {
                HidePhotoListFragment.this.noMediaImage.setVisibility(View.VISIBLE);
                HidePhotoListFragment.this.messageText.setVisibility(View.VISIBLE);
                return;
            }
            // Nine or more files load a banner into adContainer. Four to eight files get an entry
            // of viewType 2 at index 3, the grid's fourth cell, so 5 files become 6 entries. One
            // to three files get neither.
            if (HidePhotoListFragment.this.items.size() >= 9) {
                adManager.loadBanner(getActivity(), adContainer);
            } else if (HidePhotoListFragment.this.items.size() >= 4) {
                // placeholder item inserted at position 3
                MediaItem item = new MediaItem();
                item.viewType = 2;
                HidePhotoListFragment.this.items.add(3, item);
            }

            photoAdapter.items = HidePhotoListFragment.this.items;
            photoAdapter.notifyDataSetChanged();
            HidePhotoListFragment.this.noMediaImage.setVisibility(View.GONE);
            HidePhotoListFragment.this.messageText.setVisibility(View.GONE);
        }
    }

}
