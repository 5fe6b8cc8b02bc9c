/*
 * Drives the Moments flow from start to finish under Robolectric. launch places the camera burst
 * once, resets the load flag and waits out the delayed moment service. openMoments taps the drawer
 * and waits for the scan. openMoment and openEditor each build the activity that the previous
 * screen started. The tests then check the moment list, the moment screen, the editor's save
 * rules, the slideshow timing and sharing, reading static fields such as
 * LoadDataService.countsByDate directly, so each one relies on launch to begin from a cold load.
 */
package com.mivetec.pics.editor.photo.gallery;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.mivetec.pics.editor.photo.gallery.activity.EditMomentActivity;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;
import com.mivetec.pics.editor.photo.gallery.activity.ParticularMomentDataActivity;
import com.mivetec.pics.editor.photo.gallery.activity.PlayImagesActivity;
import com.mivetec.pics.editor.photo.gallery.activity.SettingActivity;
import com.mivetec.pics.editor.photo.gallery.activity.ShareActivity;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import host.Host;

import unnamed.ScanFragment;

import static host.Host.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MomentJobsTest {
    /**
     * DAY is the header a moment shows for the day of Host.NOW, in day()'s pattern. KEY is the key
     * that moment is stored under: the camera folder name, a slash, then that header.
     */
    private static final String DAY = day(Host.NOW);
    private static final String KEY = "Camera/" + DAY;

    @Test
    public void momentsListsTheCameraBurstAndOpensIt() {
        MainActivity a = launch().get();
        ScanFragment f = openMoments(a);
        // Trips' two photos make no moment.
        assertEquals(List.of(DAY, " 8 images"), Host.texts(f.getView()));

        ParticularMomentDataActivity p = openMoment(a, f).get();
        // p.date is expected to carry the whole KEY, while the title shows only the day part.
        assertEquals(KEY, p.date);
        assertEquals(DAY, p.titleText.getText().toString());
        // The moment screen is expected to read "8 image", unlike the list's " 8 images".
        assertEquals("8 image", p.imageCountText.getText().toString());
        assertEquals(8, p.adapter.getCount());
        assertTrue(p.adapter.getItem(0).path.contains("/DCIM/Camera/"));
        assertNotNull(p.coverImage.getDrawable());
    }

    @Test
    public void aMomentRowBoundAgainWithoutVideosDropsTheVideoCount() {
        MainActivity a = launch().get();
        ScanFragment f = openMoments(a);
        // The row is found by its header and climbed to the direct child of the RecyclerView,
        // because getChildAdapterPosition only accepts the list's own children.
        View row = find(f.getView(), DAY);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView list = (RecyclerView) row.getParent();
        // put returns the previous counts, which are kept so they can be restored later; "8,2" is
        // read as eight images and two videos, as the rebound row then shows.
        String counts = LoadDataService.countsByDate.put(KEY, "8,2");
        list.getAdapter().notifyItemChanged(list.getChildAdapterPosition(row));
        assertEquals(List.of(DAY, " 8 images", " 2 videos"), Host.texts(row));
        // The same row bound again, now to counts with no video.
        LoadDataService.countsByDate.put(KEY, counts);
        // Restoring the saved counts and rebinding the same holder checks that the earlier " 2
        // videos" text does not linger on a row whose counts have no video.
        list.getAdapter().notifyItemChanged(list.getChildAdapterPosition(row));
        assertEquals(List.of(DAY, " 8 images"), Host.texts(row));
    }

    @Test
    public void momentsAreFolderBurstsOfSixOrMorePhotos() {
        // place runs before launch so the extra folders are written beside the base media; launch
        // then finds IMG_0008 and does not place again.
        place();
        // hike lies five days before NOW, so its burst gets its own header; its six photos run
        // from hike back to hike minus 150 minutes.
        long hike = Host.NOW - 5 * Host.DAY;
        for (int i = 0; i < 6; i++) {
            // Half an hour apart: each photo is within an hour of the one before, and all share a day.
            Host.image("Pictures/Hike/h" + i + ".jpg", Color.GREEN, hike - i * 30 * 60_000L, null, null);
            // WhatsApp gets six photos a minute apart, enough in count and spacing, yet the
            // expected list leaves them out.
            Host.image("WhatsApp/Media/WhatsApp Images/w" + i + ".jpg", Color.GRAY, hike - i * 60_000L, null, null);
            // Party gets only five photos, for i from 0 to 4, one short of six.
            if (i < 5) Host.image("Pictures/Party/p" + i + ".jpg", Color.PINK, hike - i * 60_000L, null, null);
        }
        MainActivity a = launch().get();
        ScanFragment f = openMoments(a);
        // Oldest first; Party has five photos, WhatsApp Images are left out.
        assertEquals(List.of(day(hike), " 6 images", DAY, " 8 images"), Host.texts(f.getView()));
    }

    @Test
    public void editMomentSavesTitlePlaceAndKeptItems() {
        // Controllers are kept for the main and moment screens so that their lifecycles can be
        // driven by hand.
        ActivityController<MainActivity> main = launch();
        ScanFragment f = openMoments(main.get());
        ActivityController<ParticularMomentDataActivity> moment = openMoment(main.get(), f);
        // Main is paused and stopped as it would be under the moment screen, and it is restarted
        // near the end.
        main.pause().stop();
        EditMomentActivity e = openEditor(moment);
        e.titleEdit.setText("Trip");
        e.locationEdit.setText("Paris");
        // All eight start selected; the first is dropped.
        assertEquals(8, e.adapter.getSelectedPositions().size());
        // One tap on an item that is already selected deselects it, leaving seven of eight.
        toggle(e, 0);
        // After the toggle, entry 0 of selectedItems is taken as the dropped item's path, which
        // the saved JSON must not contain.
        String dropped = EditMomentActivity.selectedItems.get(0).path;
        click(Host.root(e), "Done");

        assertTrue(e.isFinishing());
        // Title and place are saved together as "title,place" in ConnectPreferences under KEY.
        assertEquals("Trip,Paris", e.getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE).getString(KEY, ""));
        String kept = PreferenceManager.getDefaultSharedPreferences(e).getString(KEY, "");
        // Counts "path" keys in the saved JSON: seven entries split the string into eight pieces,
        // giving 7.
        assertEquals(7, kept.split("\"path\"").length - 1);
        assertFalse(kept.contains(dropped));
        // countsByDate is expected to hold seven images and no videos without a rescan.
        assertEquals("7,0", LoadDataService.countsByDate.get(KEY));
        // Back on the moment and on the list under it.
        moment.restart().start().resume();
        // The resumed moment screen is expected to join the place to the day as "Paris on " plus
        // DAY.
        ParticularMomentDataActivity p = moment.get();
        assertEquals("Trip", p.titleText.getText().toString());
        assertEquals("Paris on " + DAY, p.dateText.getText().toString());
        assertEquals("7 image", p.imageCountText.getText().toString());
        main.restart().start().resume();
        assertEquals(List.of("Trip", " 7 images"), Host.texts(f.getView()));

        // The next start's MomentDataService reads the kept items back.
        MainActivity again = launch().get();
        assertEquals(List.of("Trip", " 7 images"), Host.texts(openMoments(again).getView()));
    }

    @Test
    public void editMomentKeepsMoreThanSixOrNoneSelected() {
        ActivityController<MainActivity> main = launch();
        // Launches and opens the editor for the camera moment in a single chain.
        EditMomentActivity e = openEditor(openMoment(main.get(), openMoments(main.get())));
        // All eight items start selected, so each of these five taps deselects one, leaving three.
        toggle(e, 0, 1, 2, 3, 4);
        click(Host.root(e), "Done");
        // Three kept is refused: a dialog appears, the editor stays open and nothing is written
        // under KEY.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("Select more than 6 images."));
        assertFalse(e.isFinishing());
        assertEquals("", e.getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE).getString(KEY, ""));
        dialog.dismiss();

        // Deselecting 5, 6 and 7 leaves none selected; each tap is a plain click because something
        // stays selected until the last one.
        toggle(e, 5, 6, 7);
        e.titleEdit.setText("Trip");
        // With no place entered, only the title is saved. An empty selection keeps all eight items
        // in both the JSON and sortedDateImages.
        click(Host.root(e), "Done");
        assertTrue(e.isFinishing());
        assertEquals("Trip", e.getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE).getString(KEY, ""));
        String kept = PreferenceManager.getDefaultSharedPreferences(e).getString(KEY, "");
        assertEquals(8, kept.split("\"path\"").length - 1);
        assertEquals(8, LoadDataService.sortedDateImages.get(KEY).size());
    }

    @Test
    public void playMomentShowsItsPhotosInTurnAtTheSavedDuration() {
        MainActivity a = launch().get();
        // Settings: slideshow duration 2 s.
        click(a.navigationView, "Settings");
        // The settings screen is built from the intent that the drawer tap started.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        settings.changeDuration.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) find(dialog.getWindow().getDecorView(), Spinner.class)).setSelection(1);
        // Idling lets the spinner's selection run before OK is pressed; position 1 is expected to
        // give the 2000 ms checked below.
        shadowOf(Looper.getMainLooper()).idle();
        click(dialog.getWindow().getDecorView(), "OK");

        ParticularMomentDataActivity p = openMoment(a, openMoments(a)).get();
        p.playButton.performClick();
        PlayImagesActivity s = Robolectric.buildActivity(PlayImagesActivity.class, shadowOf(p).getNextStartedActivity()).setup().get();
        assertEquals(DAY, s.dateText.getText().toString());
        assertEquals("8 image ", s.noPhotosText.getText().toString());
        assertEquals(2000, s.slideDuration);

        // Drawn frame by frame, each slot moves to the next photo when its 2 s slide ends.
        Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        // shown collects every photo index that any slot displays across the run.
        Set<Integer> shown = new HashSet<>();
        long first = 0;
        long next = 0;
        // index records nextIndex before drawing; next is stamped with the uptime at which it
        // first changes.
        int index = s.nextIndex;
        // 200 frames 20 ms apart cover four seconds of clock, twice the slide length.
        for (int t = 0; t < 200; t++) {
            Host.root(s).draw(new Canvas(frame));
            // first is stamped after the first draw, so the slide's length is measured from the
            // first frame.
            if (first == 0) first = SystemClock.uptimeMillis();
            if (next == 0 && s.nextIndex != index) next = SystemClock.uptimeMillis();
            for (int slot : s.slotIndex) shown.add(slot);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The change must come between 2000 and 2199 ms after the first frame, a window of ten 20
        // ms steps; the message shows the measured gap.
        assertTrue(next - first + " ms", next - first >= 2000 && next - first < 2200);
        // All eight photo indexes must appear in some slot within the four seconds.
        assertEquals(Set.of(0, 1, 2, 3, 4, 5, 6, 7), shown);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void playMomentWhosePreviewPhotoCannotBeDecodedStillSetsUpTheShow() throws Exception {
        MainActivity a = launch().get();
        ParticularMomentDataActivity p = openMoment(a, openMoments(a)).get();
        // With 8 items the intro previews the first one.
        java.nio.file.Files.write(new File(ParticularMomentDataActivity.moments.get(0).path).toPath(), new byte[]{1, 2, 3});
        p.playButton.performClick();
        PlayImagesActivity s = Robolectric.buildActivity(PlayImagesActivity.class, shadowOf(p).getNextStartedActivity()).setup().get();
        assertEquals(DAY, s.dateText.getText().toString());
        assertEquals("8 image ", s.noPhotosText.getText().toString());
    }

    @Test
    public void shareFromAMomentSendsTheImagesPickedOnTheShareScreen() {
        MainActivity a = launch().get();
        ParticularMomentDataActivity moment = openMoment(a, openMoments(a)).get();
        // performIdentifierAction returns true only when the share item is handled.
        assertTrue(moment.toolbar.getMenu().performIdentifierAction(R.id.menu_share, 0));
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(moment).getNextStartedActivity()).setup().get();
        // Children 0 and 2 are tapped, so exactly two images are picked.
        share.recyclerView.getChildAt(0).performClick();
        share.recyclerView.getChildAt(2).performClick();
        share.shareButton.performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // EXTRA_STREAM holds the picked URIs, matched by file name against selectedImages at the
        // same indexes that were tapped.
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertTrue(uris.get(0).getPath().endsWith(new File(ShareActivity.selectedImages.get(0).path).getName()));
        assertTrue(uris.get(1).getPath().endsWith(new File(ShareActivity.selectedImages.get(2).path).getName()));
    }

    private static String day(long time) {
        // The pattern gives the full weekday, short month, two-digit day and four-digit year in
        // the default locale.
        return new SimpleDateFormat("EEEE, MMM dd yyyy").format(new Date(time));
    }

    private static ScanFragment openMoments(MainActivity a) {
        click(a.navigationView, "Moments");
        // ScanFragment starts its scan 10 ms after it is created.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Host.settle();
        // Whatever fragment sits in R.id.container after the scan is taken as the Moments screen.
        return (ScanFragment) a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static ActivityController<ParticularMomentDataActivity> openMoment(MainActivity a, ScanFragment f) {
        View row = find(f.getView(), DAY);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        // The moment screen is built from the intent that the row click started, then settled.
        ActivityController<ParticularMomentDataActivity> p = Robolectric.buildActivity(ParticularMomentDataActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        Host.settle();
        return p;
    }

    private static EditMomentActivity openEditor(ActivityController<ParticularMomentDataActivity> moment) {
        click(Host.root(moment.get()), "Edit");
        // The moment screen is paused and stopped before the editor is built, like an activity
        // that the editor covers.
        moment.pause().stop();
        return Robolectric.buildActivity(EditMomentActivity.class, shadowOf(moment.get()).getNextStartedActivity()).setup().get();
    }

    /** Toggles the grid items: a long press starts a selection, taps change it. */
    private static void toggle(EditMomentActivity e, int... positions) {
        for (int position : positions) {
            // getChildAt indexes attached children, so these positions assume all eight cells are
            // laid out.
            View item = e.recyclerView.getChildAt(position);
            if (e.adapter.getSelectedPositions().isEmpty()) item.performLongClick();
            else item.performClick();
            // Idling after each tap updates the adapter's selection before the next isEmpty check.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The start's media plus five more camera photos: eight photos within ten minutes in DCIM/Camera. */
    private static void place() {
        Host.placeMedia();
        for (int i = 4; i <= 8; i++) {
            // IMG_0004 to IMG_0008 sit four to eight minutes before NOW; the name pattern only
            // holds while i is a single digit.
            Host.image("DCIM/Camera/IMG_000" + i + ".jpg", Color.CYAN, Host.NOW - i * 60_000L, null, null);
        }
        Host.grantStorage();
    }

    private static ActivityController<MainActivity> launch() {
        // IMG_0008 is the last file place writes, so its presence marks a completed placement and
        // prevents writing twice.
        if (!Host.external("DCIM/Camera/IMG_0008.jpg").exists()) place();
        // A cold start: no load has completed in this process yet.
        LoadDataService.loadComplete = false;
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle();
        // CompletionReceiver starts MomentDataService 1.5 s after the load's broadcast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Host.settle();
        return c;
    }

    private static void click(View root, String text) {
        View v = find(root, text);
        // The label is the assertion message, so a missing label names itself in the failure.
        assertNotNull(text, v);
        v.performClick();
    }
}
