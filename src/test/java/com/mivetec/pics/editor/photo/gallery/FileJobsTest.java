/*
 * Robolectric tests that drive the gallery's file jobs through real views: share, delete, rename,
 * copy or move into an album, and crop. They then check the files on external storage, the media
 * provider's rows and the static lists the screens read. Every test starts the app through
 * Host.start and reaches a screen by clicking tiles. When a screen launches another activity, the
 * test builds that activity from the captured intent and, where the caller must react, hands the
 * result back with receiveResult. State shared between screens sits in static fields of the data
 * services and SelectionState, which are reset before each test.
 */
package com.mivetec.pics.editor.photo.gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mivetec.pics.editor.photo.gallery.activity.FullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.GalleryViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.ImageCopyPasteActivity;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;
import com.mivetec.pics.editor.photo.gallery.activity.VideoFullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.VideoViewActivity;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;
import com.mivetec.pics.editor.photo.gallery.services.MomentDataService;
import com.mivetec.pics.editor.photo.gallery.services.VideoDataService;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import host.Host;
import unnamed.AlbumFragment;
import unnamed.Category;
import unnamed.GalleryFragment;
import unnamed.MediaItem;
import unnamed.PhotoGalleryAdapter;
import unnamed.SelectionState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9 share, J10 delete, J11 rename, J12 copy/move to an album, J13 crop. */
@RunWith(RobolectricTestRunner.class)
public class FileJobsTest {
    /**
     * Set by startOnPhotos, openAlbum or a direct Host.start; the helpers that read started
     * activities or hand results back use it, so a test must start the app before calling them.
     */
    private MainActivity main;

    /**
     * Runs before each test because static fields keep their values across tests in the same JVM,
     * so a true flag or a leftover selection from one test would carry into the next.
     */
    @Before
    public void resetStatics() throws Exception {
        // The data services' flags outlive a test.
        LoadDataService.loadComplete = false;
        VideoDataService.loaded = false;
        MomentDataService.isMomentsReady = false;
        SelectionState.reloadRequired = false;
        SelectionState.selectionMode = false;
        // A fresh list rather than clear(), so nothing selected earlier remains and no list an
        // earlier test's objects still point at is changed.
        SelectionState.selectedItems = new ArrayList<>();
        SelectionState.isCopy = false;
        SelectionState.isMove = false;
    }

    /** Starts the app and shows the Photos tab. */
    private void startOnPhotos() {
        main = Host.start();
        // Tab 0 is the Photos tab; the tile lookups that follow read the grid this tab shows, so
        // settle runs before any of them.
        main.tabLayout.getTabAt(0).select();
        Host.settle();
    }

