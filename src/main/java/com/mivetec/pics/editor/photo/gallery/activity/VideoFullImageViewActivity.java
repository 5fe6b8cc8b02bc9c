/*
 * Shows one media list in a full-screen swipeable pager and runs single-item actions on the page
 * being viewed. The list comes from the static mediaList, which the pager adapter reads and which
 * several actions change in place before calling notifyDataSetChanged. The toolbar and bottom bar
 * hide on a timer and toggle on item taps through onItemClick. Copy to, Move to, the security
 * setup and cropping return through onActivityResult. The secure move runs in MoveFilesTask, which
 * renames or copies the file into SelectionState.hiddenFolderPath and records the name-to-old-path
 * map. The activity finishes with an "isUpdate" extra telling the caller whether the list changed.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.print.PrintHelper;

import com.google.android.gms.ads.InterstitialAd;
import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.customview.ViewPagerCustomDuration;
import com.mivetec.pics.editor.photo.gallery.securityquestion.SecurityQuestion;
import com.mivetec.pics.editor.photo.gallery.services.VideoDataService;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.regex.Pattern;

import unnamed.AdManager;
import unnamed.AppState;
import unnamed.VideoViewerCropClickListener;
import unnamed.DeleteClickListener;
import unnamed.FavouriteClickListener;
import unnamed.ItemClickListener;
import com.google.gson.Gson;
import unnamed.MediaItem;
import unnamed.MediaPagerAdapter;
import unnamed.MediaUtils;
import unnamed.NavigationClickListener;
import unnamed.PageChangeListener;
import unnamed.PathMapType;
import unnamed.RenameCancelListener;
import unnamed.RenameConfirmListener;
import unnamed.SelectionState;
import unnamed.ShareClickListener;
import unnamed.SlideshowClickListener;

/**
 * Implements ItemClickListener so the pager adapter can report taps on a page, which toggle the
 * toolbar and bottom bar.
 */
