/*
 * Shows a list of photos and videos full screen in a swipeable pager, with a toolbar and a bottom
 * bar that slide away on their own and come back on a tap. The list is the static imageList, which
 * must be filled before this screen starts. The adapter, the menu actions and onActivityResult all
 * index into that list by the pager's current position. Copy, move, lock setup, set-as and crop
 * results come back through request codes handled in onActivityResult. Moving a photo to the
 * hidden folder runs in MoveFilesTask, sometimes only after ReloadTask waits for the lock setup to
 * finish. The isUpdated flag goes back to the caller when the screen finishes.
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
import com.mivetec.pics.editor.photo.gallery.customview.ViewPagerCustomDuration;
import com.mivetec.pics.editor.photo.gallery.securityquestion.SecurityQuestion;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.regex.Pattern;

import unnamed.AdManager;
import unnamed.AppState;
import unnamed.CacheStrategy;
import unnamed.CropClickListener;
import unnamed.DataSource3;
import unnamed.DeleteClickListener;
import unnamed.FavouriteClickListener;
import unnamed.Glide;
import unnamed.GlideException;
import unnamed.GlideTarget;
import unnamed.ItemClickListener;
import com.google.gson.Gson;
import unnamed.MediaItem;
import unnamed.MediaPagerAdapter;
import unnamed.MediaUtils;
import unnamed.NavigationClickListener;
import unnamed.PageChangeListener;
import unnamed.RenameCancelListener;
import unnamed.RenameDoneListener;
import unnamed.RequestBuilder;
import unnamed.RequestListener;
import unnamed.RequestOptions;
import unnamed.SelectionState;
import unnamed.ShareClickListener;
import unnamed.SlideshowClickListener;
import unnamed.StringMapTypeToken;

/**
 * Passes itself to MediaPagerAdapter as the ItemClickListener, so a tap on a page reaches
 * onItemClick, which shows or hides the toolbar and the bottom bar.
 */
public class FullImageViewActivity extends AppCompatActivity implements ItemClickListener {

    /**
     * Static list read in onCreate to build the adapter, so the launching code has to fill it
     * before starting this screen. The rotate, info, rename and move actions and onActivityResult
     * all index into this same list by the pager position.
     */
    public static ArrayList<MediaItem> imageList;
    /**
     * The number of pages the slideshow cycles through. slideshowRunnable wraps back to page 0
     * when its position reaches this value.
     */
    public static int pageCount;
    /**
     * The page to open on, read from the "position" extra and 0 when that extra is absent. It also
     * picks the first toolbar title.
     */
    public int startPosition;
    /**
     * Formats with up to two decimals and drops trailing zeros, so 2.5 prints as "2.5" and 2.0 as
     * "2".
     */
    public static final DecimalFormat sizeFormat = new DecimalFormat("#.##");
    /**
     * Built from rotationAngles only for a 180 degree turn, where indexOf looks up the index of
     * the angle opposite the current one.
     */
    public ArrayList<Integer> rotationList;
    public Toolbar toolbar;
    public MediaPagerAdapter pagerAdapter;
    /**
     * Sent back as the "isUpdate" extra by finishWithResult. It is set after a crop and after a
     * move to the hidden folder, and it is copied from the result of the copy and move screen.
     */
    public boolean isUpdated = false;

    public ViewPagerCustomDuration viewPager;
    public LinearLayout bottomLayout, slideshowLayout, cropLayout, deleteLayout, shareLayout, favouriteLayout;
    public ImageView favoriteImage;
    /**
     * The photo on screen when Copy to or Move to opened, so that the pager stays on it after.
     */
    public MediaItem shownItem;

    /**
     * Holds the unrotated source of the last rotation whose bitmap was at most 100 MiB. Larger
     * bitmaps are shown rotated but are not kept here.
     */
    public Bitmap lastBitmap;
    /**
     * Absolute angles indexed by rotationIndex. Stepping the index up turns a quarter clockwise
     * each time, through 90, 180, -90 and 0 and then back to 90. Stepping it down goes the other
     * way.
     */
    public Integer[] rotationAngles = {90, 180, -90, 0};
    /**
     * -1 means no rotation has been chosen yet. rotateImage moves it into the range 0 to 3 before
     * it reads rotationAngles.
     */
    public int rotationIndex = -1;

