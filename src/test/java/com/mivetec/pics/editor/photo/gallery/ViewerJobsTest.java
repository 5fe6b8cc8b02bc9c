/*
 * Robolectric tests that drive the gallery's full-screen viewers from the main activity: the
 * timeline, album, video, favourites and secure-vault viewers, the heart, the options-menu actions
 * and both slideshows. Each test first calls place, which resets static state and seeds media
 * through Host, and then launch, which builds MainActivity; start does both. tapCell finds a grid
 * cell by file name or text and clicks it. follow then builds the activity that click started from
 * the intent the shadow recorded. Results between activities are never delivered by the framework
 * here, so tests pass them back by hand with receiveResult or onActivityResult.
 */
package com.mivetec.pics.editor.photo.gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.Toolbar;

import androidx.print.PrintHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.mivetec.pics.editor.photo.gallery.activity.FavFullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.FullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.GalleryViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;
import com.mivetec.pics.editor.photo.gallery.activity.SettingActivity;
import com.mivetec.pics.editor.photo.gallery.activity.SlideshowActivity;
import com.mivetec.pics.editor.photo.gallery.activity.VideoFullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.securityquestion.PinLockActivity;
import com.mivetec.pics.editor.photo.gallery.securityquestion.PrivateFullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.securityquestion.SecurityQuestion;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;
import com.mivetec.pics.editor.photo.gallery.services.VideoDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.Host;
import unnamed.HidePhotoListFragment;
import unnamed.MediaGridFragment;
import unnamed.MediaItem;
import unnamed.MediaPagerAdapter;
import unnamed.MediaUtils;
import unnamed.SelectionState;

import static host.Host.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6 full-screen viewers, J7 favourite, J8 favourites list, J14 viewer utilities, J15 slideshow. */
@RunWith(RobolectricTestRunner.class)
public class ViewerJobsTest {

    private static void place() {
        // Static state of an earlier test in this JVM: the services' done flags and the vault
        // folder, which the app sets once from the storage directory of that test.
        LoadDataService.loadComplete = false;
        VideoDataService.loaded = false;
        // The vault path is built from this test's external storage directory, so photos hidden by
        // hideToVault land under the storage that Host set up for this run.
        SelectionState.hiddenFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.Secure/";
        // Media is seeded and storage granted before any activity is built, so launch finds both
        // the files and the permission already in place.
        Host.placeMedia();
        Host.grantStorage();
    }

