/*
 * Lets the user pick a video album as the destination for moving or copying the videos chosen
 * elsewhere. The album list comes from the static VideoListFragment.allVideos. Tapping an album
 * uses the parent folder of that album's first video as the destination, then runs MoveFilesTask
 * or CopyFilesTask depending on the SelectionState flags. Each task works through
 * SelectionState.moveItems or copyItems in the background, adds a MediaStore row for each new file
 * and sends a change notification. It then clears its list and flag and starts VideoLoadTask,
 * which rebuilds the static album lists from MediaStore and finishes the activity.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivetec.pics.editor.photo.gallery.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AlbumAdapter;
import unnamed.Category;
import unnamed.CollectionUtils;
import unnamed.CreateAlbumCancelListener;
import unnamed.CreateAlbumClickListener;
import unnamed.CreateAlbumDoneListener;
import unnamed.ItemClickListener;
import unnamed.ItemNameComparator;
import unnamed.MediaItem;
import unnamed.NavigationClickListener;
import unnamed.SelectionState;
import unnamed.VideoListFragment;

public class VideoCopyPasteActivity extends AppCompatActivity implements ItemClickListener {

    public Toolbar toolbar;
    public RecyclerView folderRecycler;
    public LinearLayout createAlbumMenu;
    public ProgressBar progressBar;

    /**
     * Set by onItemClick before a task starts and read by that task's background loop, so it must
     * hold a folder path before either task runs.
     */
    public String destFolder = null;
    public TextView titleText;
    /**
     * Working fields written by the background loops, one item at a time; after a loop they refer
     * only to the last item.
     */
    public File sourceFile;
    public File targetFile;
    public File copySource;
    public File copyTarget;
    /**
     * Holds the result of the most recent renameTo in MoveFilesTask.
     */
    public boolean moved = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_paste);
        toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        titleText = toolbar.findViewById(R.id.txt_title);
        // isMove is checked first, in the same order onItemClick uses, so the title always
        // matches the action taken.
        if (SelectionState.isMove) {
            titleText.setText("Move to album");
        } else {
            titleText.setText("Copy to album");
        }

        createAlbumMenu = (LinearLayout) findViewById(R.id.menu_createalbum);
        toolbar.setNavigationIcon(R.drawable.back);

        folderRecycler = (RecyclerView) findViewById(R.id.All_folder_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(VideoCopyPasteActivity.this, LinearLayoutManager.VERTICAL, false);
        folderRecycler.setLayoutManager(layoutManager);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);

        // This activity is passed as the ItemClickListener, so album taps arrive in onItemClick
        // with the tapped album's index.
        AlbumAdapter albumAdapter = new AlbumAdapter(VideoCopyPasteActivity.this, VideoListFragment.allVideos, this);
        folderRecycler.setAdapter(albumAdapter);

        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        createAlbumMenu.setOnClickListener(new CreateAlbumClickListener(this));
    }

    /**
     * Builds the Create Album dialog from custom_dialog. The EditText is handed to the Done
     * listener so that listener can read what was typed when the button is pressed.
     */
    public void showCreateAlbumDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_dialog, null);
        dialogBuilder.setView(dialogView);

        EditText editText = (EditText) dialogView.findViewById(R.id.edit1);
        dialogBuilder.setTitle("Create Album");
        dialogBuilder.setPositiveButton("Done", new CreateAlbumDoneListener(this, editText));
        dialogBuilder.setNegativeButton("Cancel", new CreateAlbumCancelListener(this));
        AlertDialog b = dialogBuilder.create();
        b.show();
    }


    @Override
    public void onItemClick(int i) {
        if (SelectionState.isMove) {
            if (VideoListFragment.allVideos != null) {
                if (VideoListFragment.allVideos.size() > i) {
                    // The destination is taken from the album's first child. For example, a first
                    // child of /sdcard/Movies/a.mp4 gives destFolder /sdcard/Movies.
                    File file = new File(VideoListFragment.allVideos.get(i).children.get(0).path);
                    destFolder = file.getParent();
                    // The task is started only after destFolder is assigned, because
                    // doInBackground reads that field.
                    new MoveFilesTask().execute((Void) null);
                }
            }
        } else if (SelectionState.isCopy) {
            if (VideoListFragment.allVideos != null) {
                if (VideoListFragment.allVideos.size() > i) {
                    File file = new File(VideoListFragment.allVideos.get(i).children.get(0).path);
                    destFolder = file.getParent();
                    new CopyFilesTask().execute((Void) null);
                }
            }
        }
    }

    /**
     * Moves each selected file into destFolder by renaming it. A progress dialog is shown while
     * the work runs, and afterwards the album list is rebuilt.
     */
    public class MoveFilesTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;

        @Override
        public Void doInBackground(Void... voidArr) {
            // The try is inside the loop, so an exception on one item is printed and the loop goes
            // on with the next item.
            for (int i = 0; i < SelectionState.moveItems.size(); i++) {
                try {
                    sourceFile = new File(SelectionState.moveItems.get(i).path);
                    // The target keeps the source's file name inside destFolder. For example,
                    // /a/x.mp4 with destFolder /b gives /b/x.mp4.
                    targetFile = new File(destFolder + "/" + sourceFile.getName());
                    // renameTo reports failure by returning false rather than throwing. In that
                    // case the file stays where it was and no MediaStore row is added.
                    moved = sourceFile.renameTo(targetFile);
                    if (moved) {
                        ContentValues contentValues = new ContentValues();
                        // "_data" holds the new path and "datetaken" holds the file's
                        // last-modified time in milliseconds for the inserted video row.
                        contentValues.put("_data", targetFile.getPath());
                        contentValues.put("datetaken", Long.valueOf(targetFile.lastModified()));
                        getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);

                        Uri contentUri;
                        // On API 24 and above the notification uses a FileProvider content URI
                        // with this authority; below that it uses a plain file URI.
                        if (Build.VERSION.SDK_INT >= 24) {
                            contentUri = FileProvider.getUriForFile(
                                    getApplicationContext(),
                                    "com.mivetec.pics.editor.photo.gallery.provider",
                                    targetFile);
                        } else {
                            contentUri = Uri.fromFile(targetFile);
                        }
                        getContentResolver().notifyChange(contentUri, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }


        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // The dialog is dismissed only if it exists, is still showing and the activity is not
            // finishing.
            if (progressDialog != null && !isFinishing() && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The selection list is replaced with a new empty list before the reload starts.
            // isMove is cleared after VideoLoadTask is started.
            SelectionState.moveItems = new ArrayList<>();
            createAlbumMenu.setVisibility(View.GONE);
            new VideoLoadTask().execute();
            SelectionState.isMove = false;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(VideoCopyPasteActivity.this);
            progressDialog.setMessage("Wait..");
            progressDialog.show();
        }
    }

    /**
     * Copies each selected file into destFolder, then registers and announces each copy the same
     * way MoveFilesTask registers a moved file.
     */
    public class CopyFilesTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;

        @Override
        public Void doInBackground(Void... voidArr) {
            for (int i = 0; i < SelectionState.copyItems.size(); i++) {
                try {
                    copySource = new File(SelectionState.copyItems.get(i).path);
                    // The target keeps the source file's name, or gets a time prefix when the
                    // source itself is there, which copyFile would otherwise truncate.
                    copyTarget = new File(destFolder + "/" + copySource.getName());
                    if (copySource.getCanonicalPath().equals(copyTarget.getCanonicalPath())) {
                        // For example, if clip.mp4 already sits in destFolder as the source
                        // itself, the copy is named with the current millisecond count in front,
                        // such as 123clip.mp4.
                        copyTarget = new File(destFolder + "/" + System.currentTimeMillis() + copySource.getName());
                    }
                    // If copyFile throws, the catch below skips the MediaStore insert and
                    // notification for that item only.
                    copyFile(copySource, copyTarget);

                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_data", copyTarget.getPath());
                    contentValues.put("datetaken", Long.valueOf(copyTarget.lastModified()));
                    getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);

                    Uri contentUri;
                    if (Build.VERSION.SDK_INT >= 24) {
                        contentUri = FileProvider.getUriForFile(
                                getApplicationContext(),
                                "com.mivetec.pics.editor.photo.gallery.provider",
                                copyTarget);
                    } else {
                        contentUri = Uri.fromFile(copyTarget);
                    }
                    getContentResolver().notifyChange(contentUri, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }


        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // The same guarded dismiss as in MoveFilesTask, and it is followed by the same
            // reset-and-reload sequence for the copy state.
            if (progressDialog != null && !isFinishing() && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            SelectionState.copyItems = new ArrayList<>();
            createAlbumMenu.setVisibility(View.GONE);
            new VideoLoadTask().execute();
            SelectionState.isCopy = false;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(VideoCopyPasteActivity.this);
            progressDialog.setMessage("Wait..");
            progressDialog.show();
        }
    }


    // copies the file's bytes; does nothing if the source is missing
    private void copyFile(File file, File file2) throws IOException {
        if (file.exists()) {
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            try {
            byte[] bArr = new byte[1024];
            while (true) {
                int read = fileInputStream.read(bArr);
                // read returns -1 at end of stream, which ends the loop.
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            } finally {
                fileOutputStream.close();
            }
            } finally {
                fileInputStream.close();
            }
        }
    }


    /**
     * Rebuilds VideoListFragment.folderVideos and allVideos from the MediaStore video table,
     * groups the videos by bucket name, sorts the albums, reattaches the adapter and closes the
     * activity.
     */
    public class VideoLoadTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread and resets both static collections before doInBackground
            // fills them. Anything reading them in between sees empty collections.
            VideoListFragment.allVideos = new ArrayList<>();
            VideoListFragment.folderVideos = new LinkedHashMap<>();
        }

        @Override
        public String doInBackground(String... params) {
            String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.BUCKET_DISPLAY_NAME};
            // Rows are sorted newest-taken first, so each folder's list keeps that order. The
            // LinkedHashMap keeps folders in the order they are first seen, until the sort in
            // onPostExecute.
            Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(projection[0]));
                    String title = cursor.getString(cursor.getColumnIndex(projection[1]));
                    String dateModified = cursor.getString(cursor.getColumnIndex(projection[2]));
                    String folder = cursor.getString(cursor.getColumnIndex(projection[3]));
                    File file = new File(path);
                    MediaItem video = new MediaItem();
                    video.path = path;

                    // Rows whose file no longer exists on disk are skipped. Videos are grouped by
                    // bucket display name in VideoListFragment.folderVideos.
                    if (file.exists()) {
                        MediaItem video2 = new MediaItem();
                        video2.path = path;
                        video2.title = title;
                        video2.mediaType = 2;
                        video2.dateModified = dateModified;


                        if (VideoListFragment.folderVideos.containsKey(folder)) {
                            ArrayList<MediaItem> array = VideoListFragment.folderVideos.get(folder);
                            array.add(video2);
                            VideoListFragment.folderVideos.put(folder, array);
                        } else {
                            ArrayList<MediaItem> array = new ArrayList<>();
                            array.add(video2);
                            VideoListFragment.folderVideos.put(folder, array);
                        }
                    }
                }
                // The cursor is closed only after all rows are read. A null cursor leaves the map
                // empty, which then gives an empty album list.
                cursor.close();
            }
            // One Category is built per folder key. Its name is the bucket name and its children
            // are that folder's video list.
            List<String> keys = CollectionUtils.toArrayList(VideoListFragment.folderVideos.keySet());
            for (int i = 0; i < keys.size(); i++) {
                Category model = new Category();
                model.name = keys.get(i);
                model.children = VideoListFragment.folderVideos.get(keys.get(i));
                VideoListFragment.allVideos.add(model);
            }
            return null;
        }

        @Override
        public void onPostExecute(String modelList) {
            progressBar.setVisibility(View.GONE);
            // The sort uses ItemNameComparator on the main thread. A new AlbumAdapter is then set
            // on the rebuilt list, and finish() closes the screen, leaving the refreshed static
            // lists in VideoListFragment.
            Collections.sort(VideoListFragment.allVideos, new ItemNameComparator(this));
            folderRecycler.setAdapter(new AlbumAdapter(VideoCopyPasteActivity.this, VideoListFragment.allVideos, VideoCopyPasteActivity.this));
            finish();
        }
    }
}
