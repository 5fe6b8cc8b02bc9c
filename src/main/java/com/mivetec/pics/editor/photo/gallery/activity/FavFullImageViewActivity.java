/*
 * Shows the static mediaList in a full-screen pager and wraps it in a toolbar and a bottom bar.
 * The two bars slide away on a timer and come back when a page is tapped. The options menu and the
 * bottom bar act only on the current page's item: info, rotate, set as, print, rename, copy path,
 * move or copy, brightness, edit, and hiding into SelectionState.hiddenFolderPath. Hiding runs in
 * MoveFilesTask, which moves the file and stores a JSON map from hidden name to original path. If
 * no secure lock is set yet, SecurityQuestion is opened first, and WaitForFlagTask resumes the
 * hide once SelectionState.refreshReady turns true. Crop results are added at the front of
 * mediaList, and isUpdated records any change so that finishWithResult can report it to the
 * caller.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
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
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.securityquestion.SecurityQuestion;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;
import com.mivetec.pics.editor.photo.gallery.services.VideoDataService;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import unnamed.SlideshowClickListener;
import unnamed.be;
import unnamed.ShareClickListener;
import unnamed.FavouriteClickListener;
import unnamed.DeleteClickListener;
import unnamed.MediaItem;
import unnamed.CropClickListener;
import unnamed.JsonTypeHelper;
import unnamed.h5;
import unnamed.SelectionState;
import unnamed.MediaPagerAdapter;
import com.google.gson.Gson;
import unnamed.MediaUtils;
import unnamed.n7;
import unnamed.o5;
import unnamed.ItemClickListener;
import unnamed.qd;
import unnamed.rd;
import unnamed.u7;
import unnamed.RenameDoneListener;
import unnamed.RenameCancelListener;
import unnamed.NavigationClickListener;
import unnamed.z5;
import unnamed.PageChangeListener;
import unnamed.AppState;

/**
 * This is a full-screen pager over the static mediaList. Taps on a page reach onItemClick
 * through ItemClickListener.
 */
public class FavFullImageViewActivity extends AppCompatActivity implements ItemClickListener {