    private static MainActivity launch() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Host.settle follows every action that posts work; tests read fragment views only after
        // it has run.
        Host.settle();
        return a;
    }

    /**
     * The video test calls place and launch separately so that it can add a video in between.
     */
    private static MainActivity start() {
        place();
        return launch();
    }

    private static void idle(long ms) {
        // idleFor moves the paused main looper's clock forward by ms and runs every post that
        // falls due in that span; for example, idle(2000) in swipeAndToggleBars lets the bars'
        // auto-hide delay expire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static View clickable(View view) {
        // Depth-first search for a view with a click listener. A view that has one, or a leaf
        // without one, is returned as it is.
        if (view.hasOnClickListeners() || !(view instanceof ViewGroup)) return view;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            // A child's result is taken only if it really has a listener; otherwise the search
            // moves on, and in the end the group itself is returned so that performClick still has
            // a target.
            if (found.hasOnClickListeners()) return found;
        }
        return view;
    }

    /** The file name of the item a grid cell shows, from its adapter's "items" list. */
    private static String nameOf(RecyclerView rv, View cell) {
        try {
            Object adapter = rv.getAdapter();
            // Reads the adapter's public "items" field by reflection and indexes it by the cell's
            // adapter position. A missing field, a non-list value or NO_POSITION (-1) throws, and
            // the catch below turns that into null, so header or empty cells never match.
            Object item = ((List<?>) adapter.getClass().getField("items").get(adapter)).get(rv.getChildAdapterPosition(cell));
            return item instanceof MediaItem && ((MediaItem) item).path != null ? new File(((MediaItem) item).path).getName() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Taps the cell that shows the file or the text. */
    private static void tapCell(RecyclerView rv, String name) {
        // Only children the RecyclerView has laid out are searched, which is why the video test
        // lays its grid out 3000 pixels tall before tapping.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View cell = rv.getChildAt(i);
            // Matches either the cell's file name, or any text shown in the cell, such as an album
            // name like "Trips" or a drawer title.
            if (name.equals(nameOf(rv, cell)) || Host.texts(cell).contains(name)) {
                // main_layout is preferred when it has its own listener; otherwise the first
                // clickable view inside the cell is tapped.
                View main = cell.findViewById(R.id.main_layout);
                (main != null && main.hasOnClickListeners() ? main : clickable(cell)).performClick();
                return;
            }
        }
        // Thrown when no laid-out cell matches, so a missing item fails the test at once.
        throw new AssertionError("no cell " + name);
    }

    private static List<String> names(RecyclerView rv) {
        // Names come in on-screen child order, and cells without a media item are skipped; tests
        // compare this order against exact lists.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            String n = nameOf(rv, rv.getChildAt(i));
            if (n != null) names.add(n);
        }
        return names;
    }

    private static void drawer(MainActivity a, String title) {
        // The navigation view's first child is taken to be the recycler of drawer rows, so drawer
        // entries are tapped by their title text.
        tapCell((RecyclerView) a.navigationView.getChildAt(0), title);
        Host.settle();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each call follows a different
        // start. The target is built with that intent so that it sees the extras the caller put
        // in.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static FullImageViewActivity openFromTimeline(MainActivity a, String name) {
        // Tab 0 is selected first, so the tap lands in the timeline grid even if another tab was
        // showing.
        a.tabLayout.getTabAt(0).select();
        Host.settle();
        tapCell(a.photosFragment.getView().findViewById(R.id.All_folder_recyclerview), name);
        return follow(a, FullImageViewActivity.class);
    }

    private static FullImageViewActivity viewer() {
        // IMG_0002 opens at pager position 1 of the timeline's five items; later tests rely on
        // position 2 being IMG_0003 and position 3 being beach.
        return openFromTimeline(start(), "IMG_0002.jpg");
    }

    /** Picks an item of the viewer's options menu (the toolbar's menu). */
    private static void menu(Activity v, int id) {
        ((Toolbar) v.findViewById(R.id.full_view_toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    /** Swipes to the next page (its name shows), lets the bars hide, and taps the page to show them. */
    private static void swipeAndToggleBars(Activity v, String nextTitle) {
        ViewPager pager = v.findViewById(R.id.full_imageview_viewpager);
        Toolbar toolbar = v.findViewById(R.id.full_view_toolbar);
        View bottom = v.findViewById(R.id.bottom_layout);
        // Smooth-scrolls one page forward. The title is checked at once, so it must update as the
        // page changes.
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        assertEquals(nextTitle, toolbar.getTitle().toString());
        idle(2000);
        assertEquals(View.GONE, bottom.getVisibility());
        assertEquals(View.GONE, toolbar.getVisibility());
        // The adapter tags each page view "myview" plus its position; tapping that page's photo
        // brings the hidden bars back.
        pager.findViewWithTag("myview" + pager.getCurrentItem()).findViewById(R.id.img_full_imageview).performClick();
        idle(100);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals(View.VISIBLE, toolbar.getVisibility());
    }

    private static int iconOf(android.widget.ImageView icon) {
        // getCreatedFromResId gives the resource the drawable was inflated from, so heart states
        // can be compared with R.drawable.fav and R.drawable.un_fav.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void timelineViewerShowsTappedPhotoSwipesAndTogglesBars() {
        FullImageViewActivity v = viewer();
        assertEquals("IMG_0002", v.toolbar.getTitle().toString());
        assertEquals(5, v.viewPager.getAdapter().getCount());
        swipeAndToggleBars(v, "IMG_0003");
        // The adapter holds only the pages the pager still shows.
        assertEquals(v.viewPager.getChildCount(), ((MediaPagerAdapter) v.viewPager.getAdapter()).pageViews.size());
    }

    @Test
    public void albumViewerShowsTappedPhotoOfThatAlbum() {
        MainActivity a = start();
        tapCell(a.albumsFragment.getView().findViewById(R.id.All_folder_recyclerview), "Trips");
        GalleryViewActivity album = follow(a, GalleryViewActivity.class);
        tapCell(album.recyclerView, "beach.jpg");
        FullImageViewActivity v = follow(album, FullImageViewActivity.class);
        assertEquals("beach", v.toolbar.getTitle().toString());
        // The Trips album holds only beach and hill, so its viewer pages cover that album alone,
        // not the whole timeline.
        assertEquals(2, v.viewPager.getAdapter().getCount());
        swipeAndToggleBars(v, "hill");
    }

    @Test
    public void videoViewerShowsTappedVideoWithoutImageOnlyActions() {
        place();
        // Adds a second video dated four days before Host.NOW, so the viewer opened on clip.mp4
        // has a page to swipe to.
        Host.video("Movies/walk.mp4", Host.NOW - 4 * Host.DAY, 3000);
        MainActivity a = launch();
        a.tabLayout.getTabAt(0).select();
        Host.settle();
        RecyclerView rv = a.photosFragment.getView().findViewById(R.id.All_folder_recyclerview);
        // A tall layout makes the grid bind enough cells that the video's cell is a laid-out child
        // that tapCell can find.
        rv.layout(0, 0, 320, 3000);
        tapCell(rv, "clip.mp4");
        VideoFullImageViewActivity v = follow(a, VideoFullImageViewActivity.class);
        assertEquals("clip", v.toolbar.getTitle().toString());
        android.view.Menu options = v.toolbar.getMenu();
        // Edit, set as, print and rotate must all be hidden for a video, and the slideshow control
        // must be gone.
        for (int id : new int[]{R.id.menu_edit, R.id.menu_set_as, R.id.menu_print, R.id.menu_rotate}) {
            assertFalse(options.findItem(id).isVisible());
        }
        assertEquals(View.GONE, v.slideshowLayout.getVisibility());
        swipeAndToggleBars(v, "walk");
    }

    @Test
    public void heartKeepsAndDropsTheFavourite() {
        FullImageViewActivity v = viewer();
        String path = Host.external("DCIM/Camera/IMG_0002.jpg").getPath();
        // The heart shows fav while the photo is not a favourite and un_fav once it is; clicking
        // switches both the stored state and the icon.
        assertEquals(R.drawable.fav, iconOf(v.favoriteImage));
        v.favouriteLayout.performClick();
        assertTrue(MediaUtils.isFavorite(v, path));
        assertEquals(R.drawable.un_fav, iconOf(v.favoriteImage));
        v.viewPager.setCurrentItem(2); // IMG_0003, not a favourite
        assertEquals(R.drawable.fav, iconOf(v.favoriteImage));
        // Going back to position 1 shows un_fav again, so the icon is worked out afresh for each
        // page from the stored favourites.
        v.viewPager.setCurrentItem(1);
        assertEquals(R.drawable.un_fav, iconOf(v.favoriteImage));
        v.favouriteLayout.performClick();
        assertFalse(MediaUtils.isFavorite(v, path));
        assertEquals(R.drawable.fav, iconOf(v.favoriteImage));
    }

    /** Marks IMG_0002 and beach as favourites with the viewer's heart and opens the drawer's list. */
    private static RecyclerView favourites(MainActivity a) {
        FullImageViewActivity v = openFromTimeline(a, "IMG_0002.jpg");
        v.favouriteLayout.performClick();
        // Position 3 is beach, so the two favourites come from different folders.
        v.viewPager.setCurrentItem(3);
        v.favouriteLayout.performClick();
        // Closing the viewer returns to MainActivity, whose drawer then puts a MediaGridFragment
        // into R.id.container.
        v.onBackPressed();
        drawer(a, "Favourite");
        return ((MediaGridFragment) a.getSupportFragmentManager().findFragmentById(R.id.container)).recyclerView;
    }

    @Test
    public void drawerFavouritesListExactlyTheFavouritesAndOpenTheirViewer() {
        MainActivity a = start();
        RecyclerView list = favourites(a);
        // The list holds exactly the two hearted files, in this order, and nothing else.
        assertEquals(List.of("IMG_0002.jpg", "beach.jpg"), names(list));
        tapCell(list, "IMG_0002.jpg");
        FavFullImageViewActivity f = follow(a, FavFullImageViewActivity.class);
        assertEquals("IMG_0002", f.fullViewToolbar.getTitle().toString());
        // Every item in this list is a favourite, so its viewer opens with the un_fav icon.
        assertEquals(R.drawable.un_fav, iconOf(f.imgFav));
        swipeAndToggleBars(f, "beach");
    }

    @Test
    public void favouritesWithoutAnyShowTheEmptyText() {
        MainActivity a = start();
        drawer(a, "Favourite");
        MediaGridFragment grid = (MediaGridFragment) a.getSupportFragmentManager().findFragmentById(R.id.container);
        // With no favourites the adapter is empty and the no-data text is shown instead.
        assertEquals(0, grid.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, grid.txt_nodata.getVisibility());
    }

    @Test
    public void unfavouritingInTheFavouritesViewerDropsItFromTheList() {
        MainActivity a = start();
        RecyclerView list = favourites(a);
        tapCell(list, "beach.jpg");
        // peek leaves the intent on the queue, so follow can still take it, while opened is kept
        // to match the result below.
        Intent opened = shadowOf(a).peekNextStartedActivity();
        FavFullImageViewActivity f = follow(a, FavFullImageViewActivity.class);
        f.layout_favourite.performClick();
        f.onBackPressed();
        // The viewer's result is handed back to MainActivity by hand; after settle the list must
        // have dropped beach.
        shadowOf(a).receiveResult(opened, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
        Host.settle();
        assertEquals(List.of("IMG_0002.jpg"), names(list));
    }

    @Test
    public void rotateTurnsThePhotoOnScreen() {
        FullImageViewActivity v = viewer();
        menu(v, R.id.menu_rotate);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the rotate_right item, as a tap on that
        // entry would do.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.rotate_right));
        Host.settle();
        PhotoView photo = v.viewPager.findViewWithTag("myview1").findViewById(R.id.img_full_imageview);
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // The fixture photo is 64 wide by 48 high, as the print test shows. After a right turn the
        // shown bitmap is 48 by 64, while the file on disk still decodes 64 wide, so the rotation
        // changes only the screen.
        assertEquals(48, shown.getWidth());
        assertEquals(64, shown.getHeight());
        assertEquals(64, android.graphics.BitmapFactory.decodeFile(Host.external("DCIM/Camera/IMG_0002.jpg").getPath()).getWidth());
    }

    @Test
    public void setAsSendsTheAttachDataChooser() {
        FullImageViewActivity v = viewer();
        menu(v, R.id.menu_set_as);
        IntentForResult started = shadowOf(v).getNextStartedActivityForResult();
        // Set as is started for a result, as a chooser that wraps an ATTACH_DATA intent.
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        Intent sent = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, sent.getAction());
        assertEquals("image/*", sent.getType());
        // The photo is shared as a content URI under the app's provider authority, with its path
        // below external_files, and read permission is granted on it.
        assertEquals("content://com.mivetec.pics.editor.photo.gallery.provider/external_files/DCIM/Camera/IMG_0002.jpg", sent.getData().toString());
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // A RESULT_OK coming back from the chooser must show the wallpaper-set toast.
        shadowOf(v).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertEquals(v.getString(R.string.set_wallpaper_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editSendsTheEditChooser() {
        FullImageViewActivity v = viewer();
        menu(v, R.id.menu_edit);
        // Edit uses a plain start, not one for a result; the chooser's EXTRA_INTENT carries an
        // EDIT intent for the same content URI.
        Intent sent = shadowOf(v).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_EDIT, sent.getAction());
        assertEquals("image/*", sent.getType());
        assertEquals("content://com.mivetec.pics.editor.photo.gallery.provider/external_files/DCIM/Camera/IMG_0002.jpg", sent.getData().toString());
    }

    @Test
    public void printHandsThePhotoToThePrinter() {
        FullImageViewActivity v = viewer();
        // The static field is cleared first, so the check sees only the bitmap this print hands
        // over: the unrotated 64 by 48 photo.
        PrintHelper.lastBitmap = null;
        menu(v, R.id.menu_print);
        assertEquals(64, PrintHelper.lastBitmap.getWidth());
        assertEquals(48, PrintHelper.lastBitmap.getHeight());
    }

    @Test
    public void copyPathPutsThePathOnTheClipboard() {
        FullImageViewActivity v = viewer();
        menu(v, R.id.menu_copypath);
        ClipboardManager clipboard = (ClipboardManager) v.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must be the file's absolute path, not its content URI.
        assertEquals(Host.external("DCIM/Camera/IMG_0002.jpg").getPath(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void detailsDialogShowsTitlePathTypeAndSize() {
        FullImageViewActivity v = viewer();
        File file = Host.external("DCIM/Camera/IMG_0002.jpg");
        menu(v, R.id.menu_info);
        List<String> texts = Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The size is shown as the byte count followed by " Byte"; a 1234-byte file, for example,
        // reads "1234 Byte". The failure message lists every text found in the dialog.
        assertTrue(texts.toString(), texts.containsAll(List.of("IMG_0002", file.getPath(), "image/jpg", file.length() + " Byte")));
    }

    @Test
    public void brightnessTogglesFullBrightnessAndBack() {
        FullImageViewActivity v = viewer();
        menu(v, R.id.menu_bright);
        // The first toggle sets the window brightness to 1f, the full value.
        assertEquals(1f, v.getWindow().getAttributes().screenBrightness, 0f);
        menu(v, R.id.menu_bright);
        // The second toggle sets a negative value, which on Android means no override, so the
        // system brightness applies again.
        assertTrue(v.getWindow().getAttributes().screenBrightness < 0);
    }

    @SuppressWarnings("unchecked")

    /** Runs the main looper (the viewer's timer posts to it) until the page shows; the ms that took. */
    private static long waitForPage(ViewPager pager, int page, long max) throws InterruptedException {
        // Uses wall-clock time, because the slideshow timer posts in real time. Each 20 ms sleep
        // is followed by idle(), which runs whatever it has posted. If the page never shows, the
        // return value is at least max.
        long t0 = System.currentTimeMillis();
        while (pager.getCurrentItem() != page && System.currentTimeMillis() - t0 < max) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return System.currentTimeMillis() - t0;
    }

    @Test
    public void viewerSlideshowAdvancesAtTheDurationSavedInSettings() throws Exception {
        MainActivity a = start();
        drawer(a, "Settings");
        SettingActivity settings = follow(a, SettingActivity.class);
        settings.changeDuration.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Picks spinner entry 0 and confirms the dialog, which saves the duration the viewer's
        // slideshow reads.
        find(dialog, Spinner.class).setSelection(0);
        idle(100);
        find(dialog, Button.class).performClick();
        FullImageViewActivity v = openFromTimeline(a, "IMG_0002.jpg");
        v.slideshowLayout.performClick();
        long took = waitForPage(v.viewPager, 2, 5000);
        assertEquals("IMG_0003", v.toolbar.getTitle().toString());
        // Each window checks an interval clearly shorter than the 3-second default tested below,
        // with room left for timing jitter.
        assertTrue("" + took, took > 800 && took < 2500);
        took = waitForPage(v.viewPager, 3, 5000);
        assertTrue("" + took, took > 500 && took < 2500);
        // The tap stops the slideshow, as the next test shows a tap does, so no more page changes
        // are posted.
        v.viewPager.findViewWithTag("myview3").findViewById(R.id.img_full_imageview).performClick();
    }

    @Test
    public void viewerSlideshowDefaultsToThreeSecondsWrapsAndStopsOnTap() throws Exception {
        FullImageViewActivity v = viewer();
        // Starting on the last page (position 4) checks that the slideshow wraps round to position
        // 0.
        v.viewPager.setCurrentItem(4);
        v.slideshowLayout.performClick();
        idle(100);
        assertEquals(View.GONE, v.bottomLayout.getVisibility());
        long took = waitForPage(v.viewPager, 0, 6000);
        // The first advance must come after about three seconds, the default when no duration has
        // been saved.
        assertTrue("" + took, took > 2800 && took < 4500);
        v.viewPager.findViewWithTag("myview0").findViewById(R.id.img_full_imageview).performClick();
        idle(100);
        assertEquals(View.VISIBLE, v.bottomLayout.getVisibility());
        // Reaching the full 3500 ms timeout means page 1 never came, which proves the tap stopped
        // the slideshow.
        assertTrue(waitForPage(v.viewPager, 1, 3500) >= 3500);
    }

    /** The next activity started for a result, of the given class. */
    private static IntentForResult forResult(Activity from, Class<?> type) {
        IntentForResult r;
        do {
            // Skips other for-result starts until one targets the given class. The caller must
            // know that such a start happened, because an empty queue gives null here.
            r = shadowOf(from).getNextStartedActivityForResult();
        } while (!type.getName().equals(r.intent.getComponent().getClassName()));
        return r;
    }

    /** Hides the photo with the viewer's "Move to secure vault", setting up the lock the first time. */
    private static void hideToVault(MainActivity a, String name) {
        FullImageViewActivity v = openFromTimeline(a, name);
        // No stored "passwordpin" means the lock has not been set up yet, so this first call goes
        // through the confirm dialog, the security question and the PIN screens.
        boolean first = MediaUtils.getMomentsString(a, "passwordpin") == null;
        menu(v, R.id.menu_moveto_secure);
        if (first) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // idle(0) runs the work posted by the dialog's button, so the SecurityQuestion start
            // is queued before it is looked for.
            idle(0);
            IntentForResult question = forResult(v, SecurityQuestion.class);
            SecurityQuestion sq = Robolectric.buildActivity(SecurityQuestion.class, question.intent).setup().get();
            sq.spinner1.setSelection(1);
            idle(100);
            sq.edt_answer.setText("Rex");
            sq.btn_submit.performClick();
            IntentForResult newPin = forResult(sq, PinLockActivity.class);
            PinLockActivity pin = Robolectric.buildActivity(PinLockActivity.class, newPin.intent).setup().get();
            // Eight taps run through buttons 1 to 4 twice.
            for (int i = 0; i < 8; i++) {
                pin.findViewById(new int[]{R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4}[i % 4]).performClick();
            }
            // Results travel back by hand, first from the PIN screen to the question screen, then
            // from the question screen to the viewer, so the viewer's move to the vault can go on.
            sq.onActivityResult(newPin.requestCode, shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());
            v.onActivityResult(question.requestCode, shadowOf(sq).getResultCode(), shadowOf(sq).getResultIntent());
        }
        Host.settle();
        // The second call finds the PIN stored and skips the whole setup.
        v.onBackPressed();
    }

    private static PrivateFullImageViewActivity vaultViewer() {
        MainActivity a = start();
        hideToVault(a, "IMG_0002.jpg");
        hideToVault(a, "beach.jpg");
        drawer(a, "Secure Vault");
        RecyclerView list = HidePhotoListFragment.instance.recyclerView;
        // The vault list shows beach before IMG_0002, the reverse of the order they were hidden.
        assertEquals(List.of("beach.jpg", "IMG_0002.jpg"), names(list));
        tapCell(list, "beach.jpg");
        // Opening beach from the vault list must start the vault's own full-screen viewer.
        return follow(a, PrivateFullImageViewActivity.class);
    }

    @Test
    public void vaultViewerShowsTheHiddenPhoto() {
        PrivateFullImageViewActivity v = vaultViewer();
        assertEquals("beach", v.toolbar.getTitle().toString());
        swipeAndToggleBars(v, "IMG_0002");
    }

    @Test
    public void vaultSlideshowAdvancesAtTheDefaultDuration() {
        PrivateFullImageViewActivity v = vaultViewer();
        v.slideshowLayout.performClick();
        // In the vault, the slideshow control starts a separate SlideshowActivity rather than
        // paging the viewer itself.
        SlideshowActivity show = follow(v, SlideshowActivity.class);
        assertEquals(2, show.slider.c.getCount());
        assertEquals(0, show.slider.b_3.getCurrentItem());
        // The page must still be 0 at 2900 ms and have moved by 3100 ms, which brackets the
        // three-second default.
        idle(2900);
        assertEquals(0, show.slider.b_3.getCurrentItem());
        idle(200);
        assertEquals(1, show.slider.b_3.getCurrentItem());
    }
}
