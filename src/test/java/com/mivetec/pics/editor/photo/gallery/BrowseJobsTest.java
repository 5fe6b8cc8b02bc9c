/*
 * Robolectric tests of browsing from the main screen: the photos tab grid, the albums tab, the
 * video tab and the drawer's counts. Each test launches through Host, then checks adapter items,
 * visible text, saved preferences and started intents. Static state in the data services,
 * GalleryFragment and SelectionState is reset before every test. The helpers turn the photo grid's
 * items into titles, with "|" marking each date header, and read album names. They also find a
 * laid-out child by its text, read the gallery_settings preferences that the panels write, and
 * invoke toolbar menu items once the main looper has run.
 */
package com.mivetec.pics.editor.photo.gallery;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivetec.pics.editor.photo.gallery.activity.FullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.GalleryViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;
import com.mivetec.pics.editor.photo.gallery.activity.VideoFullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.VideoViewActivity;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;
import com.mivetec.pics.editor.photo.gallery.services.VideoDataService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.Host;
import unnamed.Category;
import unnamed.FolderAdapter;
import unnamed.GalleryAdapter;
import unnamed.GalleryFragment;
import unnamed.MediaItem;
import unnamed.PhotoGalleryAdapter;
import unnamed.SelectionState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing photos, albums and videos (issue 13: J1 to J5, J32), entered from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    @Before
    public void resetStatics() {
        // Left by earlier tests in this JVM: the readers wait for these flags, and select-all and
        // the clicks read the adapters and the selection mode.
        LoadDataService.loadComplete = false;
        VideoDataService.loaded = false;
        GalleryFragment.listAdapter = null;
        GalleryFragment.gridAdapter = null;
        SelectionState.selectionMode = false;
        SelectionState.selectedItems = new ArrayList<>();
    }

    /**
     * Every test begins from the MainActivity that Host.start returns.
     */
    private static MainActivity start() {
        MainActivity a = Host.start();
        return a;
    }

    private static RecyclerView grid(androidx.fragment.app.Fragment f) {
        // The photos and albums fragments both show their grid under this id. The fragment's view
        // must already exist, or getView returns null.
        return f.getView().findViewById(R.id.All_folder_recyclerview);
    }

    /** Titles of the media the photo grid shows, in order; "|" for a date header. */
    private static List<String> shown(RecyclerView rv) {
        // The photo grid uses either adapter, depending on the layout toggle, so both item lists
        // are read.
        List<?> items = rv.getAdapter() instanceof GalleryAdapter ? ((GalleryAdapter) rv.getAdapter()).items
                : ((PhotoGalleryAdapter) rv.getAdapter()).items;
        List<String> titles = new ArrayList<>();
        for (Object o : items) {
            // Any item that is not a MediaItem counts as a date header. MediaItems whose viewType
            // is 2 are left out of the list.
            if (!(o instanceof MediaItem)) titles.add("|");
            else if (((MediaItem) o).viewType != 2) titles.add(((MediaItem) o).title);
        }
        return titles;
    }

    /** Album names in the order the album grid shows them. */
    private static List<String> albums(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        // Categories whose level is 2 are left out of the album names.
        for (Category c : ((FolderAdapter) rv.getAdapter()).items) if (c.level != 2) names.add(c.name);
        return names;
    }

    private static View child(RecyclerView rv, String text) {
        // Searches only the children currently laid out, so the wanted item must be on screen. On
        // failure the message lists the texts that were present.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Host.texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + Host.texts(rv));
    }

    private static SharedPreferences settings() {
        // The panels and dialogs write their sort, filter, grid and label choices to this
        // preferences file, so tests read the file back to check what a tap saved.
        return Host.app().getSharedPreferences("gallery_settings", 0);
    }

    private static void option(int id) {
        // Running the main looper first lets the toolbar menu be built. performIdentifierAction
        // returns false when the id is not in the menu, which fails the assert.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(MainActivity.toolbar.getMenu().performIdentifierAction(id, 0));
        Host.settle();
    }

    @Test
    public void photosTabOpensTheTappedMediaAndSelectsByLongPress() {
        MainActivity a = start();
        a.tabLayout.getTabAt(0).select();
        RecyclerView rv = grid(a.photosFragment);
        assertEquals(List.of("|", "IMG_0001", "IMG_0002", "IMG_0003", "|", "beach", "|", "hill", "|", "clip"), shown(rv));

        // Child 0 is the first date header, so child 2 is IMG_0002.
        rv.getChildAt(2).findViewById(R.id.main_layout).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        FullImageViewActivity viewer = Robolectric.buildActivity(FullImageViewActivity.class, i).setup().get();
        assertEquals("IMG_0002", viewer.toolbar.getTitle().toString());
        // Child 9 is the last entry, the clip. It opens the video viewer, and the position extra
        // indexes that viewer's static mediaList.
        rv.getChildAt(9).findViewById(R.id.main_layout).performClick();
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoFullImageViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("clip", VideoFullImageViewActivity.mediaList.get(i.getIntExtra("position", -1)).title);

        // A long press starts selection mode with the pressed item. From then on a tap toggles an
        // item rather than opening it, so no activity is started afterwards.
        rv.getChildAt(1).findViewById(R.id.main_layout).performLongClick();
        assertEquals(View.VISIBLE, a.selectLayout.getVisibility());
        assertEquals("1 item", a.selcted_count.getText().toString());
        rv.getChildAt(5).findViewById(R.id.main_layout).performClick();
        assertEquals("2 items", a.selcted_count.getText().toString());
        rv.getChildAt(5).findViewById(R.id.main_layout).performClick();
        assertEquals("1 item", a.selcted_count.getText().toString());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        // Select-all counts the six media entries and no headers: IMG_0001 to IMG_0003, beach,
        // hill and clip. A second tap clears the selection.
        a.selectAllLayout.performClick();
        assertEquals("6 items", a.selcted_count.getText().toString());
        a.selectAllLayout.performClick();
        assertEquals(0, SelectionState.selectedItems.size());
    }

    @Test
    public void aLongPressHeldThenLiftedInTheFlatGridKeepsThePressedItemSelected() {
        MainActivity a = start();
        a.tabLayout.getTabAt(0).select();
        // The panel toggle switches the grid to the flat GalleryAdapter before a real touch
        // sequence is sent.
        a.navRightMenu.performClick();
        a.sc_toggle.performClick();
        Host.settle();
        RecyclerView rv = grid(a.photosFragment);
        assertTrue(rv.getAdapter() instanceof GalleryAdapter);
        View cell = rv.getChildAt(1);
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        // The finger stays down for twice the long-press timeout, so the long press fires before
        // the finger lifts.
        long held = ViewConfiguration.getLongPressTimeout() * 2L;
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(held));
        // Lifting after the long press must not count as a tap that toggles the item off again, so
        // the count stays at one.
        rv.dispatchTouchEvent(MotionEvent.obtain(0, held, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.selectLayout.getVisibility());
        assertEquals("1 item", a.selcted_count.getText().toString());
    }

    @Test
    public void photoPanelSavesFilterSortGridAndLabelAndRebuildsTheGrid() {
        MainActivity a = start();
        a.tabLayout.getTabAt(0).select();
        a.navRightMenu.performClick();
        a.actionName.performClick();
        assertEquals("Name", settings().getString("photo_sort_type", null));
        RecyclerView rv = grid(a.photosFragment);
        assertEquals(List.of("|", "IMG_0003", "IMG_0002", "IMG_0001", "|", "beach", "|", "hill", "|", "clip"), shown(rv));
        // The Photo filter drops the clip, One gives a single column, and the sc_toggle tap stores
        // show_label as false.
        a.actionPhoto.performClick();
        a.actionOne.performClick();
        a.sc_toggle.performClick();
        assertEquals("Photos", settings().getString("filter_by", null));
        assertEquals(1, settings().getInt("grid_size", 0));
        assertFalse(settings().getBoolean("show_label", true));
        // Without labels the list has no "|" headers, and hill and beach come before the IMG
        // entries.
        assertEquals(List.of("hill", "beach", "IMG_0003", "IMG_0002", "IMG_0001"), shown(rv));
        Host.settle();
        // With a grid size of 1, each cell spans the full grid width once layout has settled.
        assertEquals(rv.getWidth(), rv.getChildAt(0).getWidth());
        // Child 1 here is beach; the viewer's imageList, indexed by the position extra, must lead
        // back to it.
        rv.getChildAt(1).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("beach", FullImageViewActivity.imageList.get(i.getIntExtra("position", -1)).title);
    }

    @Test
    public void sortSheetOfThePhotosMenuSavesTheOrder() {
        MainActivity a = start();
        a.tabLayout.getTabAt(0).select();
        // menu_filter opens a sheet. Choosing Ascending stores the direction, reorders the grid
        // and dismisses the sheet.
        option(R.id.menu_filter);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.actionAsc).performClick();
        assertEquals("Ascending", settings().getString("photo_sort_asc_desc", null));
        assertEquals(List.of("|", "IMG_0003", "IMG_0002", "IMG_0001", "|", "beach", "|", "hill", "|", "clip"), shown(grid(a.photosFragment)));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void albumsTabOpensAnImageAlbumAndAVideoAlbum() {
        MainActivity a = start();
        // The albums fragment's grid can be read right after start, without selecting a tab.
        RecyclerView rv = grid(a.albumsFragment);
        child(rv, "Trips").performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        GalleryViewActivity album = Robolectric.buildActivity(GalleryViewActivity.class, i).setup().get();
        assertEquals("Trips", ((TextView) album.toolbar.findViewById(R.id.toolbar_title)).getText().toString());
        // Trips holds two images, so the album screen lays out two children.
        assertEquals(2, album.recyclerView.getChildCount());

        child(rv, "Movies").performClick();
        i = shadowOf(a).getNextStartedActivity();
        VideoViewActivity videos = Robolectric.buildActivity(VideoViewActivity.class, i).setup().get();
        assertEquals("Movies", ((TextView) videos.toolbar.findViewById(R.id.toolbar_title)).getText().toString());
        // The subtitle uses the singular form for a single video.
        assertEquals("1 video", videos.subtitleView.getText().toString());
    }

    @Test
    public void albumPanelAndSortDialogSaveAndApplyTheAlbumOrder() {
        MainActivity a = start();
        RecyclerView rv = grid(a.albumsFragment);
        // Default order is Camera, Trips, Movies. After choosing Name, the order becomes Trips,
        // Movies, Camera, which is Z to A.
        assertEquals(List.of("Camera", "Trips", "Movies"), albums(rv));
        a.navRightMenu.performClick();
        a.rbName.performClick();
        assertEquals("Name", settings().getString("sort_type", null));
        assertEquals(List.of("Trips", "Movies", "Camera"), albums(grid(a.albumsFragment)));
        a.actionFour1.performClick();
        assertEquals(4, settings().getInt("grid_size_album", 0));
        Host.settle();
        // With four columns, each album cell is a quarter of the grid width, using integer
        // division.
        assertEquals(grid(a.albumsFragment).getWidth() / 4, grid(a.albumsFragment).getChildAt(1).getWidth());

        // The toolbar's sort dialog saves its choices only on OK. Size with Ascending puts Movies
        // first.
        option(R.id.menu_sort);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rbSize).performClick();
        dialog.findViewById(R.id.rbAscending).performClick();
        dialog.findViewById(R.id.actionOk).performClick();
        assertEquals("Size", settings().getString("sort_type", null));
        assertEquals("Ascending", settings().getString("sort_asc_desc", null));
        assertEquals(List.of("Movies", "Trips", "Camera"), albums(grid(a.albumsFragment)));
    }

    @Test
    public void videoTabPlaysAVideoInAnotherApp() {
        MainActivity a = start();
        a.tabLayout.getTabAt(2).select();
        // The video tab keeps its list under a different id from the photo and album grids.
        RecyclerView rv = a.videoListFragment.getView().findViewById(R.id.recyclerview_collage);
        child(rv, "Movies").performClick();
        VideoViewActivity folder = Robolectric.buildActivity(VideoViewActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        folder.recyclerView.getChildAt(0).performClick();
        VideoFullImageViewActivity viewer = Robolectric.buildActivity(VideoFullImageViewActivity.class,
                shadowOf(folder).getNextStartedActivity()).setup().get();
        // The pager tags each page as "myview" plus its index. The play button on page 0 hands the
        // file to another app.
        viewer.viewPager.findViewWithTag("myview0").findViewById(R.id.img_video).performClick();
        Intent play = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        // A player can open the file only through the app's file provider, with a read grant.
        assertEquals("content://com.mivetec.pics.editor.photo.gallery.provider/external_files/Movies/clip.mp4", play.getData().toString());
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void drawerHeaderCountsPhotosVideosAndAlbums() {
        MainActivity a = start();
        // The left menu button is reached through a static field of MainActivity.
        MainActivity.leftMenuButton.performClick();
        assertEquals("5", a.photosCountView.getText().toString());
        assertEquals("1", a.videoCountView.getText().toString());
        assertEquals("2", a.albumCountView.getText().toString());
        // The photos count and its label share one parent, with the count first.
        assertEquals(List.of("5", "Photos"), Host.texts((View) a.photosCountView.getParent()));
    }

    @Test
    public void selectionEndsOnBackAndWhenTheTabChanges() {
        MainActivity a = start();
        a.tabLayout.getTabAt(0).select();
        RecyclerView rv = grid(a.photosFragment);
        rv.getChildAt(1).findViewById(R.id.main_layout).performLongClick();
        // Back ends selection mode and empties the selection, so the next tap opens the viewer
        // again.
        a.onBackPressed();
        assertEquals(View.GONE, a.selectLayout.getVisibility());
        assertEquals(0, SelectionState.selectedItems.size());
        rv.getChildAt(1).findViewById(R.id.main_layout).performClick();
        assertEquals(FullImageViewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        rv.getChildAt(1).findViewById(R.id.main_layout).performLongClick();
        // Changing tabs also ends selection. After returning to photos, a tap opens the item
        // rather than toggling it.
        a.tabLayout.getTabAt(1).select();
        assertEquals(View.GONE, a.selectLayout.getVisibility());
        a.tabLayout.getTabAt(0).select();
        rv.getChildAt(2).findViewById(R.id.main_layout).performClick();
        assertEquals(FullImageViewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoFilterAlsoFiltersTheAlbumsTab() {
        MainActivity a = start();
        a.tabLayout.getTabAt(0).select();
        // The photo filter also applies to the albums tab. Photos hides the video album, and
        // Videos leaves only Movies, with the photos grid down to one header and the clip.
        a.actionPhoto.performClick();
        Host.settle();
        assertEquals(List.of("Camera", "Trips"), albums(grid(a.albumsFragment)));
        a.actionVideo.performClick();
        Host.settle();
        assertEquals(List.of("Movies"), albums(grid(a.albumsFragment)));
        assertEquals(List.of("|", "clip"), shown(grid(a.photosFragment)));
    }

    @Test
    public void savedChoicesApplyOnTheNextStart() {
        MainActivity a = start();
        a.tabLayout.getTabAt(0).select();
        a.actionName.performClick();
        a.rbSize.performClick();
        // A second MainActivity reads the stored choices: rbSize starts checked and the photos
        // grid keeps Name order.
        MainActivity b = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        assertTrue(b.rbSize.isChecked());
        assertEquals(List.of("|", "IMG_0003", "IMG_0002", "IMG_0001", "|", "beach", "|", "hill", "|", "clip"), shown(grid(b.photosFragment)));
        b.navRightMenu.performClick();
        // Changing the album sort on the new instance saves it and reorders its albums tab.
        b.rbName.performClick();
        assertEquals("Name", settings().getString("sort_type", null));
        assertEquals(List.of("Trips", "Movies", "Camera"), albums(grid(b.albumsFragment)));
    }

    @Test
    public void albumSortDialogKeepsTheStoredSortOnCancelOrWithNoTypeChosen() {
        MainActivity a = start();
        option(R.id.menu_sort);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picking a type and then cancelling closes the dialog without writing sort_type.
        dialog.findViewById(R.id.rbName).performClick();
        dialog.findViewById(R.id.actionCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(settings().contains("sort_type"));

        option(R.id.menu_sort);
        dialog = ShadowDialog.getLatestDialog();
        // OK with only a direction chosen stores "Last Modified" as the type alongside it.
        dialog.findViewById(R.id.rbAscending).performClick();
        dialog.findViewById(R.id.actionOk).performClick();
        assertEquals("Last Modified", settings().getString("sort_type", null));
        assertEquals(List.of("Movies", "Trips", "Camera"), albums(grid(a.albumsFragment)));
    }
}