    /** Starts the app (on the Albums tab) and taps the named album. */
    private Intent openAlbum(String name) {
        main = Host.start();
        // The tap starts the album screen through main; getNextStartedActivity removes that intent
        // from the queue, so each launch can be read once.
        albumTile(name).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The Albums tab's tile of the named album. */
    private View albumTile(String name) {
        // Entry i of the adapter's list is matched to child i of the RecyclerView, which holds
        // only while every tile is attached. For example, if Trips is entry 1, child 1 is
        // returned.
        ArrayList<Category> albums = AlbumFragment.adapter.items;
        for (int i = 0; i < albums.size(); i++) {
            if (name.equals(albums.get(i).name)) {
                return ((RecyclerView) main.albumsFragment.getView().findViewById(R.id.All_folder_recyclerview)).getChildAt(i);
            }
        }
        // Failing with the album name makes a missing album read as a test failure instead of a
        // NullPointerException later.
        throw new AssertionError(name + " not shown");
    }

    /** Taps the named album of the copy/move picker. */
    private void pickAlbum(ImageCopyPasteActivity picker, String name) {
        // Every entry with the name is clicked, not only the first; a name not in the list clicks
        // nothing and throws nothing, unlike albumTile.
        for (int i = 0; i < picker.albums.size(); i++) {
            if (name.equals(picker.albums.get(i).name)) picker.folderRecyclerView.getChildAt(i).performClick();
        }
    }

    /** The tile of the Photos tab that shows the named file. */
    private View tile(String name) {
        // The grid's list mixes MediaItem entries with other objects, so only MediaItems with a
        // path are matched. The "/" prefix stops "IMG_0001.jpg" from matching a file such as
        // "XIMG_0001.jpg". The click target is the main_layout view inside the tile, not the
        // tile's root.
        PhotoGalleryAdapter adapter = GalleryFragment.gridAdapter;
        for (int i = 0; i < adapter.items.size(); i++) {
            Object item = adapter.items.get(i);
            if (item instanceof MediaItem && ((MediaItem) item).path != null && ((MediaItem) item).path.endsWith("/" + name)) {
                return adapter.recyclerView.getChildAt(i).findViewById(R.id.main_layout);
            }
        }
        throw new AssertionError(name + " not shown");
    }

    /**
     * Last path segment of each media entry in the Photos grid, skipping other entries and null
     * paths; duplicates are kept, and the result reflects whatever the static adapter last held.
     */
    private List<String> photoNames() {
        List<String> names = new ArrayList<>();
        for (Object item : GalleryFragment.gridAdapter.items) {
            if (item instanceof MediaItem && ((MediaItem) item).path != null) names.add(new File(((MediaItem) item).path).getName());
        }
        return names;
    }

    /** Opens the viewer by tapping the photo in the Photos tab. */
    private FullImageViewActivity openViewer(String name) {
        startOnPhotos();
        tile(name).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FullImageViewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FullImageViewActivity.class, intent).setup().get();
    }

