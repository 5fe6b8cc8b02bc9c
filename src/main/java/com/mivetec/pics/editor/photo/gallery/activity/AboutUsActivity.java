/*
 * Shows an about screen. It installs the toolbar as the action bar with an up arrow and a fixed
 * "About Us" title, fills a text view with the app's version name in parentheses, and hands back
 * navigation to AboutUsBackListener, which is given this activity.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mivetec.pics.editor.photo.gallery.R;

import unnamed.AboutUsBackListener;

public class AboutUsActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public TextView versionText;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_about_us);
        this.toolbar = findViewById(R.id.toolbar_aboutus);
        // Must run before the getSupportActionBar calls below, because those calls configure the
        // toolbar that is installed here.
        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((TextView) this.toolbar.findViewById(R.id.txt_title)).setText("About Us");
        this.toolbar.setNavigationIcon(R.drawable.back);
        this.versionText = (TextView) this.findViewById(R.id.version_name);
        // The version is read from this app's own package info; if the lookup throws, the text is
        // cleared rather than crashing. For example, version name 2.1 shows as "(2.1)".
        try {
            String v = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            this.versionText.setText("(" + v + ")");
        } catch (Exception e) {
            this.versionText.setText("");
        }
        this.toolbar.setNavigationOnClickListener(new AboutUsBackListener(this));
    }
}