    /**
     * Each run shows slideshowPosition without animation and then advances it, wrapping to 0 once
     * it reaches pageCount. With three pages it shows 0, 1, 2, 0 and so on.
     */
    public final Runnable slideshowRunnable = new Runnable() {
        @Override
        public void run() {
            if (slideshowPosition == pageCount) slideshowPosition = 0;
            viewPager.setCurrentItem(slideshowPosition++, false);
        }
    };
    public int slideshowPosition = 0;
    /**
     * Runs hideBarsRunnable 1 second after onCreate and again 5 seconds after onItemClick brings
     * the bars back. onItemClick removes the pending run when a tap hides the bars.
     */
    public Handler hideHandler = new Handler();
    public final Handler slideshowHandler = new Handler();
    /**
     * After 10 ms, slides the toolbar up and the bottom bar down by their own heights over 500 ms.
     * Each bar is set GONE only when its animation ends, so onItemClick sees the bottom bar as not
     * VISIBLE on the next tap.
     */
    public Runnable hideBarsRunnable = new Runnable() {
        @Override
        public void run() {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    viewPager.setBackgroundColor(Color.BLACK);
                    hidelayout(toolbar);
                    TranslateAnimation animate = new TranslateAnimation(0, 0, 0, bottomLayout.getHeight());
                    animate.setDuration(500);
                    animate.setAnimationListener(new Animation.AnimationListener() {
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
                    bottomLayout.startAnimation(animate);
                }
            }, 10);
        }
    };
    public Timer slideshowTimer = new Timer();

    public FullImageViewActivity() {
    }

    // 1 = rotate right, 2 = rotate left, 3 = turn by 180 degrees
    public void rotateImage(int n, int position, PhotoView photoView) {
        Log.e("fullimageviewactivity", "1rotate---" + n);
        Log.e("fullimageviewactivity", "2rotate---" + position);
        Log.e("fullimageviewactivity", "3rotate---" + photoView);

        // Without a view nothing happens. Each branch below only moves rotationIndex. The image is
        // then reloaded from its file and turned by the resulting absolute angle, so turns do not
        // stack on a bitmap that is already rotated.
        if (photoView != null) {
            Log.e("fullimageviewactivity", "1------");
            if (n == 1) {
                try {
                    Log.e("fullimageviewactivity", "2------");
                    // Rotate right steps the index up and wraps 4 to 0. From the initial -1 the
                    // index becomes 0, which shows 90 degrees. From 3, which is 0 degrees, it
                    // wraps to 0 and returns to 90.
                    if (++rotationIndex >= 4) {
                        rotationIndex = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("fullimageviewactivity", "3------" + e.getMessage());

                    return;
                }
            } else if (n == 2) {
                Log.e("fullimageviewactivity", "4------");
                // Rotate left steps the index down. From the initial -1 it reaches -2, which maps
                // to index 2, or -90 degrees. From 0, which is 90 degrees, it reaches -1, and the
                // next check maps that to 3, or 0 degrees.
                if (--rotationIndex == -2) {
                    rotationIndex = 2;
                }
                if (rotationIndex < 0) {
                    rotationIndex = 3;
                }
            } else if (n == 3) {
                Log.e("fullimageviewactivity", "5------");
                rotationList = new ArrayList<Integer>(Arrays.asList(rotationAngles));

                // The index is first brought into the range 0 to 3, with an untouched -1 counted
                // as 0 degrees. It is then replaced by the index of the opposite angle: 0 and 180
                // swap, and 90 and -90 swap. From the start this gives index 1, which is 180
                // degrees.
                if (rotationIndex >= 4) {
                    rotationIndex = 0;
                }

                if (rotationIndex == -1) {
                    rotationIndex = 3;
                }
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

            Log.d("TAG", "rotate: " + rotationAngles[rotationIndex]);

            // Loads the bitmap of the item at the given position with CacheStrategy.ALL, leaves
            // the memory cache on, and shows placeholder1 while it loads. The angle is read inside
            // the listener when the bitmap arrives, so a later rotateImage call made before then
            // decides the angle used.
            RequestBuilder with = Glide.with(this).asBitmap().load(imageList.get(position).path).apply(((RequestOptions) new RequestOptions().diskCacheStrategy(CacheStrategy.ALL).skipMemoryCache(false)).placeholder(R.drawable.placeholder1));
            with.listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onResourceReady(Bitmap bitmap, Object model, GlideTarget<Bitmap> glideTarget, DataSource3 dataSource, boolean isFirstResource) {
                    // 100 * 1024 * 1024 is 104,857,600 bytes. Both branches draw the same rotated
                    // copy and differ only in whether the source is kept in lastBitmap.
                    if (bitmap.getByteCount() > 100 * 1024 * 1024) {
                        Matrix matrix3 = new Matrix();
                        // createBitmap with a rotation matrix sizes the new bitmap to the rotated
                        // bounds, so a 90 or -90 degree turn swaps width and height. The false
                        // argument turns filtering off.
                        matrix3.postRotate((float) rotationAngles[rotationIndex]);
                        photoView.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix3, false));
                    } else {
                        Matrix matrix3 = new Matrix();
                        matrix3.postRotate((float) rotationAngles[rotationIndex]);
                        photoView.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix3, false));
                        lastBitmap = bitmap;
                    }
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, GlideTarget<Bitmap> target, boolean isFirstResource) {

                    return false;
                }
            });
            // Starts the request. The PhotoView changes only inside the listener above, once the
            // bitmap is ready.
            with.submit();
        }
    }

    // Moves the current image into the hidden folder.
    public void moveSelectedFiles() {
        // Wraps the current page's item in a list because MoveFilesTask takes a list.
        ArrayList<MediaItem> arrayList = new ArrayList<>();
        arrayList.add(imageList.get(viewPager.getCurrentItem()));
        // Creates the hidden folder if it is missing before the task runs, because the task moves
        // files into it by path.
        File file = new File(SelectionState.hiddenFolderPath);
        if (file.exists() && file.isDirectory()) {
            System.out.println("Directory exist");

        } else {
            try {
                file.mkdirs();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (arrayList.size() > 0) {
            // The task shows a progress dialog, moves the file in the background, and then removes
            // the item and refreshes the pager on the main thread.
            new MoveFilesTask(arrayList).execute();
        } else {
            Toast.makeText(getApplicationContext(), "Please select at least one photo first!..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Always reports RESULT_OK and passes isUpdated under "isUpdate", whether or not anything
     * changed.
     */
    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("isUpdate", isUpdated);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Slides the view up by its own height over 500 ms. The view is set GONE only when the
     * animation ends, so its space stays until then.
     */
    public void hidelayout(final View v) {
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, -v.getHeight());
        animate.setDuration(500);
        animate.setAnimationListener(new Animation.AnimationListener() {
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
        v.startAnimation(animate);
    }

    @Override
    public void onActivityResult(int n, int n2, @Nullable Intent intent) {
        super.onActivityResult(n, n2, intent);
        // Handles the crop result, which is read through UCrop.getOutput. The interstitial ad is
        // shown, or loaded for next time, before the result code is checked, so this also happens
        // when the crop is cancelled.
        if (n == 69) {
            File file;
            Uri uri;
            try {
                if (MediaUtils.interstitialAd.isLoaded())
                {
                    MediaUtils.interstitialAd.show();
                }
                else
                {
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
            if (n2 != RESULT_OK) {
                return;
            }
            // A missing output leaves uri null. Building the file from it then fails inside the
            // next try, which leaves file null too.
            try {
                uri = UCrop.getOutput(intent);
            } catch (Exception e) {
                e.printStackTrace();
                uri = null;
            }
            try {
                file = new File(uri.getPath());
            } catch (Exception e) {
                e.printStackTrace();
                file = null;
            }
            // Marks the change both globally and for this screen's result, adds the file to the
            // gallery data, and asks the media scanner to index it.
            AppState.dataChanged = true;
            isUpdated = true;
            LoadDataService.addFileToGallery(file);
            // API 19 and later use the single-file scan broadcast. Older releases fall back to the
            // media-mounted broadcast with the same URI.
            if (Build.VERSION.SDK_INT >= 19) {
                Intent intent2 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent2.setData(uri);
                this.sendBroadcast(intent2);
            } else {
                this.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", uri));
            }
            // Once the adapter has refreshed, the pager moves one page forward with animation.
            pagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        }
        // Result of the security lock setup started from the hide dialog. ReloadTask waits for the
        // ready flag and then moves the current image to the hidden folder.
        if (n == 1002 && n2 == RESULT_OK) {
            new ReloadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        // Result of Copy to or Move to. finishWithResult does not return from this method, so the
        // adapter refresh below still runs when the list is empty.
        if (n == 1010 && n2 == RESULT_OK) {
            isUpdated = intent.getBooleanExtra("isUpdate", false);
            if (imageList.size() == 0) {
                finishWithResult();
            }
            // The copy or move changed the list, so the pages follow it and stay on the shown photo.
            pagerAdapter.notifyDataSetChanged();
            // Only a non-negative index moves the pager back to the remembered item. Otherwise the
            // position is left to the refreshed adapter.
            int shown = MediaUtils.indexOfShown(imageList, shownItem);
            if (shown >= 0) viewPager.setCurrentItem(shown, false);
        }
        // A Set as result with RESULT_OK shows the wallpaper confirmation.
        if (n == 1000 && n2 == RESULT_OK) {
            Toast.makeText(this, R.string.set_wallpaper_successfully, Toast.LENGTH_SHORT).show();
        }
        // Request code 1001 with RESULT_OK shows the share confirmation.
        if (n == 1001 && n2 == RESULT_OK) {
            Toast.makeText(this, R.string.share_successfully, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Raises the global back flag before returning the result and finishing.
        AppState.backPressed = true;
        finishWithResult();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_full_view);
        AdManager.getInstance(this);
        Intent intent = this.getIntent();

        startPosition = intent.getIntExtra("position", 0);

        toolbar = (Toolbar) findViewById(R.id.full_view_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Styles only the toolbar TextView whose text equals the activity title, using the
        // ProductSansBold asset font, white and size 18, and then stops. The font is loaded from
        // assets again for each TextView that is checked.
        for (int i = 0; i < toolbar.getChildCount(); ++i) {
            View view = toolbar.getChildAt(i);
            if (!(view instanceof TextView))
                continue;
            TextView textView = (TextView) view;
            Typeface opensansbold = Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.ProductSansBold));
            if (!textView.getText().equals(this.getTitle())) continue;
            textView.setTypeface(opensansbold);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            textView.setTextSize(18);
            break;
        }
        // The action bar title is blanked here, and the toolbar title is set to the start item's
        // title further down.
        this.getSupportActionBar().setTitle("");
        this.toolbar.setNavigationIcon(R.drawable.back_white);
        // A failure to set the overflow icon is ignored, which keeps the default icon.
        try {
            this.toolbar.setOverflowIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_more_vector));
        } catch (Exception e) {
        }
        viewPager = (ViewPagerCustomDuration) findViewById(R.id.full_imageview_viewpager);
        bottomLayout = findViewById(R.id.bottom_layout);
        // Builds the adapter from the static imageList with this activity as click listener, then
        // opens the pager at startPosition.
        pagerAdapter = new MediaPagerAdapter(FullImageViewActivity.this, imageList, this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(startPosition);
        slideshowLayout = findViewById(R.id.layout_slideshow);
        cropLayout = findViewById(R.id.layout_crop);
        deleteLayout = findViewById(R.id.layout_delete);
        shareLayout = findViewById(R.id.layout_share);
        favouriteLayout = findViewById(R.id.layout_favourite);
        favoriteImage = findViewById(R.id.img_favorite);

        // The favourite button shows the un_fav drawable when the current path is already a
        // favourite and the fav drawable otherwise. Any failure, such as an empty list, falls back
        // to fav.
        try {
            if (MediaUtils.isFavorite(getApplicationContext(), imageList.get(viewPager.getCurrentItem()).path)) {
                favoriteImage.setImageResource(R.drawable.un_fav);
            } else {
                favoriteImage.setImageResource(R.drawable.fav);
            }
        } catch (Exception e) {
            favoriteImage.setImageResource(R.drawable.fav);
        }

        try {
            // A startPosition outside the list throws here. The exception is ignored, so the title
            // stays empty.
            toolbar.setTitle("" + imageList.get(startPosition).title);
        } catch (Exception e) {

        }

        // Rebuilds the options menu so that onCreateOptionsMenu hides or shows items for the
        // pager's current item.
        invalidateOptionsMenu();

        // The bars hide on their own one second after the screen opens.
        this.hideHandler.postDelayed(this.hideBarsRunnable, 1000);
        Toolbar toolbar2 = this.toolbar;
        // The overflow icon is wrapped and mutated before it is tinted, so the tint stays on this
        // copy of the drawable.
        Drawable drawable = toolbar2.getOverflowIcon();
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable.mutate(), -1);
            toolbar2.setOverflowIcon(drawable);
        }
        // Each bar button gets a listener built with this activity, and page changes go to
        // PageChangeListener.
        this.toolbar.setNavigationOnClickListener((View.OnClickListener) new NavigationClickListener(this));
        this.viewPager.addOnPageChangeListener((ViewPager.OnPageChangeListener) new PageChangeListener(this));
        this.slideshowLayout.setOnClickListener((View.OnClickListener) new SlideshowClickListener(this));
        this.favouriteLayout.setOnClickListener((View.OnClickListener) new FavouriteClickListener(this));
        this.shareLayout.setOnClickListener((View.OnClickListener) new ShareClickListener(this));
        this.deleteLayout.setOnClickListener((View.OnClickListener) new DeleteClickListener(this));
        this.cropLayout.setOnClickListener((View.OnClickListener) new CropClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_image, menu);
        try {
            // Items with mediaType 2 hide crop, slideshow, edit, set as, print and rotate, and
            // every other type shows them. A failure such as an empty list is ignored, which
            // leaves whatever was set before it.
            if (imageList != null && imageList.get(viewPager.getCurrentItem()).mediaType == 2) {
                cropLayout.setVisibility(View.GONE);
                slideshowLayout.setVisibility(View.GONE);
                menu.findItem(R.id.menu_edit).setVisible(false);
                menu.findItem(R.id.menu_set_as).setVisible(false);
                menu.findItem(R.id.menu_print).setVisible(false);
                menu.findItem(R.id.menu_rotate).setVisible(false);
            } else {
                cropLayout.setVisibility(View.VISIBLE);
                slideshowLayout.setVisibility(View.VISIBLE);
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
    @SuppressLint(value = {"RestrictedApi"})
    public boolean onOptionsItemSelected(MenuItem itemY) {
        // Every case except menu_bright returns from inside the switch. menu_bright breaks out to
        // the brightness toggle below, and unknown ids go to the default handler.
        switch (itemY.getItemId()) {
            default: {
                return super.onOptionsItemSelected(itemY);
            }
            case R.id.menu_moveto: {
                // The move list is replaced rather than appended to, so it holds only the current
                // item. shownItem keeps that item so onActivityResult can return the pager to it.
                SelectionState.moveItems = new ArrayList<>();
                SelectionState.moveItems.add(shownItem = imageList.get(viewPager.getCurrentItem()));
                SelectionState.isMove = true;
                this.startActivityForResult(new Intent(this, ImageCopyPasteActivity.class), 1010);
                return true;
            }
            case R.id.menu_moveto_secure: {
                // Hiding needs both a true flag stored under secureLockKey and a stored
                // "passwordpin". Otherwise the user is offered the lock setup, and its result,
                // 1002, leads back to the move.
                boolean keyboolean = MediaUtils.getMomentsBoolean(this.getApplicationContext(), SelectionState.secureLockKey);
                String keystring = MediaUtils.getMomentsString(this.getApplicationContext(), "passwordpin");
                if (!keyboolean || keystring == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("Set your security lock for hide photos !");
                    builder.setCancelable(true);
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int n) {
                            Intent intent = new Intent(FullImageViewActivity.this.getApplicationContext(), SecurityQuestion.class);
                            intent.putExtra("set_secure_pin", true);
                            FullImageViewActivity.this.startActivityForResult(intent, 1002);
                            dialogInterface.dismiss();
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int n) {
                            dialogInterface.cancel();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    this.moveSelectedFiles();
                }
                return true;
            }
            case R.id.menu_rename: {
                // An index at or past the end of the list shows no dialog.
                final int n = viewPager.getCurrentItem();
                if (imageList == null || imageList.size() <= n) {
                    return true;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view2 = this.getLayoutInflater().inflate(R.layout.custom_dialog, null);
                builder.setView(view2);
                final EditText editTextRename = (EditText) view2.findViewById(R.id.edit1);
                final String filename = new File(imageList.get(n).path).getName();
                // The extension is everything after the last dot, and the field shows everything
                // before the last dot. "a.b.jpg" gives "a.b" and "jpg". A name with no dot gives
                // the whole name for both.
                final String extension = filename.substring(filename.lastIndexOf(".") + 1);
                editTextRename.setText(filename.lastIndexOf(".") >= 0 ? filename.substring(0, filename.lastIndexOf(".")) : filename);
                editTextRename.setSelection(editTextRename.length());
                builder.setTitle("Rename");
                // The listener gets the field, the index, the full old name and the extension, and
                // builds and applies the new name from them.
                builder.setPositiveButton("Done", new RenameDoneListener(this, editTextRename, n, filename, extension));
                builder.setNegativeButton("Cancel", new RenameCancelListener(this));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                return true;
            }
            case R.id.menu_print: {
                try {
                    PrintHelper photoPrinter = new PrintHelper(this);
                    photoPrinter.setScaleMode(1);
                    // Decodes the whole file at full size. A null result is turned into an
                    // exception, so the same toast covers decode failures and print errors.
                    Bitmap bitmap = BitmapFactory.decodeFile(imageList.get(viewPager.getCurrentItem()).path);
                    if (bitmap == null) {
                        throw new IllegalArgumentException("Cannot decode image");
                    }
                    photoPrinter.printBitmap("droids.jpg - test print", bitmap);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Unable to print this image", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            case R.id.menu_set_as: {
                Uri uri;
                File file = new File(imageList.get(viewPager.getCurrentItem()).path);
                // From API 24 on, a content URI from this app's FileProvider authority, the
                // package name plus ".provider", is used. If that fails, or on older releases, a
                // plain file URI is used.
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        uri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", file);
                    } catch (Exception exception) {
                        uri = Uri.fromFile(file);
                    }
                } else {
                    uri = Uri.fromFile(file);
                }
                Intent intent = new Intent("android.intent.action.ATTACH_DATA");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.addFlags(1);
                intent.setDataAndType(uri, "image/*");
                intent.putExtra("mimeType", "image/*");
                // Started for result with code 1000, so onActivityResult can confirm with a toast.
                this.startActivityForResult(Intent.createChooser(intent, "Set as:"), 1000);
                return true;
            }
            case R.id.menu_rotate: {
                PopupMenu popup = new PopupMenu(this, this.findViewById(R.id.menu_rotate));
                popup.getMenuInflater().inflate(R.menu.menu_rotate_view, popup.getMenu());
                popup.setOnMenuItemClickListener((PopupMenu.OnMenuItemClickListener) new PopupMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Each page carries the tag "myview" plus its index, so the current page's
                        // view and its PhotoView are found from the pager's current index.
                        View pageView = viewPager.findViewWithTag((Object) ("myview" + viewPager.getCurrentItem()));
                        PhotoView photoView = (PhotoView) pageView.findViewById(R.id.img_full_imageview);
                        switch (menuItem.getItemId()) {
                            case R.id.rotate_bottom:
                                rotateImage(3, viewPager.getCurrentItem(), photoView);
                                break;

                            case R.id.rotate_left:
                                rotateImage(2, viewPager.getCurrentItem(), photoView);
                                break;

                            case R.id.rotate_right:
                                rotateImage(1, viewPager.getCurrentItem(), photoView);

                        }

                        return true;
                    }
                });
                popup.show();
                return true;
            }
            case R.id.menu_info: {
                try {
                    int n = viewPager.getCurrentItem();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view2 = this.getLayoutInflater().inflate(R.layout.dialog_detail, null);
                    builder.setView(view2);
                    ((TextView) view2.findViewById(R.id.txt_title)).setText((CharSequence) ("" + imageList.get(n).title));
                    ((TextView) view2.findViewById(R.id.txt_path)).setText((CharSequence) ("" + imageList.get(n).path));
                    TextView textView = (TextView) view2.findViewById(R.id.txt_mime_type);
                    TextView textView2 = (TextView) view2.findViewById(R.id.txt_file_size);
                    File file = new File(imageList.get(n).path);
                    // Anything that is not a regular file throws here. The catch below swallows
                    // the exception, so no dialog appears.
                    if (!file.isFile()) {
                        throw new IllegalArgumentException("Expected a file");
                    }

                    if (imageList.get(n).mediaType == 1) {
                        // The type is the part of the name after the last dot. "photo.jpg" gives
                        // "image/jpg" and "a.b.jpg" gives "image/jpg". A name without a dot shows
                        // the whole name.
                        textView.setText((CharSequence) ("image/" + file.getName().substring(file.getName().lastIndexOf('.') + 1)));
                    } else {
                        textView.setText((CharSequence) ("video/" + file.getName().substring(file.getName().lastIndexOf('.') + 1)));
                    }
                    // Sizes above 1048576 bytes show as MB, sizes above 1024 as KB, and the rest
                    // as bytes. For example, 2,500,000 gives "2.38 MB", 1,536 gives "1.5 KB" and
                    // exactly 1,024 gives "1024 Byte".
                    double d = file.length();
                    if (d > 1048576.0) {
                        textView2.setText((CharSequence) ("" + sizeFormat.format(d / 1048576.0) + " MB"));
                    } else if (d > 1024.0) {
                        textView2.setText((CharSequence) ("" + sizeFormat.format(d / 1024.0) + " KB"));
                    } else {
                        textView2.setText((CharSequence) (sizeFormat.format(d) + " Byte"));
                    }
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int n) {
                            dialogInterface.dismiss();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    alertDialog.getButton(-1).setTextColor(-16777216);
                } catch (Exception e) {
                }
                return true;
            }
            case R.id.menu_edit: {
                Intent intent;
                File file = new File(imageList.get(viewPager.getCurrentItem()).path);
                Uri uri = null;
                // Uses the same URI choice as Set as. The chooser starts without a title and
                // without asking for a result.
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        uri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", file);
                    } catch (Exception exception) {
                        uri = Uri.fromFile(file);
                    }
                } else {
                    uri = Uri.fromFile(file);
                }
                intent = new Intent("android.intent.action.EDIT");
                intent.setDataAndType(uri, "image/*");
                intent.setFlags(1);
                this.startActivity(Intent.createChooser(intent, null));
                return true;
            }
            case R.id.menu_copyto: {
                // Works like Move to, but with copyItems and isCopy. startActivityForResult only
                // queues the launch, so isCopy is already set on the next line before the new
                // screen is created.
                SelectionState.copyItems = new ArrayList<MediaItem>();
                SelectionState.copyItems.add(shownItem = imageList.get(viewPager.getCurrentItem()));
                this.startActivityForResult(new Intent(this, ImageCopyPasteActivity.class), 1010);
                SelectionState.isCopy = true;
                return true;
            }
            case R.id.menu_copypath: {
                // Puts the current item's path on the clipboard as plain text.
                ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService("clipboard");
                ClipData path = ClipData.newPlainText("Text Copied", (CharSequence) imageList.get(viewPager.getCurrentItem()).path);
                clipboardManager.setPrimaryClip(path);
                Toast.makeText(this.getApplicationContext(), "Copy path Sucessfully", Toast.LENGTH_SHORT).show();
                return true;
            }
            case R.id.menu_bright:
                break;
        }
        // Reached only for menu_bright, and toggles the item's checked state. Checking it sets the
        // window to full brightness, 1.0. Unchecking it sets the window brightness to its
        // buttonBrightness divided by 255.
        if (itemY.isChecked()) {
            itemY.setChecked(false);
            WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
            layoutParams.screenBrightness = (float) layoutParams.buttonBrightness / 255.0f;
            this.getWindow().setAttributes(layoutParams);
        } else {
            itemY.setChecked(true);
            WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
            layoutParams.screenBrightness = 1.0f;
            this.getWindow().setAttributes(layoutParams);
        }
        return true;
    }

    @Override
    public void onItemClick(final int position) {
        final Handler handler;

        // A bottom bar that is not VISIBLE means the bars are hidden, so this tap shows them.
        // Otherwise the tap hides them.
        if (bottomLayout.getVisibility() != View.VISIBLE) {

            // Showing the bars stops the slideshow: the timer is cancelled and any pending
            // slideshow step is removed.
            slideshowTimer.cancel();
            slideshowHandler.removeCallbacks(slideshowRunnable);

            handler = new Handler();

            // After 10 ms the toolbar slides down from above and stays in place through fillAfter,
            // and the bottom bar slides up from below. The automatic hide is then set 5 seconds
            // out, replacing any earlier one.
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    viewPager.setBackgroundColor(Color.BLACK);
                    toolbar.setVisibility(View.VISIBLE);
                    Animation newAnim = new TranslateAnimation(0.0f, 0.0f, -(toolbar.getHeight()), 0);
                    newAnim.setDuration(500);
                    newAnim.setFillAfter(true);
                    toolbar.startAnimation(newAnim);

                    bottomLayout.setVisibility(View.VISIBLE);
                    TranslateAnimation animate = new TranslateAnimation(0, 0, bottomLayout.getHeight(), 0);
                    animate.setDuration(500);

                    bottomLayout.startAnimation(animate);

                    hideHandler.removeCallbacks(hideBarsRunnable);
                    hideHandler.postDelayed(hideBarsRunnable, 5000);
                }
            }, 10);
        } else {
            handler = new Handler();

            // Runs the same hide animation as hideBarsRunnable, but right away on the tap. The
            // pending automatic hide is removed so it does not run a second time.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    viewPager.setBackgroundColor(Color.BLACK);
                    hidelayout(toolbar);
                    TranslateAnimation animate = new TranslateAnimation(0, 0, 0, bottomLayout.getHeight());
                    animate.setDuration(500);
                    animate.setAnimationListener(new Animation.AnimationListener() {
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
                    bottomLayout.startAnimation(animate);
                    hideHandler.removeCallbacks(hideBarsRunnable);
                }
            }, 10);
        }
    }

    /**
     * When both files resolve to the same absolute path, returns false without opening either,
     * since opening the target for output would truncate the source before it is read. Otherwise
     * copies in 1024-byte chunks until read returns -1, overwrites any existing target and returns
     * true. An IOException propagates, and the finally blocks close both streams.
     */
    public boolean copyFile(File copyFrom, File copyTo) throws IOException {
        if (copyFrom.getAbsolutePath().toString().equals(copyTo.getAbsolutePath().toString())) {
            return false;
        }
        FileInputStream in = new FileInputStream(copyFrom);
        try {
            FileOutputStream out = new FileOutputStream(copyTo);
            try {
                byte[] buf = new byte[1024];
                while (true) {
                    int len = in.read(buf);
                    if (len <= 0) {
                        break;
                    }
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return true;
    }

    /**
     * Moves each listed file into the hidden folder off the main thread and records where it came
     * from. It then removes the items from the gallery data and refreshes the pager.
     */
    public class MoveFilesTask extends AsyncTask<Void, Void, Void> {
        /**
         * Parallel to files by index. Each entry is a file's last-modified time, taken before the
         * file moves and used in onPostExecute to remove the item.
         */
        public ArrayList<Long> lastModifiedTimes;
        public ArrayList<MediaItem> files;
        public ProgressDialog progressDialog;
        /**
         * Turns the map of hidden names to original paths into JSON.
         */
        public Gson store;

        public MoveFilesTask(ArrayList<MediaItem> arrayList) {
            // files first gets an empty list and is then replaced by the caller's list, so the
            // task works on the list it was given.
            this.files = new ArrayList<>();
            this.lastModifiedTimes = new ArrayList<>();
            this.progressDialog = new ProgressDialog(FullImageViewActivity.this);
            this.files = arrayList;
            this.store = new Gson();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Starts from the stored map so earlier hidden files keep their entries. Each moved
            // file adds its hidden file name mapped to its original absolute path.
            HashMap hashMap = MediaUtils.getActualPhotoPaths(FullImageViewActivity.this);
            int n = 0;
            while (n < this.files.size()) {
                File file = new File(this.files.get(n).path);
                // Read before the move, while the old path still exists.
                this.lastModifiedTimes.add(file.lastModified());
                // The hidden path is joined by plain string concatenation, so hiddenFolderPath has
                // to end with a separator. If that name is taken, the current millisecond count
                // goes in front of the name, as in "<millis>IMG.jpg". This also keeps the map keys
                // distinct.
                File file2 = new File(SelectionState.hiddenFolderPath + file.getName());
                Log.e("new path", "" + file2.getAbsolutePath() + file.getName());
                if (file2.exists()) {
                    file2 = new File(SelectionState.hiddenFolderPath + System.currentTimeMillis() + file.getName());
                }
                // Tries a rename first. When the rename fails, as it can across storage volumes,
                // the file is copied and the original deleted. In both cases the MediaStore row
                // whose _data matches the old path is deleted and the map entry added. If the copy
                // throws, that file keeps its row and gets no entry.
                boolean bl = file.renameTo(file2);
                if (bl) {
                    try {
                        getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getPath()});
                        hashMap.put(file2.getName(), file.getAbsolutePath());
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {
                    try {
                        FullImageViewActivity.this.copyFile(file, file2);
                        getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getPath()});
                        hashMap.put(file2.getName(), file.getAbsolutePath());
                        file.delete();
                        Log.e("rename", "" + bl);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                ++n;
            }
            // Writes the map back as JSON under "actualphotopathist" once, after every file has
            // been handled.
            Type type = new StringMapTypeToken(this).getType();
            String string = this.store.toJson(hashMap, type);
            MediaUtils.putMomentsString(FullImageViewActivity.this, "actualphotopathist", string);
            return null;
        }

        @Override
        public void onPostExecute(Void void_) {
            super.onPostExecute(void_);
            // isUpdated is set even when some file failed to move.
            FullImageViewActivity.this.isUpdated = true;
            try {
                if (this.progressDialog != null && !FullImageViewActivity.this.isFinishing() && this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                // Removes each item using the time recorded at the same index. Any exception ends
                // the method quietly, which also skips the adapter refresh.
                for (int i = 0; i < this.files.size(); ++i) {
                    LoadDataService.removeImage(this.lastModifiedTimes.get(i).longValue(), this.files.get(i));
                }
                FullImageViewActivity.this.pagerAdapter.notifyDataSetChanged();
            } catch (Exception exception) {
                return;
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before the background work starts and dismissed in
            // onPostExecute if the activity is not finishing.
            this.progressDialog.setMessage("Loading...");
            this.progressDialog.setProgressStyle(0);
            this.progressDialog.setIndeterminate(false);
            this.progressDialog.show();
        }
    }

    // Waits until the pending flag is set after the security lock was set up, then hides the current image.
    public class ReloadTask extends AsyncTask<String, Void, String> {

        /**
         * Spins without sleeping until refreshReady becomes true, then clears it so the next wait
         * starts blocked. It runs on the thread pool, so the loop does not hold the serial
         * executor that plain execute() uses for MoveFilesTask.
         */
        @Override
        public String doInBackground(String... params) {
            while (!SelectionState.refreshReady) {
            }
            SelectionState.refreshReady = false;
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public void onPostExecute(String s) {
            // Back on the main thread, moves the current page's image to the hidden folder.
            super.onPostExecute(s);
            moveSelectedFiles();
        }
    }
}
