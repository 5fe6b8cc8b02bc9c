/*
 * Sets up and drives a Robolectric run of the app: it writes real image and video files under
 * external storage, inserts a row for each into a freshly set-up media provider, grants storage
 * permissions, starts MainActivity and pumps work until the app is quiet. start() needs placeMedia
 * and grantStorage to run before the activity is built, so its first queries see the rows and pass
 * permission checks. settle() interleaves the main looper, two background pools and started
 * services, and SERVICES keeps one Service per class across settle calls until mediaProvider
 * clears it. The find, texts and screenTexts helpers walk a view tree depth first, parent before
 * children, to locate views or read what they show.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import javax.imageio.ImageIO;

import unnamed.SelectionState;

import static org.robolectric.Shadows.shadowOf;

/** The host's side of a run: media in external storage known to the media provider, permissions, services. */
public final class Host {
    /**
     * One day in milliseconds, used by placeMedia to spread the media's taken dates over several
     * days.
     */
    public static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * A fixed instant in epoch milliseconds, so the dates given to media do not depend on when the
     * run happens.
     */
    public static final long NOW = 1765000000000L;

    /**
     * Live Service per class, so a later start intent for the same class gets onStartCommand on
     * the same instance without a new onCreate.
     */
    private static final Map<Class<?>, Service> SERVICES = new HashMap<>();

