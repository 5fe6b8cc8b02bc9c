/*
 * Robolectric tests of two drawer screens opened from MainActivity. The first is collage
 * suggestions: camera photos grouped by day become rows that can be saved, deleted or edited in
 * the collage editor. The second is places: photos grouped by a geocoded name open a day grid with
 * share, delete and a map. A shadow Geocoder returns one preset address for any position. The two
 * data services' static lists and loaded flags are cleared before each test, so each start loads
 * the media again. Helpers open a drawer item and wait for its list or no-data text, synthesize
 * one- and two-finger touches, and count MediaStore rows for saved files.
 */
package com.mivetec.pics.editor.photo.gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.mivetec.pics.editor.photo.gallery.activity.LocationViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;
import com.mivetec.pics.editor.photo.gallery.activity.PhotoCollageActivity;
import com.mivetec.pics.editor.photo.gallery.activity.ViewImageInMapActivity;
import com.mivetec.pics.editor.photo.gallery.photocollage.StickerView;
import com.mivetec.pics.editor.photo.gallery.services.CameraDataService;
import com.mivetec.pics.editor.photo.gallery.services.LocationCameraDataService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import host.Host;
import unnamed.BitmapDescriptorFactoryDelegate;
import unnamed.CameraUpdateFactoryDelegate;
import unnamed.CoordinateData;
import unnamed.CoordinateLoader;
import unnamed.GoogleMap;
import unnamed.MarkerDelegate;
import unnamed.MediaItem;
import unnamed.MediaUtils;
import unnamed.MomentAdapter;
import unnamed.ResourceIdLists;
import unnamed.StickerItem;

import static host.Host.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The PlaceGeocoder shadow replaces Geocoder for every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CollagePlaceJobsTest.PlaceGeocoder.class)
public class CollagePlaceJobsTest {

    @Before
    public void resetServices() {
        // These lists and flags are static and outlive a test in the same JVM, so without this a
        // later test would reuse the earlier load.
        CameraDataService.images.clear();
        CameraDataService.imagesByDate.clear();
        CameraDataService.dataLoaded = false;
        LocationCameraDataService.images.clear();
        LocationCameraDataService.imagesByLocation.clear();
        LocationCameraDataService.isLoaded = false;
    }

