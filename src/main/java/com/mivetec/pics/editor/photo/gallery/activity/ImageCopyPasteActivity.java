/*
 * Lets the user pick a destination folder for media already selected elsewhere, then moves or
 * copies those files there. On create it chooses a list of album categories from a filter string
 * and shows it in a vertical list. Tapping an album, or naming a new folder in a dialog, sets
 * targetDirPath; a confirmation then runs MoveTask or CopyTask on a background thread. Each task
 * reads SelectionState.moveItems or copyItems, updates the static data services and the
 * MediaStore, and calls resetAndFinish. That method clears the shared selection, starts two
 * services and returns an "isUpdate" result, so targetDirPath must be set before either task is
 * started.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.services.CameraDataService;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;
import com.mivetec.pics.editor.photo.gallery.services.MomentDataService;
import com.mivetec.pics.editor.photo.gallery.services.VideoDataService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.AddAlbumClickListener;
import unnamed.AlbumAdapter;
import unnamed.AlbumCancelListener;
import unnamed.Category;
import unnamed.CopyCancelListener;
import unnamed.GalleryFragment;
import unnamed.ItemClickListener;
import unnamed.MediaItem;
import unnamed.MoveCancelListener;
import unnamed.MoveCompleteCallback;
import unnamed.AlbumPickerNavigationClickListener;
import unnamed.ProgressUpdateRunnable;
import unnamed.SelectionState;
import unnamed.VideoListFragment;

public class ImageCopyPasteActivity extends AppCompatActivity implements ItemClickListener {
    /**
     * Tab label that decides which album list is shown, compared case-insensitively with the
     * photos, video and all titles.
     */
    public String selectedFilter;
    public Toolbar toolbar;
    public LinearLayout createAlbumMenu;
    public AlbumAdapter adapter;
    public RecyclerView folderRecyclerView;
    /**
     * Saved here because the Yes listener in onItemClick reads the position later, when the button
     * is pressed.
     */
    public int clickedPosition;
    public TextView titleView;
    /**
     * Indexed by the adapter position passed to onItemClick; the first child of the chosen entry
     * gives the destination folder.
     */
    public ArrayList<Category> albums;
    public int dialogWhich;
    public ProgressBar progressBar;
    /**
     * These four file fields are rewritten for each item by the background tasks, so after a run
     * they hold the last item processed.
     */
    public File sourceFile;
    public File copySourceFile;
    public File moveTargetFile;
    public File copyTargetFile;
    /**
     * Result of the latest renameTo in MoveTask, checked before that item is registered.
     */
    public boolean moveSucceeded = false;
    /**
     * Destination directory shared by both tasks; each destination file is built as this path plus
     * "/" plus the source file name.
     */
    public String targetDirPath = null;

    /**
     * Set to true only in the tasks' onPostExecute, so leaving with back before any task completes
     * returns "isUpdate" as false.
     */
    public boolean isUpdated = false;
    /**
     * Static, so it outlives this activity; MoveTask replaces it after every move.
     */
    public static Handler moveHandler;

    @Override
    public void onBackPressed() {
        // Leaving with back also clears the pending selection and still sets RESULT_OK.
        resetAndFinish();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_paste);
        // The static tab value is the default; an intent extra of the same meaning overrides it
        // when present.
        selectedFilter = GalleryFragment.selectedTab;
        if (getIntent() != null) {
            if (getIntent().hasExtra("selectedFilter")) {
                selectedFilter = getIntent().getStringExtra("selectedFilter");
            }
        }
        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        titleView = toolbar.findViewById(R.id.txt_title);
        // The move flag is tested before the copy flag here, in showCreateAlbumDialog and in
        // onItemClick. If both are set, the move path wins.
        if (SelectionState.isMove) {
            titleView.setText("Move to album");
        } else {
            titleView.setText("Copy to album");
        }

        createAlbumMenu = (LinearLayout) findViewById(R.id.menu_createalbum);
        toolbar.setNavigationIcon(R.drawable.back);

        folderRecyclerView = (RecyclerView) findViewById(R.id.All_folder_recyclerview);
        folderRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);
        // If selectedFilter matches none of the three titles, albums stays null when the adapter
        // is built.
        if (selectedFilter.equalsIgnoreCase(getString(R.string.title_photos))) {
            albums = LoadDataService.folderGroups;
        } else if (selectedFilter.equalsIgnoreCase(getString(R.string.title_video))) {
            albums = VideoListFragment.allVideos;
        } else if (selectedFilter.equalsIgnoreCase(getString(R.string.title_all))) {
            // "All" builds a new list so that appending videos leaves LoadDataService.folderGroups unchanged.
            // The photo and video branches hand the shared lists straight to the adapter.
            albums = new ArrayList<>();
            albums.addAll(LoadDataService.folderGroups);
            albums.addAll(VideoListFragment.allVideos);
        }
        // The activity is passed as the ItemClickListener, which routes taps on the list to
        // onItemClick below.
        adapter = new AlbumAdapter(this, albums, this);
        folderRecyclerView.setAdapter(adapter);
        toolbar.setNavigationOnClickListener(new AlbumPickerNavigationClickListener(this));
        createAlbumMenu.setOnClickListener(new AddAlbumClickListener(this));
    }

    /**
     * add a new album
     */
    public void showCreateAlbumDialog(final ArrayList<MediaItem> items) {
        // The items argument is only tested for being non-empty; the tasks read the SelectionState
        // lists, not this list.
        final AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_dialog, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.edit1);
        alert.setView(dialogView);
        alert.setTitle("Create Album");
        alert.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.e("textttttt", "--" + editText.toString());
                // The trimmed-length test rejects names made only of spaces, such as "   ", but
                // the untrimmed text becomes the folder name, so " Trip" gives a folder with a
                // leading space.
                if (!editText.getText().toString().isEmpty()
                        && editText.getText().toString().trim().length() > 0) {
                    // Example: the name "Trip" gives the external storage root plus "/Trip" as the
                    // destination.
                    targetDirPath = Environment.getExternalStorageDirectory()
                            + File.separator + editText.getText().toString();
                    File file = new File(targetDirPath);
                    // An existing folder with that name is reused, so its current files stay and
                    // new ones join them; the mkdirs result is not checked.
                    if (!file.exists())
                        file.mkdirs();
                    // With no items the folder is still created, but no confirmation or task
                    // follows and the dialog just closes.
                    if (items != null && items.size() > 0) {

                        if (SelectionState.isMove) {
                            final AlertDialog alertDialog = new AlertDialog.Builder(ImageCopyPasteActivity.this)
                                    .setMessage(getResources().getString(R.string.move_confirmation))
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Runs with targetDirPath already set by the Done
                                            // handler above.
                                            new MoveTask().execute((Void) null);
                                        }
                                    })
                                    .setNegativeButton("No", new MoveCancelListener()).create();
                            alertDialog.show();
                            // The buttons exist only after show(), which is why the colours are
                            // set after the dialog is shown.
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

                        } else if (SelectionState.isCopy) {
                            final AlertDialog alertDialog = new AlertDialog.Builder(ImageCopyPasteActivity.this)
                                    .setMessage(getResources().getString(R.string.copy_confirmation))
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            new CopyTask().execute((Void) null);
                                        }
                                    })
                                    .setNegativeButton("No", new CopyCancelListener()).create();
                            alertDialog.show();
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

                        }
                    }
                } else {
                    Toast.makeText(ImageCopyPasteActivity.this, R.string.enter_album_name, Toast.LENGTH_SHORT).show();
                }
            }
        });

        alert.setNegativeButton("Cancel", new AlbumCancelListener());
        alert.create().show();
    }

    /**
     * This renames each entry of SelectionState.moveItems into targetDirPath, records it in the media
     * catalog by type, then closes the screen.
     */
    public class MoveTask extends AsyncTask<Void, Void, Void> {
        /**
         * Created on the UI thread in onPreExecute and dismissed in onPostExecute; it cannot be
         * cancelled, so the user waits for the whole batch.
         */
        public ProgressDialog progressDialog;
        /**
         * Starts false; an exception ends the loop, so items after the failing one are not moved
         * at all.
         */
        public boolean failed;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ImageCopyPasteActivity.this);
            progressDialog.setMessage("Wait..");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Move file to new directory
                System.out.println("=>>>====" + SelectionState.moveItems.size());
                for (int i = 0; i < SelectionState.moveItems.size(); i++) {

                    sourceFile = new File(SelectionState.moveItems.get(i).path);

                    // Read before the rename because, once the file has moved, lastModified on the
                    // old path returns 0; this date is handed to the remove calls below.
                    long date = sourceFile.lastModified();
                    moveTargetFile = new File(targetDirPath + "/" + sourceFile.getName());

                    // On a name clash the current time in milliseconds is prefixed, e.g.
                    // "IMG_1.jpg" becomes "<millis>IMG_1.jpg"; the new name is not checked again.
                    if (moveTargetFile.exists()) {
                        moveTargetFile = new File(targetDirPath + "/" + System.currentTimeMillis() + sourceFile.getName());

                    }

                    // renameTo reports failure by returning false rather than throwing. A false
                    // result skips the catalog and URI steps for that item, and the loop carries
                    // on with the next one; the closing toast then reports the failure.
                    moveSucceeded = sourceFile.renameTo(moveTargetFile);
                    // The OR keeps one failure sticky for the rest of the loop, even when later
                    // renames succeed.
                    failed |= !moveSucceeded;

                    if (moveSucceeded) {
                        //update database
                        if (SelectionState.moveItems.get(i).mediaType == 1) {
                            LoadDataService.removeImage(date, SelectionState.moveItems.get(i));
                            LoadDataService.addDefaultImage(moveTargetFile);
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.DATA, moveTargetFile.getPath());
                            values.put(MediaStore.Images.Media.DATE_TAKEN, moveTargetFile.lastModified());
                            // Adds a new MediaStore row for the destination path; the row for the
                            // old path is not touched here.
                            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        } else if (SelectionState.moveItems.get(i).mediaType == 2) {
                            VideoDataService.removeVideo(date, SelectionState.moveItems.get(i));
                            VideoDataService.addVideoFile(moveTargetFile);
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.DATA, moveTargetFile.getPath());
                            values.put(MediaStore.Images.Media.DATE_TAKEN, moveTargetFile.lastModified());
                            getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                        }

                        Uri uri = null;
                        // On N and later the URI goes through FileProvider with this authority; on
                        // older versions a plain file URI is used.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(getApplicationContext(), "com.mivetec.pics.editor.photo.gallery.provider", moveTargetFile);
                        } else {
                            uri = Uri.fromFile(moveTargetFile);
                        }
                        // Tells content observers registered on that URI that it changed.
                        getContentResolver().notifyChange(uri, null);

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Dismisses only while the dialog is still showing and the activity is not finishing,
            // so no dismiss is sent to a window that is being torn down.
            if (progressDialog != null && !isFinishing() && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // A fresh list replaces the shared one; resetAndFinish then clears this new, already
            // empty list.
            SelectionState.moveItems = new ArrayList<>();
            createAlbumMenu.setVisibility(View.GONE);
            isUpdated = true;
            // onPostExecute runs on the main thread, so this Handler is bound to the main looper
            // and given this task through its callback.
            moveHandler = new Handler(new MoveCompleteCallback(this));
            resetAndFinish();
            // The toast is shown after finish() and still appears, since a toast is not part of
            // the activity window.
            Toast.makeText(ImageCopyPasteActivity.this, failed ? R.string.move_failed : R.string.move_successfully, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * This copies each entry of SelectionState.copyItems byte by byte into targetDirPath, registers the
     * copy and requests a media scan, then closes the screen.
     */
    public class CopyTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;
        public boolean failed;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ImageCopyPasteActivity.this);
            progressDialog.setMessage("Wait..");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Copy files to the target directory
                System.out.println("=>>>====" + SelectionState.copyItems.size());
                for (int i = 0; i < SelectionState.copyItems.size(); i++) {

                    // Unlike MoveTask, the source is left in place and only a copy is written.
                    copySourceFile = new File(SelectionState.copyItems.get(i).path);
                    copyTargetFile = new File(targetDirPath + "/" + copySourceFile.getName());
                    // Same clash rule as the move: a millisecond prefix is added once, without a
                    // second check.
                    if (copyTargetFile.exists()) {
                        copyTargetFile = new File(targetDirPath + "/" + System.currentTimeMillis() + copySourceFile.getName());
                    }
                    // When the source is missing, no bytes are written, yet the registration,
                    // change notice and scan below still run for the target path.
                    if (copySourceFile.exists()) {
                        // The nested finally blocks close the output first and then the input,
                        // even when read or write throws; the exception then reaches the outer
                        // catch and ends the loop.
                        FileInputStream inputStream = new FileInputStream(copySourceFile);
                        try {
                        FileOutputStream outputStream = new FileOutputStream(copyTargetFile);
                        try {
                        // Example: a 2500-byte file is copied as 1024, 1024 and 452 bytes, and the
                        // next read returns -1.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = inputStream.read(buffer);
                            // read returns -1 at end of stream; a 0 also stops the loop.
                            if (read <= 0) {
                                break;
                            }
                            outputStream.write(buffer, 0, read);
                        }
                        } finally {
                            outputStream.close();
                        }
                        } finally {
                            inputStream.close();
                        }
                    }
                    //update database
                    if (SelectionState.copyItems.get(i).mediaType == 1) {
                        // Images are added through addFileToGallery and videos through
                        // addNewVideo, which are different calls from those MoveTask uses.
                        LoadDataService.addFileToGallery(copyTargetFile);
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DATA, copyTargetFile.getPath());
                        values.put(MediaStore.Images.Media.DATE_TAKEN, copyTargetFile.lastModified());
                        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    } else if (SelectionState.copyItems.get(i).mediaType == 2) {
                        VideoDataService.addNewVideo(copyTargetFile);
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DATA, copyTargetFile.getPath());
                        values.put(MediaStore.Images.Media.DATE_TAKEN, copyTargetFile.lastModified());
                        getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    }

                    Uri uri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(getApplicationContext(), "com.mivetec.pics.editor.photo.gallery.provider", copyTargetFile);
                    } else {
                        uri = Uri.fromFile(copyTargetFile);
                    }
                    getContentResolver().notifyChange(uri, null);
                    // From KITKAT on, a scan request is sent for the one file; older versions get
                    // a media-mounted broadcast for the file URI instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        final Uri mediaScanIntentData = Uri.fromFile(copyTargetFile);
                        mediaScanIntent.setData(mediaScanIntentData);
                        sendBroadcast(mediaScanIntent);
                    } else {

                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(copyTargetFile)));


                    }
                    // Posted after each item with its zero-based index, so the first finished item
                    // reports 0.
                    runOnUiThread(new ProgressUpdateRunnable(this, i));

                }
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (progressDialog != null && !isFinishing() && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Same reset as in MoveTask, but no handler is created after a copy.
            SelectionState.copyItems = new ArrayList<>();
            createAlbumMenu.setVisibility(View.GONE);
            isUpdated = true;
            resetAndFinish();
            Toast.makeText(ImageCopyPasteActivity.this, failed ? R.string.copy_failed : R.string.copy_successfully, Toast.LENGTH_SHORT).show();

        }
    }

    public void resetAndFinish() {
        // Both lists are cleared in place when non-null, so any other holder of the same list
        // objects also sees them empty.
        if (SelectionState.copyItems != null) {
            SelectionState.copyItems.clear();
        }
        if (SelectionState.moveItems != null) {
            SelectionState.moveItems.clear();
        }
        SelectionState.isCopy = false;
        SelectionState.isMove = false;
        // Sets the shared reload flag; the caller also gets "isUpdate" in the result intent.
        SelectionState.reloadRequired = true;
        // From O on, the two data services are started with startForegroundService; earlier
        // versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, MomentDataService.class));
            startForegroundService(new Intent(this, CameraDataService.class));
        } else {
            startService(new Intent(this, MomentDataService.class));
            startService(new Intent(this, CameraDataService.class));
        }
        Intent i = new Intent();
        i.putExtra("isUpdate", isUpdated);
        // Always RESULT_OK, whether a task ran or the user just went back.
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void onItemClick(int position) {
        Log.e("position", "---" + position);
        // Kept in a field because the dialog listener runs after this method returns.
        clickedPosition = position;
        if (SelectionState.isMove) {
            final AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.move_confirmation))
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The destination is the parent folder of the album's first child,
                            // e.g. ".../DCIM/Camera/a.jpg" gives ".../DCIM/Camera"; this needs the
                            // album to have at least one child.
                            if (albums != null && albums.size() >= clickedPosition) {
                                Log.e("position", "-222--" + clickedPosition);
                                Log.e("bucketsize", "-imagedata--" + albums.get(clickedPosition).children.get(0).path);
                                File file = new File(albums.get(clickedPosition).children.get(0).path);
                                targetDirPath = file.getParent();
                                // Holds the id of the pressed button when the task is started.
                                dialogWhich = which;

                                new MoveTask().execute((Void) null);
                            }
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // No only closes the dialog; the selection stays, so another album can
                            // be tapped.
                            dialog.dismiss();
                        }
                    }).create();

            alertDialog.show();
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        } else if (SelectionState.isCopy) {

            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.copy_confirmation))
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Mirrors the move branch: the same folder rule, then CopyTask instead
                            // of MoveTask.
                            if (albums != null && albums.size() >= clickedPosition) {
                                File file = new File(albums.get(clickedPosition).children.get(0).path);
                                targetDirPath = file.getParent();
                                dialogWhich = which;
                                new CopyTask().execute((Void) null);
                            }
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();

            alertDialog.show();
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        }

    }
}
