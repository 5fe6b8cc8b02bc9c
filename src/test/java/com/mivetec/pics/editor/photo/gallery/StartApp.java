/*
 * Walks the first start for a person to look at, not to assert. It prints and captures the
 * permission screen, taps Allow and delivers the grant to the request fragment, then prints and
 * captures the relaunched MainActivity. show is the shared step that lists a screen's texts and
 * writes its PNG; the native graphics mode gives it real pixels to save.
 */
package com.mivetec.pics.editor.photo.gallery;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import host.Host;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): MainActivity, the launcher, under Robolectric with media placed; first without
 * storage permission, then Allow granted as a user would. Prints each screen's texts and saves
 * screenshots to target/. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        Host.placeMedia();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        show("permission screen", activity, "start-permission.png");

        activity.findViewById(R.id.btnAllow).performClick();
        Host.settle();
        String[] storage = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Storage is granted before the result is delivered, so the relaunch sees access allowed.
        Host.grantStorage();
        android.app.Fragment request = activity.getFragmentManager().findFragmentByTag("permission-request");
        request.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The next MainActivity is built from the intent that the grant caused to be started, read
        // from the application's shadow.
        Intent next = shadowOf(Host.app()).getNextStartedActivity();
        Host.settle();
        activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Host.settle();
        show("main screen", activity, "start.png");
    }

    private static void show(String title, Activity activity, String png) throws Exception {
        View root = Host.root(activity);
        System.out.println("== " + title + " ==");
        for (String text : Host.screenTexts(root)) System.out.println(text);
        // Math.max guards against a zero width or height, which createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", png);
        // mkdirs creates target/ when it does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