    /** The _data values of the media provider's image rows. */
    private List<String> imageRows() {
        return rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    /**
     * Reads only the _data column, with no selection and no sort order, so rows come back in the
     * provider's order; try-with-resources closes the cursor.
     */
    private List<String> rows(Uri table) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = Host.app().getContentResolver().query(table, new String[]{"_data"}, null, null, null)) {
            while (c.moveToNext()) rows.add(c.getString(0));
        }
        return rows;
    }

    /** The intent inside the chooser the activity started last. */
    private Intent chosen(Activity activity) {
        // Share actions wrap their intent in a chooser, so the chooser's action is checked and the
        // real intent is taken from its EXTRA_INTENT; reading it consumes that started intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * The long press on the first name enters selection mode and each later tap adds one more, as
     * in select("IMG_0001.jpg", "beach.jpg"). At least one name is needed, since names[0] is read.
     */
    private void select(String... names) {
        tile(names[0]).performLongClick();
        for (int i = 1; i < names.length; i++) tile(names[i]).performClick();
    }

    /**
     * performIdentifierAction returns false when the id is not in the menu or nothing handles it,
     * so the assertion catches a missing or dead menu item.
     */
    private void popupItem(int id) {
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(id, 0));
    }

    /**
     * Same check against the viewer's toolbar menu rather than a popup.
     */
    private void optionsItem(FullImageViewActivity viewer, int id) {
        assertTrue(viewer.toolbar.getMenu().performIdentifierAction(id, 0));
    }

    /** Presses the dialog's positive button; its listener runs from the main looper. */
    private void press(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs everything queued on the main looper, including work the listener posts, so
        // the checks that follow see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result the started activity set back to main, as the system does. */
    private void returnToMain(Intent started, Activity callee) {
        // Passing the intent that started the callee lets main match the result to its original
        // request, as the system does on return.
        shadowOf(main).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        Host.settle();
    }

    @Test
    public void shareFromTheViewerSendsTheFileOnScreen() {
        // The shared Uri uses the app's own authority, and its path must still end with the real
        // file's location on external storage.
        FullImageViewActivity viewer = openViewer("IMG_0002.jpg");
        viewer.shareLayout.performClick();
        Intent send = chosen(viewer);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.mivetec.pics.editor.photo.gallery.provider", uri.getAuthority());
        assertTrue(uri.toString(), uri.getPath().endsWith("/DCIM/Camera/IMG_0002.jpg"));
    }

    @Test
    public void shareFromTheSelectionBarSendsTheSelectedFiles() {
        // Two selected files produce ACTION_SEND_MULTIPLE; the test expects the Uris in the order
        // the files were selected, IMG_0001 first.
        startOnPhotos();
        select("IMG_0001.jpg", "beach.jpg");
        main.shareButton.performClick();
        Intent send = chosen(main);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertTrue(uris.get(0).getPath().endsWith("/DCIM/Camera/IMG_0001.jpg"));
        assertTrue(uris.get(1).getPath().endsWith("/Pictures/Trips/beach.jpg"));
    }

    @Test
    public void deleteFromTheViewerRemovesFileRowAndPageAfterConfirming() {
        FullImageViewActivity viewer = openViewer("IMG_0003.png");
        File file = Host.external("DCIM/Camera/IMG_0003.png");
        // The first tap on delete is cancelled with btnNotNow to show that the confirmation gates
        // the deletion, and the file must still exist afterwards.
        viewer.deleteLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnNotNow).performClick();
        assertTrue(file.exists());
        viewer.deleteLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAllow).performClick();
        assertFalse(file.exists());
        assertFalse(imageRows().contains(file.getPath()));
        // After the deletion, the viewer's static page list holds one fewer photo, four here, and
        // the page that slid into the deleted one's slot is the beach photo.
        assertEquals(4, FullImageViewActivity.imageList.size());
        assertEquals("beach", viewer.toolbar.getTitle().toString()); // the photo now shown
        viewer.onBackPressed();
        // openViewer took the viewer's launch from the plain started list. The same launch is read
        // here from the for-result queue, so the viewer's result on back reaches main and the grid
        // drops the deleted file.
        returnToMain(shadowOf(main).getNextStartedActivityForResult().intent, viewer);
        assertFalse(photoNames().contains("IMG_0003.png"));
    }

    @Test
    public void deleteFromTheSelectionBarRemovesTheSelectedFiles() {
        startOnPhotos();
        select("IMG_0001.jpg", "hill.jpg");
        main.deleteButton.performClick();
        // The selection bar's delete asks for the same btnAllow confirmation; settle then lets the
        // removal and the grid's refresh finish before the checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAllow).performClick();
        Host.settle();
        assertFalse(Host.external("DCIM/Camera/IMG_0001.jpg").exists());
        assertFalse(Host.external("Pictures/Trips/hill.jpg").exists());
        // Two of the provider's image rows are removed along with the files, leaving three.
        assertEquals(3, imageRows().size());
        List<String> names = photoNames();
        assertFalse(names.toString(), names.contains("IMG_0001.jpg") || names.contains("hill.jpg"));
        assertTrue(names.contains("beach.jpg"));
    }

    @Test
    public void renameFromTheViewerRenamesFileAndMediaRow() {
        FullImageViewActivity viewer = openViewer("beach.jpg");
        optionsItem(viewer, R.id.menu_rename);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = dialog.findViewById(R.id.edit1);
        // The rename field is prefilled with the name without its extension. Entering "sea" still
        // yields sea.jpg, so the extension is kept.
        assertEquals("beach", name.getText().toString());
        name.setText("sea");
        press(dialog);
        File renamed = Host.external("Pictures/Trips/sea.jpg");
        assertTrue(renamed.exists());
        assertFalse(Host.external("Pictures/Trips/beach.jpg").exists());
        // The media row is moved to the new path rather than added beside the old one, which the
        // second check confirms.
        assertTrue(imageRows().contains(renamed.getPath()));
        assertFalse(imageRows().contains(Host.external("Pictures/Trips/beach.jpg").getPath()));
        // The viewer's static page list is updated too, so its current page now points at the
        // renamed file.
        assertEquals(renamed.getPath(), FullImageViewActivity.imageList.get(viewer.viewPager.getCurrentItem()).path);
    }

    @Test
    public void renameToTheNameOfAnotherPhotoKeepsBothPhotos() {
        FullImageViewActivity viewer = openViewer("beach.jpg");
        optionsItem(viewer, R.id.menu_rename);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit1)).setText("hill");
        // The name "hill" is already taken in the same folder; the rename must not overwrite
        // hill.jpg, and beach.jpg still exists afterwards.
        press(dialog);
        assertTrue(Host.external("Pictures/Trips/beach.jpg").exists());
        assertTrue(Host.external("Pictures/Trips/hill.jpg").exists());
    }

    @Test
    public void copyFromTheViewerCopiesIntoTheTappedAlbum() {
        FullImageViewActivity viewer = openViewer("IMG_0002.jpg");
        optionsItem(viewer, R.id.menu_copyto);
        // The copy picker is started as a plain activity from the viewer and built here from that
        // intent.
        Intent started = shadowOf(viewer).getNextStartedActivity();
        ImageCopyPasteActivity picker = Robolectric.buildActivity(ImageCopyPasteActivity.class, started).setup().get();
        pickAlbum(picker, "Trips");
        // Tapping an album opens a confirmation whose positive button runs the copy; settle waits
        // for it to finish.
        press(ShadowAlertDialog.getLatestAlertDialog());
        Host.settle();
        File copy = Host.external("Pictures/Trips/IMG_0002.jpg");
        assertTrue(copy.exists());
        assertTrue(Host.external("DCIM/Camera/IMG_0002.jpg").exists());
        assertTrue(imageRows().contains(copy.getPath()));
        assertTrue(picker.isFinishing());
        // The picker finishes and reports isUpdate=true in its result intent.
        assertTrue(shadowOf(picker).getResultIntent().getBooleanExtra("isUpdate", false));
        // back on the viewer, share sends the photo still shown
        shadowOf(viewer).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Handing the picker's result to the viewer must keep the same photo on screen, so the
        // title and the shared path still name the original, not the copy.
        assertEquals("IMG_0002", viewer.toolbar.getTitle().toString());
        viewer.shareLayout.performClick();
        Uri uri = chosen(viewer).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.toString(), uri.getPath().endsWith("/DCIM/Camera/IMG_0002.jpg"));
    }

    @Test
    public void copyOrMoveIntoAnAlbumWhoseFolderIsGoneSaysSo() {
        FullImageViewActivity viewer = openViewer("IMG_0002.jpg");
        // Another app removes the Trips folder after the albums were listed.
        File trips = Host.external("Pictures/Trips");
        // Files are deleted first because File.delete cannot remove a directory that still has
        // entries.
        for (File f : trips.listFiles()) f.delete();
        trips.delete();
        optionsItem(viewer, R.id.menu_copyto);
        ImageCopyPasteActivity picker = Robolectric.buildActivity(ImageCopyPasteActivity.class, shadowOf(viewer).getNextStartedActivity()).setup().get();
        pickAlbum(picker, "Trips");
        press(ShadowAlertDialog.getLatestAlertDialog());
        Host.settle();
        // The picker still lists Trips, but copying into the vanished folder shows copy_failed;
        // the move that follows shows move_failed and leaves the source file in place.
        assertEquals(picker.getString(R.string.copy_failed), ShadowToast.getTextOfLatestToast());
        optionsItem(viewer, R.id.menu_moveto);
        picker = Robolectric.buildActivity(ImageCopyPasteActivity.class, shadowOf(viewer).getNextStartedActivity()).setup().get();
        pickAlbum(picker, "Trips");
        press(ShadowAlertDialog.getLatestAlertDialog());
        Host.settle();
        assertEquals(picker.getString(R.string.move_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(Host.external("DCIM/Camera/IMG_0002.jpg").exists());
    }

    @Test
    public void moveFromTheSelectionMenuIntoANewAlbum() {
        startOnPhotos();
        select("IMG_0001.jpg", "beach.jpg");
        main.menuButton.performClick();
        popupItem(R.id.menu_moveto);
        // From the selection menu the picker is started for a result from main, so this launch is
        // read from the for-result queue.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        ImageCopyPasteActivity picker = Robolectric.buildActivity(ImageCopyPasteActivity.class, started).setup().get();
        picker.createAlbumMenu.performClick();
        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) nameDialog.findViewById(R.id.edit1)).setText("Holiday");
        // The first press names the new album and the second confirms the move; Holiday is created
        // at the root of external storage.
        press(nameDialog);
        press(ShadowAlertDialog.getLatestAlertDialog());
        Host.settle();
        File a = Host.external("Holiday/IMG_0001.jpg"), b = Host.external("Holiday/beach.jpg");
        assertTrue(a.exists() && b.exists());
        assertFalse(Host.external("DCIM/Camera/IMG_0001.jpg").exists());
        assertTrue(imageRows().containsAll(List.of(a.getPath(), b.getPath())));
        // Once main gets the picker's result, the grid lists both moved photos again under their
        // new folder.
        returnToMain(started, picker);
        assertTrue(photoNames().containsAll(List.of("IMG_0001.jpg", "beach.jpg")));
    }

    @Test
    public void newAlbumNamedEmptyAsksAgainAndNamedAsAnExistingFolderFillsIt() {
        FullImageViewActivity viewer = openViewer("IMG_0001.jpg");
        optionsItem(viewer, R.id.menu_copyto);
        ImageCopyPasteActivity picker = Robolectric.buildActivity(ImageCopyPasteActivity.class, shadowOf(viewer).getNextStartedActivity()).setup().get();
        picker.createAlbumMenu.performClick();
        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) nameDialog.findViewById(R.id.edit1)).setText("  ");
        // A name of blanks is refused with the enter_album_name toast; no folder is made and the
        // picker stays open so the user can try again.
        press(nameDialog);
        assertEquals(picker.getString(R.string.enter_album_name), ShadowToast.getTextOfLatestToast());
        assertFalse(Host.external("  ").exists());
        assertFalse(picker.isFinishing());
        // An album name that already exists takes the files into that folder.
        picker.createAlbumMenu.performClick();
        nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) nameDialog.findViewById(R.id.edit1)).setText("Movies");
        press(nameDialog);
        press(ShadowAlertDialog.getLatestAlertDialog());
        Host.settle();
        // Naming the new album "Movies" after an existing folder adds the copied photo to it, and
        // the video already there is kept.
        assertTrue(Host.external("Movies/IMG_0001.jpg").exists() && Host.external("Movies/clip.mp4").exists());
    }

    @Test
    public void cropFromTheViewerAddsTheCroppedImage() {
        FullImageViewActivity viewer = openViewer("IMG_0001.jpg");
        int pages = FullImageViewActivity.imageList.size();
        int page = viewer.viewPager.getCurrentItem();
        // Leaving the crop screen with back adds nothing and stays on the photo.
        viewer.cropLayout.performClick();
        // The crop screen is started for a result, and both attempts read their launch from the
        // for-result queue.
        Intent cancelled = shadowOf(viewer).getNextStartedActivityForResult().intent;
        UCropActivity back = Robolectric.buildActivity(UCropActivity.class, cancelled).setup().get();
        back.onBackPressed();
        // A back press returns a result that changes nothing: same page count, same page, and
        // isUpdated stays false.
        shadowOf(viewer).receiveResult(cancelled, shadowOf(back).getResultCode(), shadowOf(back).getResultIntent());
        assertEquals(pages, FullImageViewActivity.imageList.size());
        assertEquals(page, viewer.viewPager.getCurrentItem());
        assertFalse(viewer.isUpdated);
        viewer.cropLayout.performClick();
        Intent started = shadowOf(viewer).getNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, started).setup().get();
        Button button = null;
        // Each Button among the crop screen's touchable views overwrites the previous one, so the
        // last Button found is the one clicked.
        for (View v : Host.root(crop).getTouchables()) if (v instanceof Button) button = (Button) v;
        button.performClick();
        shadowOf(viewer).receiveResult(started, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // IMG_0003.png was already in the folder, so excluding it leaves only a PNG written by the
        // crop; exactly one must exist and decode as a bitmap.
        File[] pngs = Host.external("DCIM/Camera").listFiles((d, n) -> n.endsWith(".png") && !n.equals("IMG_0003.png"));
        assertEquals(1, pngs.length);
        assertNotNull(android.graphics.BitmapFactory.decodeFile(pngs[0].getPath()));
        // The cropped image adds one page to the viewer and appears in LoadDataService.allImages.
        assertEquals(pages + 1, FullImageViewActivity.imageList.size());
        boolean listed = false;
        for (MediaItem item : LoadDataService.allImages) listed |= item.path.equals(pngs[0].getPath());
        assertTrue(listed);
    }

    @Test
    public void moveFromAnAlbumsSelectionIntoAnotherAlbum() {
        Intent opened = openAlbum("Trips");
        GalleryViewActivity album = Robolectric.buildActivity(GalleryViewActivity.class, opened).setup().get();
        // A long press on the first tile starts selection and a tap on the second adds it,
        // selecting both photos of Trips.
        album.recyclerView.getChildAt(0).performLongClick();
        album.recyclerView.getChildAt(1).performClick();
        album.menuIcon.performClick();
        popupItem(R.id.menu_moveto);
        Intent started = shadowOf(album).getNextStartedActivityForResult().intent;
        ImageCopyPasteActivity picker = Robolectric.buildActivity(ImageCopyPasteActivity.class, started).setup().get();
        pickAlbum(picker, "Camera");
        press(ShadowAlertDialog.getLatestAlertDialog());
        Host.settle();
        assertTrue(Host.external("DCIM/Camera/beach.jpg").exists() && Host.external("DCIM/Camera/hill.jpg").exists());
        // The move leaves the Trips folder in place but empty.
        assertEquals(0, Host.external("Pictures/Trips").list().length);
        assertTrue(imageRows().contains(Host.external("DCIM/Camera/hill.jpg").getPath()));
        shadowOf(album).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // After the picker's result reaches the album screen, its changed flag is set.
        assertTrue(album.changed);
    }

    @Test
    public void deleteFromAVideoAlbumRemovesTheSelectedVideo() {
        Intent opened = openAlbum("Movies");
        VideoViewActivity videos = Robolectric.buildActivity(VideoViewActivity.class, opened).setup().get();
        // Movies holds a single video, so one long press selects all of it.
        videos.recyclerView.getChildAt(0).performLongClick();
        videos.deleteIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAllow).performClick();
        assertFalse(Host.external("Movies/clip.mp4").exists());
        // The static video lists are emptied right away. The provider row is checked only after
        // the main looper idles, because its removal is seen only after queued work runs.
        assertTrue(VideoViewActivity.videos.isEmpty());
        assertTrue(VideoDataService.allVideos.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).isEmpty());
    }

    @Test
    public void albumsTabSelectionSharesAndDeletesWholeAlbums() {
        main = Host.start();
        // A long press on an album tile selects the whole album. Sharing then sends each of its
        // files, two for Trips.
        albumTile("Trips").performLongClick();
        main.shareButton.performClick();
        ArrayList<Uri> uris = chosen(main).getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertTrue(uris.get(0).getPath().contains("/Pictures/Trips/"));
        main.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAllow).performClick();
        Host.settle();
        assertFalse(Host.external("Pictures/Trips/beach.jpg").exists() || Host.external("Pictures/Trips/hill.jpg").exists());
        // Deleting the selected album removes its files and their rows, leaving three image rows,
        // and the album disappears from the Albums tab.
        assertEquals(3, imageRows().size());
        for (Category album : AlbumFragment.adapter.items) assertFalse("Trips".equals(album.name));
    }

    @Test
    public void videoViewerRenamesSharesAndDeletesTheVideo() {
        startOnPhotos();
        tile("clip.mp4").performClick();
        VideoFullImageViewActivity viewer = Robolectric.buildActivity(VideoFullImageViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(viewer.toolbar.getMenu().performIdentifierAction(R.id.menu_rename, 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = dialog.findViewById(R.id.edit1);
        // The video rename behaves like the photo one: the field has no extension, and "trip"
        // becomes trip.mp4.
        assertEquals("clip", name.getText().toString());
        name.setText("trip");
        press(dialog);
        File renamed = Host.external("Movies/trip.mp4");
        assertTrue(renamed.exists());
        // The video table then holds exactly one row, at the new path.
        assertEquals(List.of(renamed.getPath()), rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));

        viewer.shareLayout.performClick();
        Intent send = chosen(viewer);
        assertEquals("video/*", send.getType());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/Movies/trip.mp4"));

        viewer.deleteLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAllow).performClick();
        assertFalse(renamed.exists());
        assertTrue(rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).isEmpty());
        // Deleting the only video removes its file and row, and the viewer finishes.
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void copyIntoTheAlbumThatHoldsTheNameKeepsBothFiles() {
        FullImageViewActivity viewer = openViewer("IMG_0002.jpg");
        optionsItem(viewer, R.id.menu_copyto);
        ImageCopyPasteActivity picker = Robolectric.buildActivity(ImageCopyPasteActivity.class, shadowOf(viewer).getNextStartedActivity()).setup().get();
        pickAlbum(picker, "Camera");
        press(ShadowAlertDialog.getLatestAlertDialog());
        Host.settle();
        // Copying into the folder that already holds IMG_0002.jpg keeps the original and writes
        // one copy whose name is digits followed by the original name; the copy also gets a
        // provider row.
        String[] copies = Host.external("DCIM/Camera").list((d, n) -> n.matches("\\d+IMG_0002\\.jpg"));
        assertEquals(1, copies.length);
        assertTrue(Host.external("DCIM/Camera/IMG_0002.jpg").exists());
        assertTrue(imageRows().contains(Host.external("DCIM/Camera/" + copies[0]).getPath()));
    }

    @Test
    public void copyIntoTheAlbumsTabAlbumThatHoldsThePhotoKeepsBothFiles() {
        startOnPhotos();
        File photo = Host.external("DCIM/Camera/IMG_0002.jpg");
        long length = photo.length();
        select("IMG_0002.jpg");
        main.menuButton.performClick();
        popupItem(R.id.menu_copyto);
        // Once copy is chosen from the selection menu, tapping an Albums tab tile picks the target
        // directly, without the picker screen.
        albumTile("Camera").performClick();
        Host.settle();
        // Both the original and the copy keep the original byte length, so copying into the
        // photo's own folder neither truncates nor overwrites the source.
        assertEquals(length, photo.length());
        String[] copies = Host.external("DCIM/Camera").list((d, n) -> n.matches("\\d+IMG_0002\\.jpg"));
        assertEquals(1, copies.length);
        assertEquals(length, Host.external("DCIM/Camera/" + copies[0]).length());
    }

    @Test
    public void moveIntoAnAlbumsTabAlbumKeepsTheMovedPhotoListed() {
        startOnPhotos();
        select("IMG_0002.jpg");
        main.menuButton.performClick();
        popupItem(R.id.menu_moveto);
        // A move chosen this way also goes straight to the tapped album; the file leaves Camera
        // and gets a row at its new path.
        albumTile("Trips").performClick();
        Host.settle();
        File moved = Host.external("Pictures/Trips/IMG_0002.jpg");
        assertTrue(moved.exists());
        assertFalse(Host.external("DCIM/Camera/IMG_0002.jpg").exists());
        assertTrue(imageRows().contains(moved.getPath()));
    }

    @Test
    public void copyFromAVideoAlbumsSelectionIntoAPhotoAlbum() {
        Intent opened = openAlbum("Movies");
        VideoViewActivity videos = Robolectric.buildActivity(VideoViewActivity.class, opened).setup().get();
        videos.recyclerView.getChildAt(0).performLongClick();
        videos.menuIcon.performClick();
        popupItem(R.id.menu_copyto);
        ImageCopyPasteActivity picker = Robolectric.buildActivity(ImageCopyPasteActivity.class, shadowOf(videos).getNextStartedActivity()).setup().get();
        pickAlbum(picker, "Camera");
        press(ShadowAlertDialog.getLatestAlertDialog());
        Host.settle();
        // A video can be copied into a photo album: the copy is written to Camera, the source
        // stays in Movies, and the copy gets a row in the video table.
        File copy = Host.external("DCIM/Camera/clip.mp4");
        assertTrue(copy.exists() && Host.external("Movies/clip.mp4").exists());
        assertTrue(rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).contains(copy.getPath()));
    }
}
