/*
 * Plays the static images list as an auto-advancing slideshow, starting at the index passed in the
 * "position" extra. Each item becomes an ImageSliderView added to the slider's adapter, with this
 * activity set as its ff.b, so a() closes the screen. The interval is the "SlideTime" preference
 * written by SettingActivity, read as seconds.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.slider.library.SliderLayout;
import com.mivetec.pics.editor.photo.gallery.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.ImageSliderView;
import unnamed.MediaItem;
import unnamed.PageChangeListener;
import unnamed.SliderPager;
import unnamed.bf;
import unnamed.ff;

public class SlideshowActivity extends AppCompatActivity implements ff.b {

    /**
     * Must be set before the activity starts, because onCreate calls images.size() directly.
     */
    public static ArrayList<MediaItem> images;
    public int unusedCounter = 0;
    public SliderLayout slider;
    public int position = 0;

    @Override
    public void a(ff slider) {
        Log.d("TAG", "onSliderClick: ");
        finish();
        // Called right after finish(), so the fade replaces the default exit animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slideshow);
        // Defaults to 0, the first slide, when the extra is missing.
        position = getIntent().getIntExtra("position", 0);
        slider = (SliderLayout) findViewById(R.id.slider);

        for (int i = 0; i < images.size(); i++) {
            ImageSliderView sliderView = new ImageSliderView(this);
            sliderView.f = images.get(i).title;
            sliderView.c_3 = new File(images.get(i).path);
            sliderView.g = ff.c.FitCenterCrop;
            sliderView.d = this;
            sliderView.b = new Bundle();
            sliderView.b.putString("extra", images.get(i).title);
            // register the slide with the slider's adapter
            bf sliderAdapter = slider.c;
            sliderView.e = sliderAdapter;
            sliderAdapter.a.add(sliderView);
            // The adapter is notified after each slide is added, not once after the loop.
            sliderAdapter.notifyDataSetChanged();
        }

        String slideTime = getSharedPreferences("ConnectPreferences", MODE_PRIVATE)
                .getString("SlideTime", "");
        long duration;
        if (!TextUtils.isEmpty(slideTime)) {
            // Converts seconds to milliseconds, so "2.5" gives 2500. An empty or missing value
            // falls back to 3000 ms, and a non-numeric value makes parseDouble throw.
            duration = (long) (Double.parseDouble(slideTime) * 1000);
        } else {
            duration = 3000;
        }

        slider.setPresetTransformer(SliderLayout.e.Accordion);
        slider.setPresetIndicator(SliderLayout.d.Center_Bottom);
        slider.setDuration(duration);
        // Runs after every slide has been added, so the requested index can refer to any of them.
        slider.setCurrentPosition(position);
        PageChangeListener pageChangeListener = new PageChangeListener(SlideshowActivity.this);
        SliderPager pager = slider.b_3;
        // A new listener is added only when the pager's list holds no equal listener.
        if (!pager.pageChangeListeners.contains(pageChangeListener)) {
            pager.pageChangeListeners.add(pageChangeListener);
        }
    }
}
