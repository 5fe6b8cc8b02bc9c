/*
 * Shows one moment's media in a three-column asymmetric grid below a header with a cover image,
 * title and image/video counts. The list arrives through the static moments field, which
 * setMoments fills before the activity starts, and the "date" and "count" intent extras come with
 * it. The title and an optional subtitle come from a connect preference stored under the date as
 * "title,subtitle"; without one, the date text is shown. onResume recounts the list, writes the
 * count string back to LoadDataService.countsByDate for the list screen, and picks the cover
 * again. The menu hands the list to EditMomentActivity or ShareActivity through their static
 * fields.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.InterstitialAd;
import com.melnykov.fab.FloatingActionButton;
import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.customview.CustomAsymmetricGrid;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

import unnamed.gg;
import unnamed.h5;
import unnamed.GridItemClickListener;
import unnamed.HeaderClickListener;
import unnamed.MediaItem;
import unnamed.MediaUtils;
import unnamed.MomentPhotoAdapter;
import unnamed.NavigationClickListener;
import unnamed.PlayClickListener;
import unnamed.rd;

public class ParticularMomentDataActivity extends AppCompatActivity {
    /**
     * The list object stored here is the one taken from LoadDataService.sortedDateImages in
     * MomentDataActivity.onItemClick, so layout fields set on its items are visible through both
     * references.
     */
    public static ArrayList<MediaItem> moments;
    public CustomAsymmetricGrid gridView;
    public MomentPhotoAdapter adapter;
    public FloatingActionButton playButton;
    public ViewGroup headerView;
    public ImageView coverImage;
    public Toolbar toolbar;
    public TextView dateText;
    public TextView titleText;
    public TextView imageCountText;
    public TextView videoCountText;
    /**
     * Both are filled from intent extras in onCreate; date is also the key for the connect
     * preference and for countsByDate.
     */
    public String count = "";
    public String date = "";

    /**
     * Gives each item a random size for the asymmetric grid: about one item in five gets
     * layoutType and gridSpan 2, the rest get 1. position records the index. Each call draws new
     * sizes, so reopening a moment can change its layout.
     */
    public void setMoments(ArrayList<MediaItem> arrayList) {
        moments = arrayList;
        for (int i = 0; i < moments.size(); i++) {
            int i2 = Math.random() < 0.20000000298023224d ? 2 : 1;
            MediaItem mediaItem = moments.get(i);
            mediaItem.layoutType = i2;
            mediaItem.gridSpan = i2;
            mediaItem.position = i;
        }
    }

    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_particular_moment_data);
        try {
            // Shows the shared interstitial if it has finished loading, or else asks MediaUtils to
            // load one. Any exception here is only printed and does not stop the screen from
            // building.
            final InterstitialAd interstitialAd = MediaUtils.interstitialAd;
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                MediaUtils.loadInterstitialAd(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Both extras come from MomentDataActivity.onItemClick, where count is "images,videos".
            this.date = getIntent().getStringExtra("date");
            this.count = getIntent().getStringExtra("count");
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
            }
            this.toolbar = (Toolbar) findViewById(R.id.particular_moment_data_toolbar);
            setSupportActionBar(this.toolbar);
            // Same toolbar title styling as in MomentDataActivity: the first TextView whose text
            // equals the activity title gets the bold asset font, black colour and 18sp.
            int i = 0;
            while (true) {
                if (i < this.toolbar.getChildCount()) {
                    View childAt = this.toolbar.getChildAt(i);
                    if ((childAt instanceof TextView)) {
                        TextView textView = (TextView) childAt;
                        Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.ProductSansBold));
                        if (textView.getText().equals(getTitle())) {
                            textView.setTypeface(createFromAsset);
                            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                            textView.setTextSize(18.0f);
                            break;
                        }
                        i++;
                    } else {
                        i++;
                    }
                } else {
                    break;
                }
            }
            this.toolbar.setNavigationIcon(R.drawable.back);
            this.playButton = (FloatingActionButton) findViewById(R.id.btn_play);
            this.gridView = (CustomAsymmetricGrid) findViewById(R.id.asymmetric_gridView);
            // The column count is set before the adapter so that items with gridSpan 2 take two of
            // the three columns.
            this.gridView.setRequestedColumnCount(3);
            // attach the play button's scroll detector to the grid
            FloatingActionButton.c scrollDetector = this.playButton.new c();
            scrollDetector.e = null;
            scrollDetector.f = null;
            scrollDetector.c = this.gridView;
            scrollDetector.d = this.playButton.i;
            this.gridView.setOnScrollListener(scrollDetector);
            this.adapter = new MomentPhotoAdapter(getApplicationContext(), moments);
            this.headerView = (ViewGroup) getLayoutInflater().inflate(R.layout.list_header, this.gridView, false);
            this.titleText = (TextView) this.headerView.findViewById(R.id.txt_title);
            this.dateText = (TextView) this.headerView.findViewById(R.id.txt_moment_date);
            this.imageCountText = (TextView) this.headerView.findViewById(R.id.txt_no_image_count);
            this.videoCountText = (TextView) this.headerView.findViewById(R.id.txt_no_video_count);
            // The preference holds either "title" or "title,subtitle"; an empty string means no
            // custom name has been saved for this date.
            String connectPreference = MediaUtils.getConnectPreference(this, this.date);
            if (!connectPreference.equalsIgnoreCase("")) {
                // String.split drops trailing empty strings, so a saved value such as "Trip,"
                // yields one element and takes the single-title branch.
                String[]split=connectPreference.split(Pattern.quote(","));
                if (split.length==2){
                    if (!split[1].equalsIgnoreCase("")) {
                        this.dateText.setVisibility(View.VISIBLE);
                        // Uses the date segment after the first '/'. For example, "Trip,Beach"
                        // with date "a/b/c" gives the title "Trip" and the subtitle "Beach on b".
                        this.dateText.setText(split[1] + " on " + this.date.split(Pattern.quote("/"))[1]);
                    }
                    this.titleText.setText(""+split[0]);
                    getSupportActionBar().setTitle(""+split[0]);
                } else {
                    this.titleText.setText(""+split[0]);
                    getSupportActionBar().setTitle(""+split[0]);
                    this.dateText.setVisibility(View.GONE);
                }
            } else {
                this.titleText.setText("" + this.date.split(Pattern.quote("/"))[1]);
                getSupportActionBar().setTitle("" + this.date.split(Pattern.quote("/"))[1]);
                this.dateText.setVisibility(View.GONE);

                this.titleText.setText(""+date);
                getSupportActionBar().setTitle(""+date);
                this.dateText.setVisibility(View.GONE);
            }
            // The count extra is "images,videos". For example, "5,2" shows "5 image" and "2
            // video", while "5,0" leaves the video label blank.
            String[] split2 = this.count.split(Pattern.quote(","));
            this.imageCountText.setText(split2[0] + " image");
            if (!split2[1].equalsIgnoreCase("0")) {
                this.videoCountText.setText(split2[1] + " video");
            } else {
                this.videoCountText.setText("");
            }
            this.coverImage = (ImageView) this.headerView.findViewById(R.id.cover_image);
            try {
                // The header is added before the adapter is set below; if adding it fails, the
                // error is only printed and the grid is shown without it.
                this.gridView.addHeaderView(this.headerView, null, false);
            } catch (Exception e2) {
                StringBuilder sb = new StringBuilder();
                sb.append("=>Header error");
                sb.append(e2.getMessage());
                System.out.println(sb.toString());
            }
            this.gridView.setAdapter(new gg(this, this.gridView, this.adapter));
            // Enables reordering of grid items through the grid's own support.
            this.gridView.setAllowReordering(true);
            // Picks the cover item as size % (size / 3). For example, 10 items give 10 % 3 = 1, so
            // item 1 becomes the cover, and 7 items give 7 % 2 = 1.
            int random = moments.size() % (moments.size() / 3);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            ViewGroup.LayoutParams layoutParams = this.coverImage.getLayoutParams();
            double d = (double) displayMetrics.heightPixels;
            Double.isNaN(d);
            Double.isNaN(d);
            Double.isNaN(d);
            // The cover is 1/2.5 of the screen height; for example, a 2000 px tall display gives
            // an 800 px cover.
            layoutParams.height = (int) (d / 2.5d);
            h5.c(getApplicationContext()).a(moments.get(random).path).a(new rd().a(R.drawable.placeholder)).a(this.coverImage);
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        // These listeners are registered after the try block and use the views assigned inside it.
        this.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        this.gridView.setOnItemClickListener(new GridItemClickListener(this));
        this.headerView.setOnClickListener(new HeaderClickListener(this));
        this.playButton.setOnClickListener(new PlayClickListener(this));
    }

    /**
     * Runs after every return to this screen, including from EditMomentActivity, so the title,
     * counts and cover reflect any changes made to the shared list.
     */
    public void onResume() {
        super.onResume();
        int i = 0;
        try {
            String connectPreference = MediaUtils.getConnectPreference(this, this.date);
            if (!connectPreference.equalsIgnoreCase("")) {
                String[]split=connectPreference.split(Pattern.quote(","));
                if (split.length==2){
                    if (!split[1].equalsIgnoreCase("")) {
                        this.dateText.setVisibility(View.VISIBLE);
                        this.dateText.setText(split[1] + " on " + this.date.split(Pattern.quote("/"))[1]);
                    }
                    this.titleText.setText(""+split[0]);
                    getSupportActionBar().setTitle(""+split[0]);
                } else {
                    this.titleText.setText(""+split[0]);
                    getSupportActionBar().setTitle(""+split[0]);
                    this.dateText.setVisibility(View.GONE);
                }
                int i2 = 0;
                int i3 = 0;
                // mediaType 1 counts as an image and any other value as a video, the same rule
                // MomentDataActivity uses.
                for (int i4 = 0; i4 < moments.size(); i4++) {
                    if (moments.get(i4).mediaType == 1) {
                        i3++;
                    } else {
                        i2++;
                    }
                }
                // Stored as "images,videos", the format MomentDataActivity passes as the count
                // extra, so the list screen shows the new numbers when the user goes back.
                LoadDataService.countsByDate.put(this.date, i3 + "," + i2);
                TextView textView = this.imageCountText;
                StringBuilder sb = new StringBuilder();
                sb.append(i3);
                sb.append(" image");
                textView.setText(sb.toString());
                // The video label is left blank when there are no videos, as in onCreate.
                if (i2 != 0) {
                    TextView textView2 = this.videoCountText;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(i2);
                    sb2.append(" video");
                    textView2.setText(sb2.toString());
                } else {
                    this.videoCountText.setText("");
                }
            } else {
                int i5 = 0;
                int i6 = 0;
                for (int i7 = 0; i7 < moments.size(); i7++) {
                    if (moments.get(i7).mediaType == 1) {
                        i6++;
                    } else {
                        i5++;
                    }
                }
                LoadDataService.countsByDate.put(this.date, i6 + "," + i5);
                TextView textView3 = this.imageCountText;
                StringBuilder sb3 = new StringBuilder();
                sb3.append(i6);
                sb3.append(" image");
                textView3.setText(sb3.toString());
                if (i5 != 0) {
                    TextView textView4 = this.videoCountText;
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(i5);
                    sb4.append(" video");
                    textView4.setText(sb4.toString());
                } else {
                    this.videoCountText.setText("");
                }
                // With no saved name, the title falls back to the date segment after the first
                // '/'.
                this.titleText.setText("" + this.date.split(Pattern.quote("/"))[1]);
                getSupportActionBar().setTitle("" + this.date.split(Pattern.quote("/"))[1]);
                this.dateText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }
        // Redraws the grid with the current state of the shared list.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        try {
            // With fewer than three items the divisor is zero; the ArithmeticException is caught
            // and i stays 0, so the first item becomes the cover.
            i = moments.size() % (moments.size() / 3);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = this.coverImage.getLayoutParams();
        double d = (double) displayMetrics.heightPixels;
        Double.isNaN(d);
        Double.isNaN(d);
        Double.isNaN(d);
        layoutParams.height = (int) (d / 2.5d);
        // An empty list has no cover to load, so the placeholder set earlier stays.
        if (!moments.isEmpty()) {
            h5.c(getApplicationContext()).a(moments.get(i).path).a(new rd().a(R.drawable.placeholder)).a(this.coverImage);
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_moment, menu);
        return true;
    }

    /**
     * Edit and share pass the current list through static fields on the target activities instead
     * of through intent extras, so moments must still hold the list when those screens read it.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_edit) {
            new EditMomentActivity();
            EditMomentActivity.selectedItems = moments;
            Intent intent = new Intent(this, EditMomentActivity.class);
            // Edit also needs the date, which serves as the key for this moment's stored data.
            intent.putExtra("date", this.date);
            startActivity(intent);
            return true;
        } else if (menuItem.getItemId() != R.id.menu_share) {
            Uri uriForFile = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(String.valueOf(moments)));
            ArrayList arrayList = new ArrayList();
            arrayList.add(uriForFile);
            Intent intent2 = new Intent("android.intent.action.SEND_MULTIPLE");
            intent2.setType("image/*");
            intent2.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent2);
        } else {
            new ShareActivity();
            ShareActivity.selectedImages = moments;
            startActivity(new Intent(this, ShareActivity.class));
            return true;
        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(menuItem);
    }
}