    /**
     * Keeps at most two decimals and drops trailing zeros, so 1.5 prints as "1.5" and 2.0 prints
     * as "2"; the info dialog uses it for file sizes.
     */
    public static final DecimalFormat sizeFormat = new DecimalFormat("#.##");
    /**
     * Shared static list that onCreate hands to the pager adapter, so a caller must fill it before
     * starting this activity; every index used below is a pager position in this list.
     */
    public static ArrayList<MediaItem> mediaList = null;
    /**
     * rotationIndex picks one of these absolute angles, in order index 0 = 90, 1 = 180, 2 = -90, 3
     * = 0. Each rotation redraws the original bitmap at the chosen angle instead of adding to the
     * angle already shown.
     */
    public Integer[] rotationAngles = new Integer[]{90, 180, -90, 0};
    public LinearLayout bottomLayout;
    public ViewPager viewPager;
    public MediaPagerAdapter mediaPagerAdapter;
    public Toolbar fullViewToolbar;
    public LinearLayout layout_slideshow, layout_crop, layout_delete, layout_share, layout_favourite;
    public ImageView imgFav;
    /**
     * -1 means no rotation has been chosen yet; the first "right" turns it into 0 (90 degrees) and
     * the first "left" turns it into 2 (-90 degrees). There is one index for the whole activity,
     * not one per page.
     */
    public int rotationIndex = -1;
    /**
     * Boxed copy of rotationAngles, built for the half-turn case so indexOf can find an index from
     * an angle.
     */
    public ArrayList<Integer> rotationList;
    /**
     * Runs the auto-hide: onCreate posts hideRunnable after 1000 ms, and showing the bars posts it
     * again after 5000 ms.
     */
    public Handler hideHandler = new Handler();
    /**
     * Waits 10 ms, then slides the toolbar up out of view and the bottom bar down by its own
     * height over 500 ms.
     */
    public Runnable hideRunnable = new Runnable() {
        public void run() {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setBackgroundColor(Color.BLACK);
                    hidelayout(fullViewToolbar);
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, bottomLayout.getHeight());
                    translateAnimation.setDuration(500);
                    translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The bar stays VISIBLE until the slide ends, so a tap during the
                            // slide still takes onItemClick's hide branch.
                            bottomLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    bottomLayout.startAnimation(translateAnimation);
                }

            }, 10);
        }
    };
    /**
     * Sent back as the "isUpdate" extra by finishWithResult. A crop result or a finished hide sets
     * it to true, and the copy/move screen's result overwrites it.
     */
    public boolean isUpdated = false;

    public FavFullImageViewActivity() {
    }

    /**
     * direction 1 turns right, 2 turns left and 3 turns by half; pos must be a valid mediaList
     * index. The method moves rotationIndex, then reloads the image from its path and draws it
     * rotated by rotationAngles[rotationIndex] into imageView.
     */
    public void rotateImage(int direction, int pos, final PhotoView imageView) {
        Log.d("TAG", "rotate: " + pos + "---");
        if (imageView != null) {
            // Wraps past the end, so from index 3 (0 degrees) a right turn goes to 0 (90 degrees).
            if (direction == 1) {
                try {
                    rotationIndex++;
                    if (rotationIndex >= rotationAngles.length) {
                        rotationIndex = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            } else if (direction == 2) {
                // A result of -2 can only come from the start value -1, and maps to index 2 (-90
                // degrees); any other negative result, -1, wraps to 3. Example: from index 0 (90
                // degrees), a left turn gives -1, then 3, which is 0 degrees.
                --rotationIndex;
                if (rotationIndex == -2) {
                    rotationIndex = 2;
                }

                if (rotationIndex < 0) {
                    rotationIndex = 3;
                }
            } else if (direction == 3) {
                // Before the lookup, an index past the end becomes 0 and the unset -1 becomes 3,
                // so the half turn starts from 0 degrees.
                rotationList = new ArrayList(Arrays.asList(rotationAngles));
                if (rotationIndex >= rotationAngles.length) {
                    rotationIndex = 0;
                }

                if (rotationIndex == -1) {
                    rotationIndex = 3;
                }

                // Each angle maps to its opposite: 180 and 0 swap, and 90 and -90 swap. From the
                // unset state, the index goes 3 (0 degrees) and then 1 (180 degrees).
                if (rotationAngles[rotationIndex] == 180) {
                    rotationIndex = rotationList.indexOf(0);
                } else if (rotationAngles[rotationIndex] == 0) {
                    rotationIndex = rotationList.indexOf(180);
                } else if (rotationAngles[rotationIndex] == 90) {
                    rotationIndex = rotationList.indexOf(-90);
                } else if (rotationAngles[rotationIndex] == -90) {
                    rotationIndex = rotationList.indexOf(90);
                }
            }

            // get throws if pos is outside mediaList, so a stale pager position would fail here.
            Log.d("TAG", "rotate: " + pos + "=" + mediaList.get(pos).path);

            o5<Bitmap> imgTitle = h5.a(this).b();
            imgTitle.a(mediaList.get(pos).path);

            o5 request = imgTitle.a(((rd) new rd().a(n7.a).a(false))
                    .a(R.drawable.placeholder1));
            request.a(new qd() {
                @Override
                public boolean a(@Nullable u7 e, Object model, be target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean a(Object resource, Object model, be target, z5 dataSource, boolean isFirstResource) {
                    Bitmap img = (Bitmap) resource;
                    if (img.getByteCount() > 100 * 1024 * 1024) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate((float) rotationAngles[rotationIndex]);
                        imageView.setImageBitmap(Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, false));
                        return false;
                    }
                    Matrix matrix = new Matrix();
                    matrix.postRotate((float) rotationAngles[rotationIndex]);
                    imageView.setImageBitmap(Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, false));
                    return false;
                }
            });
            request.c();
        }
    }

    /**
     * Hides only the item on the current page. It first makes sure the hidden folder exists,
     * because MoveFilesTask builds each destination by adding the file name to
     * SelectionState.hiddenFolderPath.
     */
    public void moveFilesToHidden() {

        ArrayList<MediaItem> imagesToMove = new ArrayList<>();
        imagesToMove.add(mediaList.get(viewPager.getCurrentItem()));
        File copyFile = new File(SelectionState.hiddenFolderPath);
        if (copyFile.exists() && copyFile.isDirectory()) {
            System.out.println("Directory exist");
        } else {
            try {
                copyFile.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The list always holds the one current item here; the size check only guards the task
        // start.
        if (imagesToMove.size() > 0) {
            new MoveFilesTask(imagesToMove).execute();
        } else {
            Toast.makeText(getApplicationContext(), "Please select at least one photo first!..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Toggles the two bars. When the bottom bar is not visible, both slide in and a fresh 5 s
     * auto-hide is scheduled; otherwise both slide out at once and the pending auto-hide is
     * cancelled.
     */
    @Override
    public void onItemClick(int position) {
        if (bottomLayout.getVisibility() != View.VISIBLE) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setBackgroundColor(Color.BLACK);
                    showTopLayout(fullViewToolbar);
                    bottomLayout.setVisibility(View.VISIBLE);
                    // Starts the bar one height below its place and slides it up to 0; setting
                    // VISIBLE first lets the slide be drawn.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, bottomLayout.getHeight(), 0);
                    translateAnimation.setDuration(500);
                    bottomLayout.startAnimation(translateAnimation);
                    // Removing before posting leaves only one pending hide, so repeated taps push
                    // the hide to 5 s after the last show.
                    hideHandler.removeCallbacks(hideRunnable);
                    hideHandler.postDelayed(hideRunnable, 5000);
                }
            }, 10);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setBackgroundColor(Color.BLACK);
                    hidelayout(fullViewToolbar);
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, bottomLayout.getHeight());
                    translateAnimation.setDuration(500);
                    translateAnimation.setAnimationListener(new Animation.AnimationListener() {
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
                    bottomLayout.startAnimation(translateAnimation);
                    // Cancels the timer so hideRunnable does not animate bars that are already
                    // hidden.
                    hideHandler.removeCallbacks(hideRunnable);
                }
            }, 10);
        }

    }

    public void hidelayout(View v) {
        // A negative y end moves the view up by its own height; for example, a 56 px toolbar ends
        // at -56.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -v.getHeight());
        translateAnimation.setDuration(500);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(translateAnimation);
        // The view becomes GONE when the animation ends, so the slide-out is drawn.
    }


    /**
     * Each request code is checked on its own: 69 reads a crop output with UCrop.getOutput, 1002
     * returns from setting the secure lock, 1010 from the copy/move screen, 1000 from "Set as" and
     * 1001 from sharing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 69) {
            try {
                // Shows the shared interstitial if it is loaded, otherwise starts loading one. Ad
                // errors are caught so that handling the crop result still goes on.
                if (MediaUtils.interstitialAd.isLoaded()) {
                    MediaUtils.interstitialAd.show();
                } else {
                    MediaUtils.loadInterstitialAd(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // a cancelled or failed crop carries no output
            if (resultCode == RESULT_OK) {
                // The cropped file becomes a new type 1 MediaItem at index 0, so every later
                // item's pager index rises by one before notifyDataSetChanged redraws the pager.
                Uri resultUri = UCrop.getOutput(data);
                File mFile = new File(resultUri.getPath());

                AppState.dataChanged = true;
                isUpdated=true;
                MediaItem imageData = new MediaItem();
                imageData.mediaType = 1;
                imageData.path = mFile.getPath();
                imageData.title = mFile.getName();
                imageData.dateModified = String.valueOf(mFile.lastModified());
                mediaList.add(0, imageData);
                LoadDataService.addFileToGallery(mFile);

                // From API 19 the new file is announced with a media-scanner broadcast for its
                // Uri; older versions get a media-mounted broadcast.
                if (Build.VERSION.SDK_INT >= 19) {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = resultUri;
                    mediaScanIntent.setData(contentUri);
                    sendBroadcast(mediaScanIntent);
                } else {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, resultUri));
                }
                mediaPagerAdapter.notifyDataSetChanged();
            }
        }


        if (requestCode == 1002 && resultCode == RESULT_OK) {
            // The wait runs on the thread pool, so it does not hold AsyncTask's default serial
            // executor while it waits for SelectionState.refreshReady; after the wait, the current
            // item is hidden.
            new WaitForFlagTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            // Replaces isUpdated with the returned flag. If the move left mediaList empty, the
            // activity closes and reports the result.
            isUpdated = data.getBooleanExtra("isUpdate", false);
            if (mediaList.size() == 0) {
                finishWithResult();
            }
        }
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            Toast.makeText(this, R.string.set_wallpaper_successfully, Toast.LENGTH_SHORT).show();
        }
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Toast.makeText(this, R.string.share_successfully, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Closes through finishWithResult so the caller still gets the isUpdate extra, and sets
        // the shared back flag first.
        AppState.backPressed = true;
        finishWithResult();
    }

    /**
     * Starting page, read from the "position" extra, or 0 if the extra is absent.
     */
    public int startPosition = 0;

    /**
     * Needs mediaList to be set beforehand. It sets up the toolbar, then the pager at
     * startPosition, then the bars and their listeners. Each listener gets this activity, and the
     * auto-hide is scheduled for 1 s after opening.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view);
        startPosition = getIntent().getIntExtra("position", 0);
        fullViewToolbar = (Toolbar) findViewById(R.id.full_view_toolbar);
        setSupportActionBar(fullViewToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Goes through the toolbar's children, styles the first TextView whose text equals the
        // activity title with a font from assets, white text and 18sp, then stops.
        int i = 0;
        while (true) {
            if (i < fullViewToolbar.getChildCount()) {
                View v = fullViewToolbar.getChildAt(i);
                if (v instanceof TextView) {
                    TextView tv = (TextView) v;
                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.ProductSansBold));
                    if (tv.getText().equals(getTitle())) {
                        tv.setTypeface(tf);
                        tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                        tv.setTextSize(18f);
                        break;
                    }
                }
                i++;
            } else {
                break;
            }
        }
        // Clears the action bar title; it is replaced by the current item's title below.
        getSupportActionBar().setTitle("");
        fullViewToolbar.setNavigationIcon(R.drawable.back_white);
        try {
            fullViewToolbar.setOverflowIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_more_vector));
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewPager = findViewById(R.id.full_imageview_viewpager);
        bottomLayout = findViewById(R.id.bottom_layout);
        // The activity is passed both as the context and as the ItemClickListener, which is how
        // taps on a page reach onItemClick.
        mediaPagerAdapter = new MediaPagerAdapter(this, mediaList, this);
        viewPager.setAdapter(mediaPagerAdapter);
        // Called after setAdapter, because the pager can only move to a page once it has an
        // adapter that supplies the pages.
        viewPager.setCurrentItem(startPosition);
        layout_slideshow = findViewById(R.id.layout_slideshow);
        layout_crop = findViewById(R.id.layout_crop);
        layout_delete = findViewById(R.id.layout_delete);
        layout_share = findViewById(R.id.layout_share);
        layout_favourite = findViewById(R.id.layout_favourite);
        imgFav = findViewById(R.id.img_favorite);

        // An empty list or a bad startPosition only logs a stack trace and leaves the title unset.
        try {
            fullViewToolbar.setTitle(mediaList.get(startPosition).title + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs onCreateOptionsMenu again, which also shows or hides the crop and slideshow buttons
        // by media type.
        invalidateOptionsMenu();
        hideHandler.postDelayed(hideRunnable, 1000);
        final Toolbar actionBarToolbar = fullViewToolbar;
        final Drawable overflowIcon = actionBarToolbar.getOverflowIcon();   //get the overflow icon
        if
        (overflowIcon != null)                                      //if icon has been found
        {
            // mutate gives this drawable its own state, so the white tint does not change other
            // users of the same icon resource.
            final Drawable wrapDrawable = DrawableCompat.wrap(overflowIcon);//wrap the icon
            DrawableCompat.setTint(wrapDrawable.mutate(), Color.WHITE);   //tint it white
            actionBarToolbar.setOverflowIcon(wrapDrawable);
        }

        try {
            // A favourite item shows the un_fav icon and any other item shows fav; a lookup
            // failure also falls back to fav.
            if (MediaUtils.isFavorite(getApplicationContext(), mediaList.get(viewPager.getCurrentItem()).path)) {
                imgFav.setImageResource(R.drawable.un_fav);
            } else {
                imgFav.setImageResource(R.drawable.fav);
            }
        } catch (Exception e) {
            imgFav.setImageResource(R.drawable.fav);
        }
        fullViewToolbar.setNavigationOnClickListener(new NavigationClickListener(FavFullImageViewActivity.this));
        viewPager.addOnPageChangeListener(new PageChangeListener(FavFullImageViewActivity.this));
        layout_slideshow.setOnClickListener(new SlideshowClickListener(FavFullImageViewActivity.this));
        layout_share.setOnClickListener(new ShareClickListener(FavFullImageViewActivity.this));
        layout_favourite.setOnClickListener(new FavouriteClickListener(FavFullImageViewActivity.this));
        layout_delete.setOnClickListener(new DeleteClickListener(FavFullImageViewActivity.this));
        layout_crop.setOnClickListener(new CropClickListener(FavFullImageViewActivity.this));
    }


    /**
     * For a video (mediaType 2), the crop and slideshow buttons are hidden along with edit, set
     * as, print and rotate; any other type shows them all. An empty list closes the activity.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image, menu);
        if (mediaList.size() != 0) {
            if (mediaList != null && mediaList.get(viewPager.getCurrentItem()).mediaType == 2) {
                layout_crop.setVisibility(View.GONE);
                layout_slideshow.setVisibility(View.GONE);
                menu.findItem(R.id.menu_edit).setVisible(false);
                menu.findItem(R.id.menu_set_as).setVisible(false);
                menu.findItem(R.id.menu_print).setVisible(false);
                menu.findItem(R.id.menu_rotate).setVisible(false);
            } else {
                layout_crop.setVisibility(View.VISIBLE);
                layout_slideshow.setVisibility(View.VISIBLE);
                menu.findItem(R.id.menu_edit).setVisible(true);
                menu.findItem(R.id.menu_set_as).setVisible(true);
                menu.findItem(R.id.menu_print).setVisible(true);
                menu.findItem(R.id.menu_rotate).setVisible(true);
            }
        } else {
            finish();
        }
        return true;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Shows title, path, a MIME type made from the file extension, and size. Any
            // exception, including the thrown one for a path that is not a regular file, is caught
            // and no dialog appears.
            case R.id.menu_info: {
                TextView lname, lPath, lMime, lSize;
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FavFullImageViewActivity.this);
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogLayout = inflater.inflate(R.layout.dialog_detail, null);

                    builder.setView(dialogLayout);

                    lMime = (TextView) dialogLayout.findViewById(R.id.txt_mime_type);
                    lSize = (TextView) dialogLayout.findViewById(R.id.txt_file_size);
                    MediaItem imageIt = mediaList.get(viewPager.getCurrentItem());


                    lname = (TextView) dialogLayout.findViewById(R.id.txt_title);
                    lname.setText("" + imageIt.title);
                    lPath = (TextView) dialogLayout.findViewById(R.id.txt_path);
                    lPath.setText("" + imageIt.path);
                    File file = new File(mediaList.get(viewPager.getCurrentItem()).path);
                    if (file.isFile()) {
                        if (mediaList.get(viewPager.getCurrentItem()).mediaType == 1) {
                            // This takes the text after the last dot, so "photo.jpg" gives "jpg".
                            // A name with no dot shows the whole name.
                            lMime.setText("image/" + file.getName().substring(file.getName().lastIndexOf('.') + 1));
                        } else {
                            lMime.setText("video/" + file.getName().substring(file.getName().lastIndexOf('.') + 1));
                        }
                        // Limits use strict "greater than", so 2,621,440 bytes shows "2.5 MB",
                        // 1,536 shows "1.5 KB", and exactly 1,024 shows "1024 Byte".
                        double size = file.length();
                        if (size > 1024 * 1024) {
                            lSize.setText("" + sizeFormat.format(size / (1024 * 1024)) + " MB");
                        } else if (size > 1024) {
                            lSize.setText("" + sizeFormat.format(size / 1024) + " KB");
                        } else {
                            lSize.setText("" + sizeFormat.format(size) + " Byte");
                        }

                    } else {
                        throw new IllegalArgumentException("Expected a file");
                    }
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                    // Done after show, because an AlertDialog's buttons only exist once the dialog
                    // is shown.
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                } catch (Exception e) {

                }
                return true;
            }
            case R.id.menu_rotate: {
                // The popup is anchored to the view of the rotate menu item, which findViewById
                // looks up in the activity layout.
                PopupMenu menu = new PopupMenu(this, findViewById(R.id.menu_rotate));
                menu.getMenuInflater().inflate(R.menu.menu_rotate_view, menu.getMenu());
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Finds the current page's view by the tag "myview" plus its position, for
                        // example "myview3" for page 3, then the PhotoView inside it.
                        PhotoView imageView = viewPager.findViewWithTag("myview" + viewPager.getCurrentItem()).findViewById(R.id.img_full_imageview);
                        switch (item.getItemId()) {
                            // Right turn maps to direction 1, the half turn (rotate_bottom) to 3
                            // and left turn to 2 in rotateImage.
                            case R.id.rotate_right:
                                rotateImage(1, viewPager.getCurrentItem(), imageView);
                                break;
                            case R.id.rotate_bottom:
                                rotateImage(3, viewPager.getCurrentItem(), imageView);
                                break;
                            case R.id.rotate_left:
                                rotateImage(2, viewPager.getCurrentItem(), imageView);
                                break;
                        }
                        return true;
                    }

                });

                menu.show();
                return true;
            }
            case R.id.menu_set_as: {
                File file = new File(mediaList.get(viewPager.getCurrentItem()).path);

                Uri uriFromFile;
                // From Android N a content Uri comes from FileProvider with the authority package
                // name + ".provider"; if getUriForFile throws, as it does for a path outside the
                // provider's roots, a file Uri is used instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        uriFromFile = FileProvider.getUriForFile(FavFullImageViewActivity.this, getPackageName() + ".provider", file);
                    } catch (Exception e) {
                        uriFromFile = Uri.fromFile(file);
                    }
                } else {
                    uriFromFile = Uri.fromFile(file);
                }

                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The read grant lets the chosen app open the content Uri. Request code 1000 makes
                // onActivityResult show the success toast.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uriFromFile, "image/*");
                intent.putExtra("mimeType", "image/*");
                startActivityForResult(Intent.createChooser(intent, "Set as:"), 1000);
                return true;
            }
            case R.id.menu_print:
                try {
                    PrintHelper photoPrinter = new PrintHelper(FavFullImageViewActivity.this);
                    photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                    // Decodes the whole file at full size; a null bitmap (unreadable or not an
                    // image) is turned into an exception so the toast reports the failure.
                    Bitmap bitmap = BitmapFactory.decodeFile(mediaList.get(viewPager.getCurrentItem()).path);
                    if (bitmap == null) {
                        throw new IllegalArgumentException("Cannot decode image");
                    }
                    photoPrinter.printBitmap("droids.jpg - test print", bitmap);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Unable to print this image", Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.menu_rename: {


                int curentIndex = viewPager.getCurrentItem();
                // Does nothing if the pager position is past the end of mediaList.
                if (mediaList != null && mediaList.size() > curentIndex) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(FavFullImageViewActivity.this);
                    LayoutInflater li = getLayoutInflater();
                    // Inflating a custom view instead of the system's standard alert dialog view
                    View view = li.inflate(R.layout.custom_dialog, null);
                    alert.setView(view);
                    final EditText textFile = (EditText) view.findViewById(R.id.edit1);
                    String filePath = mediaList.get(curentIndex).path;
                    String name = new File(filePath).getName();
                    // With no dot, lastIndexOf returns -1, so type becomes the whole name, just as
                    // the text field does.
                    String type = name.substring(name.lastIndexOf(".") + 1);
                    // The text field gets the part before the last dot, and type gets the part
                    // after the last dot. For example, "a.b.jpg" gives "a.b" and "jpg".
                    textFile.setText(name.lastIndexOf(".") >= 0 ? name.substring(0, name.lastIndexOf(".")) : name);
                    // Puts the cursor after the base name so the user can type on at once.
                    textFile.setSelection(textFile.length());
                    alert.setTitle("Rename");
                    // The Done listener gets the edit box, the index, the original name and the
                    // extension, and from these it renames the item.
                    alert.setPositiveButton("Done", new RenameDoneListener(FavFullImageViewActivity.this, textFile, curentIndex, name, type));

                    alert.setNegativeButton("Cancel", new RenameCancelListener(FavFullImageViewActivity.this));
                    alert.create().show();
                }
                return true;
            }
            case R.id.menu_copypath: {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the raw file path, not a content Uri, on the clipboard.
                ClipData clip = ClipData.newPlainText("Text Copied", mediaList.get(viewPager.getCurrentItem()).path);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(), "Copy path Sucessfully", Toast.LENGTH_SHORT).show();
                return true;
            }
            case R.id.menu_moveto_secure: {
                // Hiding goes ahead at once only when the lock flag is set and a PIN string is
                // stored.
                boolean pin_get = MediaUtils.getMomentsBoolean(getApplicationContext(), SelectionState.secureLockKey);
                String passwordpint = MediaUtils.getMomentsString(getApplicationContext(), "passwordpin");
                if (pin_get && passwordpint != null) {
                    moveFilesToHidden();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FavFullImageViewActivity.this);
                    builder.setMessage("Set your security lock for hide photos !");
                    builder.setCancelable(true);
                    builder.setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Request code 1002 makes onActivityResult start
                                    // WaitForFlagTask, which then hides the item after the lock
                                    // has been set.
                                    Intent i = new Intent(getApplicationContext(), SecurityQuestion.class);
                                    i.putExtra("set_secure_pin", true);
                                    startActivityForResult(i, 1002);
                                    dialog.dismiss();
                                }
                            });
                    builder.setNegativeButton(
                            "No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert11 = builder.create();
                    alert11.show();
                }
                return true;
            }
            case R.id.menu_moveto: {
                // Passes the item through the shared SelectionState list and isMove flag, not
                // through the intent. The filter extra picks the photos or videos title by type,
                // and 1010 brings the isUpdate result back.
                SelectionState.moveItems = new ArrayList<>();
                SelectionState.moveItems.add(mediaList.get(viewPager.getCurrentItem()));
                SelectionState.isMove = true;
                Intent i = new Intent(FavFullImageViewActivity.this, ImageCopyPasteActivity.class);
                i.putExtra("selectedFilter", mediaList.get(viewPager.getCurrentItem()).mediaType == 1 ? getString(R.string.title_photos) : getString(R.string.title_video));
                startActivityForResult(i, 1010);
                return true;
            }
            case R.id.menu_bright:
                // Toggles the checked state. Checked sets the window to full-brightness override;
                // unchecked sets screenBrightness from buttonBrightness divided by 255.
                if (item.isChecked()) {
                    item.setChecked(false);
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.screenBrightness = lp.buttonBrightness / 255;
                    getWindow().setAttributes(lp);
                } else {
                    item.setChecked(true);
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
                    getWindow().setAttributes(lp);
                }

                return true;
            case R.id.menu_copyto: {
                SelectionState.copyItems = new ArrayList<>();
                SelectionState.copyItems.add(mediaList.get(viewPager.getCurrentItem()));
                Intent i = new Intent(FavFullImageViewActivity.this, ImageCopyPasteActivity.class);
                i.putExtra("selectedFilter", mediaList.get(viewPager.getCurrentItem()).mediaType == 1 ? getString(R.string.title_photos) : getString(R.string.title_video));
                startActivityForResult(i, 1010);
                // Set after startActivityForResult, yet still before the new screen runs, since
                // the start only takes effect after this method returns on the main thread.
                SelectionState.isCopy = true;
                return true;
            }
            case R.id.menu_edit: {
                // Builds the Uri the same way as "Set as". setFlags replaces all intent flags with
                // the read grant, and no result is requested.
                File mediaStorageDir = new File(mediaList.get(viewPager.getCurrentItem()).path);

                Uri uriFromFile;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        uriFromFile = FileProvider.getUriForFile(FavFullImageViewActivity.this, getPackageName() + ".provider", mediaStorageDir);
                    } catch (Exception e) {
                        uriFromFile = Uri.fromFile(mediaStorageDir);
                    }

                } else {
                    uriFromFile = Uri.fromFile(mediaStorageDir);
                }
                Intent editIntent = new Intent(Intent.ACTION_EDIT);
                editIntent.setDataAndType(uriFromFile, "image/*");
                editIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(editIntent, null));
                return true;
            }

        }

        // Items not handled above, including the home button, go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Makes fullViewToolbar visible, then slides it down from one height above into place.
     * setFillAfter keeps the final position when the animation ends.
     */
    public void showTopLayout(View v) {
        fullViewToolbar.setVisibility(View.VISIBLE);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -fullViewToolbar.getHeight(), 0);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        fullViewToolbar.startAnimation(translateAnimation);
    }

    /**
     * Always returns RESULT_OK, and the isUpdate extra says whether anything changed, so callers
     * must read the extra.
     */
    public void finishWithResult() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("isUpdate", isUpdated);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Returns false without opening anything when both paths are the same absolute path, so a file
     * is never copied onto itself. Otherwise it copies in 1 KB chunks until read returns -1 at the
     * end of the file, creates or overwrites destFile, and returns true.
     */
    public boolean copyFile(File sourceFile, File destFile) throws IOException {
        if (sourceFile.getAbsolutePath().toString().equals(destFile.getAbsolutePath().toString()))
            return false;
        FileInputStream fileInputStream = new FileInputStream(sourceFile);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(destFile);
            try {
                byte[] bytArray = new byte[1024];
                int length;
                while ((length = fileInputStream.read(bytArray)) > 0) {
                    fileOutputStream.write(bytArray, 0, length);
                }
            } finally {
                // The nested finally blocks close the output and then the input, even when a read
                // or a write throws.
                fileOutputStream.close();
            }
        } finally {
            fileInputStream.close();
        }
        return true;
    }

    /**
     * Moves each item into the hidden folder on a background thread and records the original
     * paths. It then removes the items from the data services on the UI thread, with a progress
     * spinner in between.
     */
    public class MoveFilesTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<MediaItem> items = new ArrayList<>();
        /**
         * Same order as items: entry i is the last-modified time of item i, read before the move,
         * because the old path no longer exists afterwards.
         */
        public ArrayList<Long> modifiedTimes = new ArrayList<>();
        /**
         * Built when the task is created, on the thread that creates it; onPreExecute shows it and
         * onPostExecute dismisses it.
         */
        public ProgressDialog progressDialog = new ProgressDialog(FavFullImageViewActivity.this);
        public Gson serializer;

        public MoveFilesTask(ArrayList<MediaItem> itemss) {
            items = itemss;
            serializer = new Gson();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Starts from the saved map, so entries from earlier hides are kept when it is written
            // back.
            Map<String, String> mapOfActuallPathHistory = MediaUtils.getActualPhotoPaths(FavFullImageViewActivity.this);
            for (int i = 0; i < items.size(); i++) {
                File f = new File(items.get(i).path);
                modifiedTimes.add(f.lastModified());
                // Plain string joining, so hiddenFolderPath must end with a separator. If the name
                // is taken, the current millisecond time is put in front of the file name, which
                // keeps map keys unique.
                File des = new File(SelectionState.hiddenFolderPath + f.getName());
                Log.e("new path", "" + des.getAbsolutePath() + f.getName());
                if (des.exists()) {
                    des = new File(SelectionState.hiddenFolderPath + System.currentTimeMillis() + f.getName());
                }
                // renameTo can fail, for example across file systems. In that case the file is
                // copied, its MediaStore row removed, the path recorded and the source deleted.
                boolean success = f.renameTo(des);
                if (success) {
                    try {
                        // Removes the MediaStore row whose DATA column equals the old path, from
                        // the video table for type 2 and the image table otherwise.
                        FavFullImageViewActivity.this.getContentResolver().delete(items.get(i).mediaType == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "=?", new String[]{f.getPath()});
                        mapOfActuallPathHistory.put(des.getName(), f.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        copyFile(f, des);
                        FavFullImageViewActivity.this.getContentResolver().delete(items.get(i).mediaType == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "=?", new String[]{f.getPath()});
                        mapOfActuallPathHistory.put(des.getName(), f.getAbsolutePath());
                        f.delete();
                        Log.e("rename", "" + success);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The saved map plus this run's entries, keyed by hidden file name and holding the
            // original absolute path. It is stored under the "actualphotopathist" key.
            MediaUtils.putMomentsString(FavFullImageViewActivity.this, "actualphotopathist", serializer.toJson(mapOfActuallPathHistory, new JsonTypeHelper(this).getType()));
            return null;
        }

        /**
         * Runs on the UI thread before doInBackground, so the spinner is on screen while files
         * move.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        /**
         * Runs on the UI thread. It dismisses the spinner unless the activity is finishing,
         * removes each item from LoadDataService or VideoDataService by type using the saved time,
         * and refreshes the pager. Any exception is swallowed.
         */
        @Override
        protected void onPostExecute(Void list) {
            super.onPostExecute(list);
            isUpdated = true;
            try {
                if (progressDialog != null && !FavFullImageViewActivity.this.isFinishing() && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                for (int i = 0; i < items.size(); i++) {
                    MediaItem mediaFile = items.get(i);
                    if (items.get(i).mediaType == 1) {
                        LoadDataService.removeImage(modifiedTimes.get(i), mediaFile);
                    } else if (items.get(i).mediaType == 2) {
                        VideoDataService.removeVideo(modifiedTimes.get(i), mediaFile);
                    }
                }
                mediaPagerAdapter.notifyDataSetChanged();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Spins on a background thread until something else sets SelectionState.refreshReady, with no
     * timeout. It then resets the flag so the next wait blocks again, and hides the current item
     * on the UI thread.
     */
    public class WaitForFlagTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            //wait till processing flag becomes true
            while (!SelectionState.refreshReady) {
            }
            // Resetting here uses up the signal, so it fires only one hide.
            SelectionState.refreshReady = false;
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            moveFilesToHidden();
        }

    }


}