public class VideoFullImageViewActivity extends AppCompatActivity implements ItemClickListener {
    /**
     * Shared formatter for the info dialog's sizes: up to two decimals, with trailing zeros
     * dropped, so 1.5 prints as "1.5" and 2.0 prints as "2".
     */
    public static final DecimalFormat sizeFormat = new DecimalFormat("#.##");
    public static int slideCount = 0;
    /**
     * Static list that the pager shows and that the crop, rename and move code change in place.
     * onCreate reads its size, so it must be filled before this activity starts.
     */
    public static ArrayList<MediaItem> mediaList = null;
    /**
     * Advances the pager one page without animation, wrapping once currentPage reaches slideCount.
     * With slideCount 3, the pages shown are 0, 1, 2, then 0 again, and currentPage is left one
     * past the page just shown.
     */
    public final Runnable slideshowRunnable = new Runnable() {
        @Override
        public void run() {
            if (currentPage == slideCount) currentPage = 0;
            viewPager.setCurrentItem(currentPage++, false);
        }
    };
    /**
     * Handler that slideshowRunnable is posted to, so onItemClick can remove pending slideshow
     * steps from it.
     */
    public final Handler pauseHandler = new Handler();
    public MediaPagerAdapter adapter;
    public Toolbar toolbar;
    public int currentPage = 0;
    public Handler slideshowHandler = new Handler();
    /**
     * Hides the toolbar and slides the bottom bar down by its own height. It is posted once after
     * 1000 ms in onCreate and again 5000 ms after the bars are shown in onItemClick.
     */
    public Runnable hideLayoutRunnable = new Runnable() {
        @Override
        public void run() {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setBackgroundColor(Color.BLACK);
                    hidelayout(toolbar);
                    // TranslateAnimation for hide bottom layout
                    TranslateAnimation hideAnimation = new TranslateAnimation(0, 0, 0, bottomLayout.getHeight());
                    hideAnimation.setDuration(500);
                    hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Setting GONE only at the end of the animation keeps the bar visible
                            // while it slides, and it stops taking layout space afterwards.
                            bottomLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    bottomLayout.startAnimation(hideAnimation);
                }
            }, 10);
        }
    };
    /**
     * Set when the crop, a returned copy or move, or MoveFilesTask changes the list.
     * finishWithResult passes it back to the caller.
     */
    public boolean isUpdated = false;
    public LinearLayout slideshowLayout, deleteLayout, cropLayout, shareLayout, bottomLayout, favouriteLayout;
    public ImageView favoriteImage;
    /**
     * The video on screen when Copy to or Move to opened, so that the pager stays on it after.
     */
    public MediaItem shownItem;
    public ViewPagerCustomDuration viewPager;
    /**
     * Starting page index, read from the "position" extra. It defaults to 0.
     */
    public int position = 0;
    public Timer timer = new Timer();

    public VideoFullImageViewActivity() {
    }

    /**
     * Moves only the item currently shown in the pager into the hidden folder. The folder is
     * created first if it does not exist as a directory, and the move itself runs in
     * MoveFilesTask.
     */
    public void moveCurrentToFolder() {

        ArrayList<MediaItem> list = new ArrayList<>();
        // Wraps the current item in a list because MoveFilesTask takes a list and reports each
        // entry to VideoDataService.
        list.add(mediaList.get(viewPager.getCurrentItem()));

        File sd = new File(SelectionState.hiddenFolderPath);

        if (sd.exists() && sd.isDirectory()) {
            System.out.println("Directory exist");
        } else {
            try {
                sd.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (list.size() > 0) {
            MoveFilesTask moveFilesTask = new MoveFilesTask(list);
            moveFilesTask.execute();
        } else {
            Toast.makeText(getApplicationContext(), "Please select at least one photo first!..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Always returns RESULT_OK. The caller learns whether anything changed only from the
     * "isUpdate" boolean.
     */
    public void finishWithResult() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("isUpdate", isUpdated);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Slides the view up by its own height over 500 ms, then sets it GONE. If the view has not
     * been laid out yet, its height is 0, so it hides without moving.
     */
    public void hidelayout(final View view) {
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, -view.getHeight());
        animate.setDuration(500);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(animate);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a crop, an interstitial ad is shown if one is loaded, and another is requested
        // otherwise. Any failure there is only printed.
        if (requestCode == UCrop.REQUEST_CROP) {
            try {
                InterstitialAd ad = MediaUtils.interstitialAd;
                if (ad.isLoaded()) {
                    ad.show();
                } else {
                    MediaUtils.loadInterstitialAd(this);
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            }
            // A cancelled crop delivers no output
            if (resultCode != RESULT_OK) {
                return;
            }
            // The crop output is read only after the cancel check above, because a cancelled
            // result carries no output Uri.
            Uri uri = UCrop.getOutput(data);
            File newFileCropped = new File(uri.getPath());
            // Marks both the app-wide flag and this activity's result flag so that the caller
            // reloads.
            AppState.dataChanged = true;
            this.isUpdated = true;
            MediaItem mediaItem = new MediaItem();
            mediaItem.mediaType = 1;
            mediaItem.path = newFileCropped.getPath();
            mediaItem.title = newFileCropped.getName();
            mediaItem.dateModified = String.valueOf(newFileCropped.lastModified());
            // The cropped file is inserted at index 0, so every existing item moves up one index
            // in the pager.
            mediaList.add(0, mediaItem);
            // Asks the media scanner to index the new file so that other apps see it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(uri);
                sendBroadcast(mediaScanIntent);
            } else {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, uri));
            }
            adapter.notifyDataSetChanged();
        }
        // Request 1002 returns from the security setup screen. The move is delayed until
        // SelectionState.refreshReady is set.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            // Runs on the thread pool rather than the default serial executor, so its wait cannot
            // hold up other AsyncTasks queued on the serial one.
            VideoFullImageViewActivity.WaitForFlagTask waitForFlagTask = new VideoFullImageViewActivity.WaitForFlagTask();
            waitForFlagTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        // Result of ImageCopyPasteActivity, started by the Copy to and Move to menu items with
        // request 1010.
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            // Takes the "isUpdate" value sent back, replacing any earlier value of isUpdated.
            isUpdated = data.getBooleanExtra("isUpdate", false);
            if (mediaList.size() == 0) {
                finishWithResult();
            }
            // The copy or move changed the list, so the pages follow it and stay on the shown video.
            adapter.notifyDataSetChanged();
            // The item saved in shownItem when Copy to or Move to was chosen is looked up again. A
            // negative index leaves the pager where the adapter put it.
            int shown = MediaUtils.indexOfShown(mediaList, shownItem);
            if (shown >= 0) viewPager.setCurrentItem(shown, false);
        }
    }

    @Override
    public void onBackPressed() {
        // Sets the app-wide back flag before finishing through the same result path as the
        // toolbar.
        AppState.backPressed = true;
        finishWithResult();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The no-title feature and full-screen flags are set before super.onCreate and
        // setContentView, because window features must be requested before the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view);
        AdManager.getInstance(this);
        Intent intent = getIntent();
        this.position = intent.getIntExtra("position", 0);
        toolbar = findViewById(R.id.full_view_toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Finds the toolbar's title TextView by matching its text to the activity title. This must
        // run before the title is cleared below, or nothing would match.
        for (int i = 0; i < this.toolbar.getChildCount(); i++) {
            View view = this.toolbar.getChildAt(i);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                Typeface myCustomFont = Typeface.createFromAsset(this.getAssets(), "fonts/" + getString(R.string.ProductSansBold));
                if (textView.getText().equals(getTitle())) {
                    textView.setTypeface(myCustomFont);
                    textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                    textView.setTextSize(18);
                    break;
                }
            }
        }
        // The title is emptied here, and the item's name is set through toolbar.setTitle further
        // down.
        getSupportActionBar().setTitle("");
        this.toolbar.setNavigationIcon(R.drawable.back_white);
        try {
            this.toolbar.setOverflowIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_more_vector));
        } catch (Exception e) {
        }
        viewPager = findViewById(R.id.full_imageview_viewpager);
        bottomLayout = findViewById(R.id.bottom_layout);
        // The adapter gets this activity as its ItemClickListener, which routes page taps to
        // onItemClick.
        adapter = new MediaPagerAdapter(VideoFullImageViewActivity.this, mediaList, this);
        viewPager.setAdapter(adapter);
        // Keeps every page of the list alive off screen, so the limit grows with the list size.
        viewPager.setOffscreenPageLimit(mediaList.size());

        viewPager.setCurrentItem(this.position);

        slideshowLayout = findViewById(R.id.layout_slideshow);
        cropLayout = findViewById(R.id.layout_crop);
        deleteLayout = findViewById(R.id.layout_delete);
        shareLayout = findViewById(R.id.layout_share);

        try {
            // Shows the starting item's title. An out-of-range position is caught and leaves the
            // title empty.
            toolbar.setTitle(mediaList.get(this.position).title + "");
        } catch (Exception e) {

        }

        // Rebuilds the options menu so that onCreateOptionsMenu can set item visibility for the
        // starting item.
        invalidateOptionsMenu();


        // The bars hide automatically one second after opening.
        slideshowHandler.postDelayed(hideLayoutRunnable, 1000);
        Drawable drawable = this.toolbar.getOverflowIcon();
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable);
            // A tint of -1 is the color int for opaque white, applied to a mutated wrapped copy of
            // the overflow icon so the shared drawable is not tinted.
            DrawableCompat.setTint(drawable.mutate(), -1);
            this.toolbar.setOverflowIcon(drawable);
        }

        favouriteLayout = (LinearLayout) findViewById(R.id.layout_favourite);
        favoriteImage = findViewById(R.id.img_favorite);
        try {
            // Sets the favorite icon from the stored favorite state of the current item's path.
            // Any error leaves the default image.
            boolean isFavorite = MediaUtils.isFavorite(getApplicationContext(), mediaList.get(viewPager.getCurrentItem()).path);
            if (isFavorite) {
                favoriteImage.setImageResource(R.drawable.un_fav);
            } else {
                favoriteImage.setImageResource(R.drawable.fav);
            }
        } catch (Exception e) {

        }

        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        slideshowLayout.setOnClickListener(new SlideshowClickListener(this));
        shareLayout.setOnClickListener(new ShareClickListener(this));
        favouriteLayout.setOnClickListener(new FavouriteClickListener(this));
        deleteLayout.setOnClickListener(new DeleteClickListener(this));
        cropLayout.setOnClickListener(new VideoViewerCropClickListener(this));

        // Both favorite views are hidden after the icon state is set above.
        favouriteLayout.setVisibility(View.GONE);
        favoriteImage.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image, menu);

        try {
            // When the current item has mediaType 2, the crop and slideshow buttons and the edit,
            // set-as, print and rotate menu items are hidden. Other types show them. A missing
            // list or bad index leaves the menu as inflated.
            if (mediaList != null && mediaList.get(this.viewPager.getCurrentItem()).mediaType == 2) {
                this.cropLayout.setVisibility(View.GONE);
                this.slideshowLayout.setVisibility(View.GONE);
                menu.findItem(R.id.menu_edit).setVisible(false);
                menu.findItem(R.id.menu_set_as).setVisible(false);
                menu.findItem(R.id.menu_print).setVisible(false);
                menu.findItem(R.id.menu_rotate).setVisible(false);
            } else {
                this.cropLayout.setVisibility(View.VISIBLE);
                this.slideshowLayout.setVisibility(View.VISIBLE);
                menu.findItem(R.id.menu_edit).setVisible(true);
                menu.findItem(R.id.menu_set_as).setVisible(true);
                menu.findItem(R.id.menu_print).setVisible(true);
                menu.findItem(R.id.menu_rotate).setVisible(true);
            }
        } catch (Exception e) {
        }
        return true;
    }

    @Override
    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public boolean onOptionsItemSelected(MenuItem item) {
        AlertDialog.Builder builder;
        View view;
        switch (item.getItemId()) {
            case R.id.menu_bright:
                // The checked state toggles the brightness. Checking it forces full window
                // brightness 1.0, and unchecking it sets screenBrightness to the window's
                // buttonBrightness divided by 255.
                if (item.isChecked()) {
                    item.setChecked(false);
                    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                    layoutParams.screenBrightness = layoutParams.buttonBrightness / 255.0f;
                    getWindow().setAttributes(layoutParams);
                } else {
                    item.setChecked(true);
                    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                    layoutParams.screenBrightness = 1.0f;
                    getWindow().setAttributes(layoutParams);
                }
                break;
            case R.id.menu_copypath:
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Text Copied",
                        mediaList.get(viewPager.getCurrentItem()).path));
                // Only the path string of the current item goes to the clipboard.
                Toast.makeText(getApplicationContext(), "Copy path Sucessfully",
                        Toast.LENGTH_SHORT).show();
                break;
            case R.id.menu_copyto:
                SelectionState.copyItems = new ArrayList<>();
                // The current item is saved in shownItem so that the 1010 result can return the
                // pager to it after the list changes.
                SelectionState.copyItems.add(shownItem = mediaList.get(viewPager.getCurrentItem()));
                Intent intent3 = new Intent(VideoFullImageViewActivity.this, ImageCopyPasteActivity.class);
                intent3.putExtra("selectedFilter", getString(R.string.title_video));
                startActivityForResult(intent3, 1010);
                // Marks the pending operation as a copy in shared state. The move branch sets
                // isMove instead.
                SelectionState.isCopy = true;
                break;
            case R.id.menu_edit:
                File file = new File(mediaList.get(viewPager.getCurrentItem()).path);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        // Uses a FileProvider content Uri with the authority packageName +
                        // ".provider" on Android N and later. If getUriForFile throws, for example
                        // for a path outside the provider's roots, it falls back to a file Uri.
                        uri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", file);
                    } catch (Exception e) {
                        uri = Uri.fromFile(file);
                    }
                } else {
                    uri = Uri.fromFile(file);
                }
                Intent intent1 = new Intent(Intent.ACTION_EDIT);
                intent1.setDataAndType(uri, "image/*");
                intent1.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent1, null));
                break;
            case R.id.menu_info:
                try {
                    builder = new AlertDialog.Builder(this);
                    view = getLayoutInflater().inflate(R.layout.dialog_detail, null);
                    builder.setView(view);
                    TextView txtMimeType = (TextView) view.findViewById(R.id.txt_mime_type);
                    TextView txtFileSize = (TextView) view.findViewById(R.id.txt_file_size);
                    MediaItem mediaItem = mediaList.get(viewPager.getCurrentItem());
                    ((TextView) view.findViewById(R.id.txt_title)).setText(mediaItem.title + "");
                    ((TextView) view.findViewById(R.id.txt_path)).setText(mediaItem.path + "");
                    File file2 = new File(mediaList.get(viewPager.getCurrentItem()).path);
                    // A path that is not a regular file aborts the dialog through the catch below,
                    // so no info is shown.
                    if (!file2.isFile()) {
                        throw new IllegalArgumentException("Expected a file");
                    }
                    if (mediaList.get(viewPager.getCurrentItem()).mediaType == 1) {
                        // The MIME subtype is the text after the last dot, so "clip.mp4" gives
                        // "video/mp4" and "a.b.mp4" gives "video/mp4". A name with no dot shows
                        // the whole name.
                        txtMimeType.setText(new StringBuilder("image/").append(file2.getName().substring(file2.getName().lastIndexOf('.') + 1)).toString());
                    } else {
                        txtMimeType.setText(new StringBuilder("video/").append(file2.getName().substring(file2.getName().lastIndexOf('.') + 1)).toString());
                    }
                    double fileSize = (double) file2.length();
                    // Chooses the unit by strict comparisons. For example, 1,500,000 bytes gives
                    // 1.43 MB, 1536 bytes gives 1.5 KB, and exactly 1024 bytes stays "1024 Byte".
                    if (fileSize > 1048576.0d) {
                        txtFileSize.setText(new StringBuilder().append(sizeFormat.format(fileSize / 1048576.0d)).append(" MB").toString());
                    } else if (fileSize > 1024.0d) {
                        txtFileSize.setText(new StringBuilder().append(sizeFormat.format(fileSize / 1024.0d)).append(" KB").toString());
                    } else {
                        txtFileSize.setText(sizeFormat.format(fileSize) + " Byte");
                    }
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    // Button -1 is the dialog's positive button, which is recolored black after
                    // show(), because the button exists only once the dialog is shown.
                    alertDialog.getButton(-1).setTextColor(Color.BLACK);
                } catch (Exception ignore) {
                }
                break;
            case R.id.menu_moveto:
                SelectionState.moveItems = new ArrayList<>();
                SelectionState.moveItems.add(shownItem = mediaList.get(viewPager.getCurrentItem()));
                SelectionState.isMove = true;
                Intent intent2 = new Intent(VideoFullImageViewActivity.this, ImageCopyPasteActivity.class);
                intent2.putExtra("selectedFilter", getString(R.string.title_video));
                startActivityForResult(intent2, 1010);
                break;
            case R.id.menu_moveto_secure:
                // The secure move needs both the secure-lock flag and a stored "passwordpin". If
                // either is missing, the user is asked to set up the lock first.
                boolean secureStatus = MediaUtils.getMomentsBoolean(getApplicationContext(), SelectionState.secureLockKey);
                String secureResultPin = MediaUtils.getMomentsString(getApplicationContext(), "passwordpin");
                if (!secureStatus || secureResultPin == null) {
                    builder = new AlertDialog.Builder(this);
                    builder.setMessage("Set your security lock for hide photos !");

                    builder.setCancelable(true);

                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent = new Intent(getApplicationContext(), SecurityQuestion.class);
                            intent.putExtra("set_secure_pin", true);
                            // Request 1002 returns to onActivityResult, which waits for
                            // SelectionState.refreshReady before moving the item.
                            startActivityForResult(intent, 1002);
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    builder.create().show();
                } else {
                    moveCurrentToFolder();
                }
                break;
            case R.id.menu_print:
                try {
                    PrintHelper printHelper = new PrintHelper(this);
                    printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                    // decodeFile returns null for files it cannot decode, so null is turned into
                    // an exception that reaches the toast below.
                    Bitmap bitmap = BitmapFactory.decodeFile(mediaList.get(viewPager.getCurrentItem()).path);
                    if (bitmap == null) {
                        throw new IllegalArgumentException("Cannot decode image");
                    }
                    printHelper.printBitmap("droids.jpg - test print", bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Unable to print this image", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.menu_rename:
                int position = viewPager.getCurrentItem();
                // The dialog opens only when the current index is inside the list. Otherwise the
                // menu tap does nothing.
                if (mediaList != null && mediaList.size() > position) {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.custom_dialog, null);
                    builder2.setView(dialogView);

                    final EditText fileName = dialogView.findViewById(R.id.edit1);
                    File f = new File(mediaList.get(position).path);
                    String fileNames = f.getName();
                    // The extension is taken after the last dot, and the editable base name ends
                    // at the last dot. For "clip.final.mp4", the field shows "clip.final" and the
                    // extension is "mp4".
                    String extension1 = fileNames.substring(fileNames.lastIndexOf(".") + 1);
                    // With no dot in the name, lastIndexOf gives -1, so the field shows the whole
                    // name and extension1 is also the whole name.
                    fileName.setText(fileNames.lastIndexOf(".") >= 0 ? fileNames.substring(0, fileNames.lastIndexOf(".")) : fileNames);
                    fileName.setSelection(fileName.length());
                    builder2.setTitle("Rename");
                    // RenameConfirmListener gets the edited field, the index, the original full
                    // name and the extension, and performs the rename when Done is pressed.
                    builder2.setPositiveButton("Done", new RenameConfirmListener(this, fileName, position, fileNames, extension1));
                    builder2.setNegativeButton("Cancel", new RenameCancelListener(this));

                    AlertDialog alertDialog = builder2.create();
                    alertDialog.show();
                }
                break;
            case R.id.menu_rotate:
                // The popup is anchored to the rotate menu item's view. Each choice passes a code
                // to rotateImage for the current page: 1 for right, 2 for left and 3 for bottom.
                PopupMenu popupMenu = new PopupMenu(this, findViewById(R.id.menu_rotate));
                popupMenu.getMenuInflater().inflate(R.menu.menu_rotate_view, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.rotate_bottom:
                                adapter.rotateImage(3, viewPager.getCurrentItem());
                                return true;
                            case R.id.rotate_left:
                                adapter.rotateImage(2, viewPager.getCurrentItem());
                                return true;
                            case R.id.rotate_right:
                                adapter.rotateImage(1, viewPager.getCurrentItem());
                                return true;
                            default:
                                return true;
                        }
                    }
                });
                popupMenu.show();
                break;
            case R.id.menu_set_as:
                File wallpaperFile = new File(mediaList.get(viewPager.getCurrentItem()).path);
                Uri wallpaperUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        // Builds the Uri the same way as the edit action: a FileProvider Uri on N
                        // and later, and a file Uri as the fallback.
                        wallpaperUri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", wallpaperFile);
                    } catch (Exception e) {
                        wallpaperUri = Uri.fromFile(wallpaperFile);
                    }
                } else {
                    wallpaperUri = Uri.fromFile(wallpaperFile);
                }
                // ACTION_ATTACH_DATA with read permission lets the chosen app use the image, for
                // example as a wallpaper or contact photo.
                Intent wallpaperIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                wallpaperIntent.addCategory(Intent.CATEGORY_DEFAULT);
                wallpaperIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                wallpaperIntent.setDataAndType(wallpaperUri, "image/*");
                wallpaperIntent.putExtra("mimeType", "image/*");
                startActivity(Intent.createChooser(wallpaperIntent, "Set as:"));
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public void showTopLayout(View view) {
        toolbar.setVisibility(View.VISIBLE);
        // Slides the toolbar down from one toolbar height above its place. setFillAfter keeps it
        // at the end position after the animation.
        TranslateAnimation animate = new TranslateAnimation(0, 0, -toolbar.getHeight(), 0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        toolbar.startAnimation(animate);
    }

    @Override
    public void onItemClick(int position) {

        // A tap while the bottom bar is not visible shows both bars and stops slideshow stepping.
        // A tap while it is visible hides both bars.
        if (bottomLayout.getVisibility() != View.VISIBLE) {
            // Cancelling the timer and removing pending slideshowRunnable posts stops the
            // slideshow once the user taps.
            timer.cancel();
            pauseHandler.removeCallbacks(slideshowRunnable);

            // The 10 ms post lets the tap finish before the views are changed and animated.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setBackgroundColor(Color.BLACK);
                    showTopLayout(toolbar);
                    bottomLayout.setVisibility(View.VISIBLE);
                    TranslateAnimation showAnimation = new TranslateAnimation(0, 0, bottomLayout.getHeight(), 0);
                    showAnimation.setDuration(500);
                    bottomLayout.startAnimation(showAnimation);
                    // Replaces any pending auto-hide so that the bars stay up for five seconds
                    // after the latest show.
                    slideshowHandler.removeCallbacks(hideLayoutRunnable);
                    slideshowHandler.postDelayed(hideLayoutRunnable, 5000);
                }
            }, 10);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setBackgroundColor(Color.BLACK);
                    hidelayout(toolbar);
                    // TranslateAnimation for hide bottom layout
                    TranslateAnimation hideAnimation = new TranslateAnimation(0, 0, 0, bottomLayout.getHeight());
                    hideAnimation.setDuration(500);
                    hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            bottomLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    bottomLayout.startAnimation(hideAnimation);
                    // Removes the pending auto-hide, because the bars are already being hidden by
                    // hand.
                    slideshowHandler.removeCallbacks(hideLayoutRunnable);
                }
            }, 10);
        }
    }

    /*
     * Task for moving the selected files into the target folder
     */
    public class MoveFilesTask extends AsyncTask<Void, Void, Void> {
        public Gson jsonHelper;
        /**
         * Last-modified time of each file, read before it is moved. Entry i pairs with
         * files.get(i) when onPostExecute reports removals.
         */
        public ArrayList<Long> modifiedTimes = new ArrayList<>();
        public ArrayList<MediaItem> files = new ArrayList<>();
        /**
         * Created when the task is built, shown in onPreExecute and dismissed in onPostExecute.
         */
        public ProgressDialog progressDialog = new ProgressDialog(VideoFullImageViewActivity.this);

        public MoveFilesTask(ArrayList<MediaItem> files) {
            this.files = files;
            jsonHelper = new Gson();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            boolean movedSuccessfully;
            // Loads the stored map of hidden-file names to original paths, adds each moved file to
            // it, and saves it back at the end.
            Map<String, String> listOfFiles = MediaUtils.getActualPhotoPaths(VideoFullImageViewActivity.this);
            for (int i = 0; i < files.size(); i++) {
                File oldfile = null;
                oldfile = new File(files.get(i).path);
                // The time is read from the original file before the move, because after a rename
                // that path no longer exists.
                modifiedTimes.add(oldfile.lastModified());
                // The target path is the directory string plus the file name with no separator
                // added, so SelectionState.hiddenFolderPath must already end with one. For example,
                // "/x/Secure/" and "clip.mp4" give "/x/Secure/clip.mp4".
                File newfile = new File(SelectionState.hiddenFolderPath + oldfile.getName());
                Log.e("new path", "" + newfile.getAbsolutePath() + oldfile.getName());
                // Tries a plain rename first. When it returns false, the else branch copies the
                // bytes to the new path and then deletes the original.
                movedSuccessfully = oldfile.renameTo(newfile);
                if (movedSuccessfully) {
                    try {
                        ContentResolver resolver = getContentResolver();
                        // Removes the old path's row from the video MediaStore so that galleries
                        // stop listing it, then records new name to old absolute path for later
                        // restoring.
                        resolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{oldfile.getPath()});
                        listOfFiles.put(newfile.getName(), oldfile.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // The byte copy is skipped when the source and target are the same file.
                        // Opening the target for writing would otherwise truncate the source.
                        if (!oldfile.getAbsolutePath().equals(newfile.getAbsolutePath())) {
                            // copy the file and save it to a new path
                            InputStream isInternal = new FileInputStream(oldfile);
                            try {
                                OutputStream osInternal = new FileOutputStream(newfile);
                                try {
                                    // Copies in 1 KB chunks until read returns no bytes. Both
                                    // streams are closed in finally blocks even when a read or
                                    // write throws.
                                    byte[] buffer = new byte[1024];
                                    int length;

                                    while ((length = isInternal.read(buffer)) > 0) {
                                        osInternal.write(buffer, 0, length);
                                    }
                                } finally {
                                    osInternal.close();
                                }
                            } finally {
                                isInternal.close();
                            }
                        }
                        // Delete the original file

                        ContentResolver resolver = getContentResolver();
                        resolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{oldfile.getPath()});

                        // The map is keyed by file name only, so a second moved file with the same
                        // name replaces the earlier entry.
                        listOfFiles.put(newfile.getName(), oldfile.getAbsolutePath());
                        oldfile.delete();
                        Log.e("rename", "" + movedSuccessfully);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            // The whole name-to-old-path map is written as JSON under "actualphotopathist", even
            // when nothing moved.
            MediaUtils.putMomentsString(VideoFullImageViewActivity.this, "actualphotopathist", jsonHelper.toJson(listOfFiles, new PathMapType(this).getType()));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Set before the dialog and list updates, so that finishWithResult reports a change
            // even if the code below throws.
            isUpdated = true;
            try {
                // Dismisses the dialog only while it is showing and the activity is not finishing,
                // so a closing window is not touched.
                if (progressDialog != null && !isFinishing() && progressDialog.isShowing())
                    progressDialog.dismiss();

                // Each moved file is reported to VideoDataService with its pre-move modified time,
                // then the pager is refreshed.
                for (int i = 0; i < files.size(); i++) {
                    VideoDataService.removeVideo(modifiedTimes.get(i), files.get(i));
                }
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Waits in the background until SelectionState.refreshReady becomes true,
     * resets it and then moves the current item.
     */
    public class WaitForFlagTask extends AsyncTask<String, Void, String> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            while (!SelectionState.refreshReady) ;
            // Resets the flag after the wait, so the next wait blocks until the flag is set again.
            SelectionState.refreshReady = false;
            return null;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // onPostExecute runs on the main thread, so the move task and its progress dialog
            // start from there.
            moveCurrentToFolder();
        }
    }

}
