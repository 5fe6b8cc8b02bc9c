/*
 * Sets up the settings screen. It inflates the layout, puts a back arrow and the title "Settings"
 * on the toolbar, shows the absolute path of a folder under external storage, gives each settings
 * row its own click listener, and starts one native ad request through the Google Mobile Ads
 * AdLoader. The static saveSlideTime stores a slide interval string in the "ConnectPreferences"
 * file under "SlideTime". SlideshowActivity reads that same key back and parses it as seconds.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.customview.CustomTextView;

import java.io.File;

import unnamed.AboutUsClickListener;
import unnamed.AdCounter;
import unnamed.AdLoadListener;
import unnamed.BackClickListener;
import unnamed.ChangeDurationClickListener;
import unnamed.ChangePasswordClickListener;
import unnamed.NativeAd2;
import unnamed.PrivacyPolicyClickListener;
import unnamed.RateUsClickListener;
import unnamed.ShareUsClickListener;
import unnamed.UnifiedNativeAdListener;
import unnamed.kh;

public class SettingActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public LinearLayout adPlaceholder;
    public LinearLayout changePassword;
    public LinearLayout changeDuration;
    public LinearLayout aboutUs;
    public LinearLayout privacyPolicy;
    public LinearLayout rateUs;
    public LinearLayout shareUs;
    public CustomTextView pathText;

    public NativeAd2 adHolder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        toolbar = (Toolbar) findViewById(R.id.toolbar_setting);
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar's action bar here because setSupportActionBar
        // ran first, and both display flags depend on that order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView toolbarTitle = toolbar.findViewById(R.id.txt_title);
        toolbarTitle.setText("Settings");

        // The icon is set after home-as-up is enabled, so the app's back drawable replaces the
        // default up arrow.
        toolbar.setNavigationIcon(R.drawable.back);
        rateUs = (LinearLayout) findViewById(R.id.txt_rate_us);
        shareUs = (LinearLayout) findViewById(R.id.txt_share_us);
        aboutUs = (LinearLayout) findViewById(R.id.txt_about_us);
        changeDuration = (LinearLayout) findViewById(R.id.txt_change_duration);
        changePassword = (LinearLayout) findViewById(R.id.txt_change_password);
        pathText = (CustomTextView) findViewById(R.id.setCollagePath);
        privacyPolicy = (LinearLayout) findViewById(R.id.txt_privacy_policy);
        adPlaceholder = (LinearLayout) findViewById(R.id.fl_adplaceholder1);


        // The shown path is the external storage root joined to AdCounter.folderName by a slash.
        // For example, a root of /sdcard and a folderName of X gives /sdcard/X.
        pathText.setText(new File(Environment.getExternalStorageDirectory() + "/" + AdCounter.folderName).getAbsolutePath());

        // Each row listener is built with this activity. The toolbar's navigation arrow gets its
        // own BackClickListener a few lines below.
        rateUs.setOnClickListener(new RateUsClickListener(this));
        shareUs.setOnClickListener(new ShareUsClickListener(this));
        aboutUs.setOnClickListener(new AboutUsClickListener(this));
        changePassword.setOnClickListener(new ChangePasswordClickListener(this));
        changeDuration.setOnClickListener(new ChangeDurationClickListener(this));
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        privacyPolicy.setOnClickListener(new PrivacyPolicyClickListener(this));


        // The ad unit id comes from the native_id string resource. The builder collects the ad
        // callback, the options and the ad listener before build() is called.
        AdLoader.Builder builderNative = new AdLoader.Builder(this, getResources().getString(R.string.native_id));

        builderNative.forUnifiedNativeAd(new UnifiedNativeAdListener(this));

        // native ad options: videos start muted
        kh.a builderAdoptions = new kh.a();
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        // Field e is assigned before a() is called, so the muted VideoOptions are part of the
        // object handed to withNativeAdOptions.
        builderAdoptions.e = videoOptions;
        builderNative.withNativeAdOptions(builderAdoptions.a());

        // The AdLoadListener is attached before build(), so it is already in place for the single
        // request that loadAd sends with a default AdRequest.
        AdLoader adLoader = builderNative.withAdListener(new AdLoadListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Stores the string exactly as given, with no parsing here. SlideshowActivity later turns it
     * into milliseconds, so "2.5" becomes a 2500 ms interval. apply() writes in the background
     * without blocking the caller.
     */
    public static void saveSlideTime(SettingActivity settingActivity, String slideTime) {
        SharedPreferences.Editor editor = settingActivity.getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE).edit();
        editor.putString("SlideTime", slideTime);
        editor.apply();
    }
}