    @Test
    public void collageSuggestionOfEachCameraDayHoldsThatDayAndSavesItsRowAsPngIntoTheAppFolder() {
        Host.placeMedia();
        for (int i = 0; i < 4; i++) { // a second camera day, a day before the start's three camera photos
            // The OLD_i photos are three minutes apart, one day before the three camera photos.
            Host.image("DCIM/Camera/OLD_" + i + ".jpg", java.awt.Color.CYAN, Host.NOW - Host.DAY - i * 180_000L, null, null);
        }
        Host.grantStorage();
        // MainActivity is built directly after storage is granted, so the extra photos exist
        // before the first load.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        RecyclerView list = openDrawerItem(a, "Collage", R.id.recyclerview_collage);
        MomentAdapter rows = (MomentAdapter) list.getAdapter();
        // Two camera days give two rows: row 0 is the day of the start's camera photos and row 1
        // is the older day.
        assertEquals(2, rows.getItemCount());
        assertEquals(List.of("IMG_0001.jpg", "IMG_0002.jpg", "IMG_0003.png"), names(rows.moments.get(rows.keys.get(0))));
        assertEquals(List.of("OLD_0.jpg", "OLD_1.jpg", "OLD_2.jpg", "OLD_3.jpg"), names(rows.moments.get(rows.keys.get(1))));
        String day = rows.keys.get(0);
        // Saving writes exactly one PNG into the external folder named after the app and registers
        // it in MediaStore. It also removes the row and marks the day in the moments flags read by
        // MediaUtils.
        click(list.getChildAt(0), R.id.txt_save);

        File[] saved = Host.external(a.getString(R.string.app_name)).listFiles((d, n) -> n.endsWith(".png"));
        assertEquals(1, saved.length);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(saved[0]));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(MediaUtils.getMomentsBoolean(a, day));
    }

    @Test
    public void aCameraDayMoreThanADayBeforeTheNextPhotoKeepsItsOwnRow() {
        Host.placeMedia();
        for (int i = 0; i < 4; i++) { // 25 hours before the start's three camera photos
            // The extra hour puts these photos more than a day before the camera photos, and they
            // still form their own second row.
            Host.image("DCIM/Camera/OLD_" + i + ".jpg", java.awt.Color.CYAN, Host.NOW - Host.DAY - 3_600_000L - i * 180_000L, null, null);
        }
        Host.grantStorage();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        MomentAdapter rows = (MomentAdapter) openDrawerItem(a, "Collage", R.id.recyclerview_collage).getAdapter();
        assertEquals(List.of("IMG_0001.jpg", "IMG_0002.jpg", "IMG_0003.png"), names(rows.moments.get(rows.keys.get(0))));
        assertEquals(List.of("OLD_0.jpg", "OLD_1.jpg", "OLD_2.jpg", "OLD_3.jpg"), names(rows.moments.get(rows.keys.get(1))));
    }

    @Test
    public void deletedSuggestionStaysDismissedAfterTheNextStart() {
        MainActivity a = start();
        RecyclerView list = openDrawerItem(a, "Collage", R.id.recyclerview_collage);
        String day = ((MomentAdapter) list.getAdapter()).keys.get(0);
        // Delete asks for confirmation. Confirming removes the row and marks the day, and it
        // writes no file.
        click(list.getChildAt(0), R.id.txt_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(MediaUtils.getMomentsBoolean(a, day));
        assertTrue(Host.external(a.getString(R.string.app_name)).listFiles() == null);

        // A fresh MainActivity keeps the same preferences, so the marked day gives no suggestion
        // and the no-data text shows.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        RecyclerView none = openDrawerItem(again, "Collage", R.id.recyclerview_collage);
        // When there is nothing to show, the list may have no adapter at all.
        assertEquals(0, none.getAdapter() == null ? 0 : none.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.container).findViewById(R.id.txt_nodata).getVisibility());
    }

    /**
     * Native graphics mode makes the bitmaps really drawn, so the saved PNG's pixels can be
     * checked.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void collageEditorPlacesPhotosOnTheChosenLayoutAndDoneSavesIt() {
        MainActivity a = start();
        RecyclerView list = openDrawerItem(a, "Collage", R.id.recyclerview_collage);
        click(list.getChildAt(0), R.id.txt_edit);
        PhotoCollageActivity e = Robolectric.buildActivity(PhotoCollageActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StickerView sv = e.stickerView;
        // The editor places the row's three photos as stickers.
        assertEquals(3, sv.getImages().size());
        // the row's three photos on the layout its edit names (pos 15): one tall cell left, two stacked right
        RectF first = sv.getImages().get(0).bounds, second = sv.getImages().get(1).bounds;
        assertTrue(first.height() > 2 * second.height() && first.right < second.left);

        RecyclerView strip = e.findViewById(R.id.recyclerview);
        // The strip has one thumbnail per id in secondIds, the layout list for three photos; the
        // layout test below maps index 1 to three photos.
        assertEquals(ResourceIdLists.secondIds.length, strip.getAdapter().getItemCount());
        strip.getChildAt(0).performClick();
        List<StickerItem> cells = sv.getImages();
        // the first thumbnail's layout: three columns side by side
        for (int i = 0; i < 3; i++) assertEquals(cells.get(0).bounds.height(), cells.get(i).bounds.height(), 0.5f);
        assertTrue(cells.get(0).bounds.right < cells.get(1).bounds.left && cells.get(1).bounds.right < cells.get(2).bounds.left);

        StickerItem photo = cells.get(1);
        // The centre and scale are recorded before the gestures and compared afterwards.
        float x = photo.bounds.centerX(), y = photo.bounds.centerY(), cx = photo.centerX, scale = photo.scaleX;
        touch(sv, MotionEvent.ACTION_DOWN, x, y); // one finger moves the photo in its cell, two scale it
        touch(sv, MotionEvent.ACTION_MOVE, x + 10, y);
        touch(sv, MotionEvent.ACTION_UP, x + 10, y);
        assertEquals(cx + 10, photo.centerX, 0.5f);
        touch(sv, MotionEvent.ACTION_DOWN, x, y - 10);
        // The second pointer goes down with index 1 shifted into the action, 20 px from the first.
        touch(sv, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x, y - 10, x, y + 10);
        touch(sv, MotionEvent.ACTION_MOVE, x, y - 20, x, y + 20);
        touch(sv, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x, y - 20, x, y + 20);
        touch(sv, MotionEvent.ACTION_UP, x, y - 20);
        // The pointers move from 20 px to 40 px apart, so the photo's scale doubles.
        assertEquals(2 * scale, photo.scaleX, 0.05f);

        e.colorView.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3); // Red
        shadowOf(Looper.getMainLooper()).idle();

        click(e, R.id.txt_done);
        // Done saves a PNG whose name starts with Collage_ in the external Gallery folder,
        // registers it in MediaStore and finishes the editor.
        File[] saved = Host.external("Gallery").listFiles((d, n) -> n.startsWith("Collage_"));
        assertEquals(1, saved.length);
        assertTrue(e.isFinishing());
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(Color.RED, png.getPixel(1, 1)); // the background between the cells
        // Masking the low bits of each channel allows for JPEG rounding in the green photo that
        // fills the middle column.
        assertEquals(Color.GREEN & 0xFFF0F0F0, png.getPixel(png.getWidth() / 2, png.getHeight() / 2) & 0xFFF0F0F0); // the second photo (a JPEG)
        assertEquals(1, rows(saved[0]));
    }

    @Test
    public void placesGroupPhotosByTheGeocodedNameAndOpenByDayWithShareAndDelete() {
        // For any position the geocoder answers with locality Paris and no sub-locality.
        geocoderAnswers(null, "Paris");
        MainActivity a = start();
        RecyclerView places = openDrawerItem(a, "Location", R.id.recyclerview_collage);
        assertEquals(List.of("Paris"), Host.texts(places));
        File photo = Host.external("DCIM/Camera/IMG_0001.jpg");
        // The chosen name is kept per photo path in the momentsgallery preferences.
        assertEquals("Paris", a.getSharedPreferences("momentsgallery", 0).getString(photo.getPath(), null));

        LocationViewActivity v = openPlace(a, places);
        // The day header uses the pattern EEEE, MMM dd yyyy in the default locale.
        String day = new SimpleDateFormat("EEEE, MMM dd yyyy").format(new Date(Host.NOW));
        assertTrue(Host.texts(Host.root(v)).containsAll(List.of("Paris", "2 images", day)));

        RecyclerView grid = v.findViewById(R.id.All_folder_recyclerview);
        assertEquals(3, grid.getAdapter().getItemCount()); // the day's header and its two photos
        photo = Host.external("DCIM/Camera/IMG_0002.jpg"); // the day's last
        // Child 2 is the day's last photo, and the long press selects only that photo.
        grid.getChildAt(2).performLongClick();
        v.shareIcon.performClick();
        // The started intent is the chooser, and the ACTION_SEND_MULTIPLE intent rides in its
        // EXTRA_INTENT.
        Intent send = shadowOf(v).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        assertTrue(streams.get(0).getPath().endsWith("/" + photo.getName()));

        // The delete confirmation is a dialog with a btnAllow button. Confirming deletes the file
        // and refreshes the count text and the grid.
        v.deleteIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAllow).performClick();
        Host.settle();
        assertFalse(photo.exists());
        assertTrue(Host.texts(Host.root(v)).contains("1 image"));
        assertEquals(2, grid.getAdapter().getItemCount()); // the day's other photo still shows
        // Index 0 of displayItems is the day header, so index 1 is the remaining photo.
        assertEquals(Host.external("DCIM/Camera/IMG_0001.jpg").getPath(), ((MediaItem) v.displayItems.get(1)).path);
    }

    @Test
    public void deletingEveryPhotoOfAPlaceClosesItsViewReportingTheUpdate() {
        geocoderAnswers(null, "Paris");
        MainActivity a = start();
        LocationViewActivity v = openPlace(a, openDrawerItem(a, "Location", R.id.recyclerview_collage));
        RecyclerView grid = v.findViewById(R.id.All_folder_recyclerview);
        // A long press followed by select-all picks both photos. Deleting them all finishes the
        // view with isUpdate set in the result.
        grid.getChildAt(1).performLongClick();
        v.selectAllLayout.performClick();
        v.deleteIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAllow).performClick();
        Host.settle();
        assertFalse(Host.external("DCIM/Camera/IMG_0001.jpg").exists());
        assertFalse(Host.external("DCIM/Camera/IMG_0002.jpg").exists());
        assertTrue(v.isFinishing());
        assertTrue(shadowOf(v).getResultIntent().getBooleanExtra("isUpdate", false));
    }

    @Test
    public void placeNameIsTheMostSpecificOneAndIsKeptPerPhotoAcrossStarts() {
        geocoderAnswers(null, null); // no address known: no place, nothing kept
        MainActivity a = start();
        openDrawerItem(a, "Location", R.id.recyclerview_collage);
        assertEquals(View.VISIBLE, a.findViewById(R.id.container).findViewById(R.id.txt_nodata).getVisibility());
        assertTrue(a.getSharedPreferences("momentsgallery", 0).getAll().isEmpty());

        // When a sub-locality is available it is chosen over the locality.
        geocoderAnswers("Montmartre", "Paris");
        assertEquals(List.of("Montmartre"), Host.texts(openDrawerItem(restart(), "Location", R.id.recyclerview_collage)));
        // Once a name is stored for a photo, a later different geocoder answer does not replace it
        // on the next start.
        geocoderAnswers(null, "Lyon");
        assertEquals(List.of("Montmartre"), Host.texts(openDrawerItem(restart(), "Location", R.id.recyclerview_collage)));
    }

    @Test
    public void everyLayoutThumbnailHasItsLayoutWithOneCellPerPhoto() {
        // Index k of this array holds the thumbnails for k + 2 photos.
        int[][] thumbnails = {ResourceIdLists.firstIds, ResourceIdLists.secondIds, ResourceIdLists.thirdIds,
                ResourceIdLists.fourthIds, ResourceIdLists.fifthIds};
        for (int photos = 2; photos <= 6; photos++) {
            for (int i = 0; i < thumbnails[photos - 2].length; i++) {
                // Layout i of category<photos> must define one box per photo. The message names
                // the photos/index pair that fails.
                CoordinateData layout = new CoordinateLoader().loadCoordinates(Host.app(), "rectangle", "category" + photos, i);
                assertEquals(photos + "/" + i, photos, layout.collageBoxPoints.size());
            }
        }
    }

    @Test
    public void showOnMapPlacesOneMarkerPerPlaceWithThumbnailAndCountAtThePhoto() {
        geocoderAnswers(null, "Paris");
        MainActivity a = start();
        LocationViewActivity v = openPlace(a, openDrawerItem(a, "Location", R.id.recyclerview_collage));
        RecyclerView grid = v.findViewById(R.id.All_folder_recyclerview);
        grid.getChildAt(1).performClick();
        ViewImageInMapActivity m = Robolectric.buildActivity(ViewImageInMapActivity.class, shadowOf(v).getNextStartedActivity()).setup().get();
        // A second passes for the delayed map setup, and then the rest of the queue runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();

        // Reaches through the map fragment's fields to the recording map delegate, which holds the
        // camera update and the markers.
        GoogleMap.Delegate map = ((SupportMapFragment.a) m.mapFragment.a.a).b.map.a;
        CameraUpdateFactoryDelegate.Update camera = (CameraUpdateFactoryDelegate.Update) map.camera;
        // The camera centres on the photos' position at zoom 15.
        assertEquals(48.8584, camera.target.latitude, 1e-4);
        assertEquals(2.2945, camera.target.longitude, 1e-4);
        assertEquals(15f, camera.zoom, 0f);
        assertEquals(1, map.markers.size());
        MarkerDelegate marker = map.markers.get(0);
        assertEquals(48.8584, marker.options.a_4.latitude, 1e-4);
        assertTrue(((BitmapDescriptorFactoryDelegate.Descriptor) marker.icon).bitmap.getWidth() > 0);
        // One place with two photos gives a single marker with a count of 2.
        assertEquals(List.of(2), List.copyOf(m.locationCounts.values()));
    }

    // --- helpers ---

    /** The app started anew in a new process: the services' loaded lists are gone, files and preferences stay. */
    private static MainActivity restart() {
        LocationCameraDataService.images.clear();
        LocationCameraDataService.imagesByLocation.clear();
        LocationCameraDataService.isLoaded = false;
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        return a;
    }

    private static LocationViewActivity openPlace(MainActivity a, RecyclerView places) {
        // Opens the first place and builds LocationViewActivity from the intent the tap started,
        // then lets its loading settle.
        places.getChildAt(0).performClick();
        LocationViewActivity v = Robolectric.buildActivity(LocationViewActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        Host.settle();
        return v;
    }

    /** The place the device's geocoder names for any position. */
    private static void geocoderAnswers(String subLocality, String locality) {
        // Only the two name fields are set, and null leaves a field empty.
        Address address = new Address(Locale.getDefault());
        address.setSubLocality(subLocality);
        address.setLocality(locality);
        PlaceGeocoder.answer = List.of(address);
    }

    /** The device's geocoder, answering every app instance alike (Robolectric's shadow answers per instance). */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * An empty list by default means no address is known for any position until a test sets
         * one.
         */
        static List<Address> answer = List.of();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return answer;
        }
    }

    private static MainActivity start() {
        MainActivity a = Host.start();
        return a;
    }

    /** Taps a left-drawer item by its title and returns the list of the screen it opens, once loaded. */
    private static RecyclerView openDrawerItem(MainActivity a, String title, int listId) {
        find(a.navigationView, title).performClick();
        View screen = a.findViewById(R.id.container);
        RecyclerView list = screen.findViewById(listId);
        // Loading is finished once the list has an adapter or the no-data text is showing.
        settleUntil(() -> list.getAdapter() != null || screen.findViewById(R.id.txt_nodata).getVisibility() == View.VISIBLE);
        return list;
    }

    /** Lets a second of the clock pass (the screens post their loads delayed), then settles until done. */
    private static void settleUntil(java.util.function.BooleanSupplier done) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Settles at most ten more times; the final assert fails the test if loading never
        // finishes.
        for (int i = 0; i < 10 && !done.getAsBoolean(); i++) Host.settle();
        assertTrue(done.getAsBoolean());
    }

    private static List<String> names(List<MediaItem> items) {
        List<String> names = new java.util.ArrayList<>();
        // Keeps only the file names, in adapter order.
        for (MediaItem item : items) names.add(new File(item.path).getName());
        return names;
    }

    private static int rows(File file) {
        // Counts MediaStore image rows whose DATA column equals the file's path, so a result of 1
        // means the save registered the file.
        try (Cursor c = Host.app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Images.Media.DATA + " = ?", new String[]{file.getPath()}, null)) {
            return c.getCount();
        }
    }

    /** A touch with one pointer, or two (x, y pairs). */
    private static void touch(View view, int action, float... xy) {
        // Two values make one pointer and four values make two.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids match their indices, as the index shifted into the POINTER_DOWN and
            // POINTER_UP actions expects.
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    private static void click(View root, int id) {
        View v = root.findViewById(id);
        // The assert makes a missing id fail clearly, and settling afterwards lets the click's
        // work finish.
        assertNotNull(v);
        v.performClick();
        Host.settle();
    }
}