    private Host() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static MediaProvider mediaProvider() {
        // Dropping the kept services here means a run that sets up a new provider begins with
        // none, and settle creates them anew.
        SERVICES.clear();
        // Registers the provider under MediaStore.AUTHORITY, so the application's content resolver
        // sends media uris to it.
        return Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    public static File external(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    /** Writes a real image (JPEG or PNG by the name's extension) and adds its row to the media provider. */
    public static File image(String path, Color color, long taken, Double lat, Double lon) {
        File file = external(path);
        // The parent folders, such as DCIM/Camera, must exist before ImageIO can write the file;
        // the mkdirs result is ignored.
        file.getParentFile().mkdirs();
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        try {
            // The format comes only from a ".png" ending; every other name, ".jpg" included, is
            // written as JPEG.
            ImageIO.write(img, path.endsWith(".png") ? "png" : "jpg", file);
            // GPS tags are written only when lat is given, and lon is then unboxed for dms, so lat
            // and lon must be both given or both null.
            if (lat != null) {
                android.media.ExifInterface exif = new android.media.ExifInterface(file.getPath());
                exif.setAttribute(android.media.ExifInterface.TAG_GPS_LATITUDE, dms(lat));
                // dms drops the sign, so the hemisphere letter carries it: a latitude of -33.9
                // gets "S".
                exif.setAttribute(android.media.ExifInterface.TAG_GPS_LATITUDE_REF, lat < 0 ? "S" : "N");
                exif.setAttribute(android.media.ExifInterface.TAG_GPS_LONGITUDE, dms(lon));
                exif.setAttribute(android.media.ExifInterface.TAG_GPS_LONGITUDE_REF, lon < 0 ? "W" : "E");
                exif.saveAttributes();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // The file time is set to the taken date so it agrees with the row's DATE_TAKEN.
        file.setLastModified(taken);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.Media.DATE_TAKEN, taken);
        if (lat != null) {
            values.put("latitude", lat);
            values.put("longitude", lon);
        }
        // The row holds the file path, taken date and, for GPS photos, latitude and longitude; the
        // inserted uri is not kept.
        app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    /** Degrees as EXIF's degrees/minutes/seconds rationals. */
    private static String dms(double value) {
        // Works in hundredths of a second of arc (360000 per degree). For 48.8584: seconds =
        // 17589024, giving 48 degrees, 17589024 / 6000 % 60 = 51 minutes and 3024 hundredths, so
        // "48/1,51/1,3024/100".
        long seconds = Math.round(Math.abs(value) * 360000);
        return seconds / 360000 + "/1," + seconds / 6000 % 60 + "/1," + seconds % 6000 + "/100";
    }

    /** Writes a video file and adds its row to the media provider. */
    public static File video(String path, long taken, long duration) {
        File file = external(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only twelve bytes are written; the row's duration comes from the argument, not from
            // the file's content.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        file.setLastModified(taken);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, file.getPath());
        values.put(MediaStore.Video.Media.DATE_TAKEN, taken);
        values.put(MediaStore.Video.Media.DURATION, duration);
        app().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    /** The start's media: photos in DCIM/Camera (two with GPS), photos in Pictures/Trips, a video in Movies. */
    public static void placeMedia() {
        // Sets up a fresh provider first, so the rows below are all it holds.
        mediaProvider();
        // Three camera photos a minute apart, newest first: the first two share one GPS point, and
        // the third is a PNG without GPS.
        image("DCIM/Camera/IMG_0001.jpg", Color.RED, NOW, 48.8584, 2.2945);
        image("DCIM/Camera/IMG_0002.jpg", Color.GREEN, NOW - 60_000, 48.8584, 2.2945);
        image("DCIM/Camera/IMG_0003.png", Color.BLUE, NOW - 120_000, null, null);
        // Older media one, two and three days back, so the photos and the video fall on four
        // different days.
        image("Pictures/Trips/beach.jpg", Color.ORANGE, NOW - DAY, null, null);
        image("Pictures/Trips/hill.jpg", Color.MAGENTA, NOW - 2 * DAY, null, null);
        video("Movies/clip.mp4", NOW - 3 * DAY, 5000);
    }

    /** The app started from its launcher activity, with the media placed and storage allowed. */
    public static MainActivity start() {
        placeMedia();
        // Granted before the activity is built, so permission checks during its setup already
        // pass.
        grantStorage();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets work that the activity started during setup finish before the test inspects it.
        settle();
        return activity;
    }

    public static void grantStorage() {
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Runs what the app has asked for until it is quiet: the services it started (created once and
     * started as the system would, again after they stopped themselves) and the main looper's
     * messages, while their background tasks run.
     */
    public static void settle() {
        // Stops after three seconds of wall time or after three passes in a row that found nothing
        // to do, whichever comes first.
        long end = System.currentTimeMillis() + 3000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 3) {
            // Busy is read before this pass runs the looper: pending main-looper messages, or a
            // running or queued task in either pool.
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || busy(SelectionState.getExecutor())
                    || busy(AsyncTask.THREAD_POOL_EXECUTOR);
            Intent intent;
            // Takes every start intent the shadow application has recorded, including ones queued
            // while earlier services ran.
            while ((intent = shadowOf(app()).getNextStartedService()) != null) {
                busy = true;
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                    Service running = SERVICES.get(type);
                    // Reuses a live instance as the system would, and builds and creates a new one
                    // only when none exists or the last one stopped itself.
                    if (running == null || shadowOf(running).isStoppedBySelf()) {
                        running = Robolectric.buildService(type, intent).create().get();
                        SERVICES.put(type, running);
                    }
                    // Every start is delivered with flags 0 and start id 1.
                    running.onStartCommand(intent, 0, 1);
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
            // Runs the main-looper messages posted so far, including results that background tasks
            // posted back.
            shadowOf(Looper.getMainLooper()).idle();
            // A busy pass resets the count: busy, quiet, quiet, quiet ends the loop after the
            // fourth pass, at least 150 ms after the last work was seen.
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early.
                break;
            }
        }
    }

    /** Whether a background pool still runs or holds a task. */
    private static boolean busy(Executor executor) {
        // Both pools passed in must be ThreadPoolExecutors, or the cast throws ClassCastException.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) executor;
        return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
    }

    /** The first view of the tree, depth first, of the type. */
    public static <T extends View> T find(View view, Class<T> type) {
        // The root is checked before its children, so an ancestor that matches wins over any
        // descendant.
        if (type.isInstance(view)) return type.cast(view);
        // For a view that is not a ViewGroup, the loop runs zero times and the search returns
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The first text view of the tree, depth first, showing the text. */
    public static TextView find(View view, String text) {
        // contentEquals compares characters, so styled text matches the plain string with the same
        // characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Every text of a view tree that is set visible, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, false);
        return texts;
    }

    /** The texts of a view tree that are on the screen. */
    public static List<String> screenTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, true);
        return texts;
    }

    private static void collect(View view, List<String> texts, boolean onScreen) {
        // A view that is not VISIBLE hides its whole subtree, even children that are set VISIBLE
        // themselves.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, and in screen mode so is any view whose visible rectangle on
        // the window is empty, such as one scrolled out or clipped away.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && (!onScreen || view.getGlobalVisibleRect(new Rect()))) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts, onScreen);
        }
    }

    public static View root(Activity activity) {
        // The decor view is the window's root, so searches from it cover the action bar and
        // content alike.
        return activity.getWindow().getDecorView();
    }
}
