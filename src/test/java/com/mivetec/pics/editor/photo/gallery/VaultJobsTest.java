/*
 * Exercises the private vault: hiding from the main selection, the photo viewer and the video
 * album, listing and opening hidden files, unhiding, and setting, changing and recovering the PIN.
 * Helpers chain screens the way the system would. follow builds whatever activity was started
 * last, and back hands a finished activity's result to its caller. setLock composes these into
 * question, answer and the PIN entered twice. Each test checks the moments store read through
 * MediaUtils for the PIN, question, answer and the original path of each hidden file.
 */
package com.mivetec.pics.editor.photo.gallery;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mivetec.pics.editor.photo.gallery.activity.ChangePasswordActivity;
import com.mivetec.pics.editor.photo.gallery.activity.FullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;
import com.mivetec.pics.editor.photo.gallery.activity.SettingActivity;
import com.mivetec.pics.editor.photo.gallery.activity.VideoViewActivity;
import com.mivetec.pics.editor.photo.gallery.securityquestion.ForgotPassword;
import com.mivetec.pics.editor.photo.gallery.securityquestion.PinLockActivity;
import com.mivetec.pics.editor.photo.gallery.securityquestion.PrivateFullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.securityquestion.PrivateVaultActivity;
import com.mivetec.pics.editor.photo.gallery.securityquestion.SecurityQuestion;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;
import com.mivetec.pics.editor.photo.gallery.services.VideoDataService;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import host.Host;
import unnamed.GalleryFragment;
import unnamed.HidePhotoListFragment;
import unnamed.MediaItem;
import unnamed.MediaUtils;
import unnamed.PhotoGalleryAdapter;
import unnamed.SelectionState;
import unnamed.VaultFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VaultJobsTest {

    private static MainActivity start() {
        MainActivity a = Host.start();
        return a;
    }

    /** Builds the activity the caller started last, as the system would. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Peeking lets the type be checked before the intent is consumed; getNextStartedActivity
        // then removes it, so the next follow sees the following start.
        Intent i = shadowOf(from).peekNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** Hands the finished callee's result back to its caller. */
    private static void back(Activity caller, Activity callee) {
        assertTrue(callee.isFinishing());
        // The callee's own intent stands in as the request, and its result code and data are
        // returned to the caller.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void keys(PinLockActivity pin, String digits) {
        for (char c : digits.toCharArray()) {
            // Each character is turned into the button id "btn_" plus that character; a character
            // with no such button fails the test.
            pin.findViewById(pin.getResources().getIdentifier("btn_" + c, "id", pin.getPackageName())).performClick();
        }
        // A single idle after all the keys runs whatever the PIN screen posted in response.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SecurityQuestion answer(SecurityQuestion q, String answer) {
        // Position 1 is expected to be the first-pet question that the set-lock test reads back.
        q.spinner1.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        q.edt_answer.setText(answer);
        q.btn_submit.performClick();
        return q;
    }

    private static String moments(String key) {
        return MediaUtils.getMomentsString(Host.app(), key);
    }

    private static boolean clickText(View view, String text) {
        // contentEquals compares the text as a CharSequence, so styled text matches without
        // converting it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // A click with no listener returns false and the search continues, so the first match
            // that handles the click wins.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static int rows(File file) {
        try (Cursor c = Host.app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, "_data=?", new String[]{file.getPath()}, null)) {
            // The query matches the _data column against the file's exact path; a null cursor
            // counts as zero rows.
            return c == null ? 0 : c.getCount();
        }
    }

    /** Long-presses a photo of the Photos tab, which starts the main selection. */
    private static MediaItem pressPhoto(MainActivity a, String name) {
        a.tabLayout.getTabAt(0).select();
        Host.settle();
        PhotoGalleryAdapter adapter = GalleryFragment.gridAdapter;
        RecyclerView list = ((GalleryFragment) a.photosFragment).recyclerView;
        // items mixes MediaItems with other entries, so each is type-checked before its path's
        // ending is compared.
        for (int i = 0; i < adapter.items.size(); i++) {
            Object item = adapter.items.get(i);
            if (item instanceof MediaItem && ((MediaItem) item).path.endsWith(name)) {
                // The cell is found by adapter position, not by child index, because the two
                // differ once the list has scrolled or recycled.
                assertTrue(cell(list, i).findViewById(R.id.main_layout).performLongClick());
                return (MediaItem) item;
            }
        }
        throw new AssertionError(name + " not shown");
    }

    private static View cell(RecyclerView list, int position) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached children are searched, so a position that is out of view fails.
            if (list.getChildAdapterPosition(list.getChildAt(i)) == position) return list.getChildAt(i);
        }
        throw new AssertionError("no cell " + position);
    }

    /** The cell of a list that shows the text ("" for the first cell). */
    private static View withText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // An empty text matches the first attached child.
            if (text.isEmpty() || Host.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no cell " + text);
    }

    private static void popup(View anchor, int item) {
        anchor.performClick();
        // The anchor's click opens a popup; the latest shadowed popup then runs the item by id and
        // must report it handled.
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0));
    }

    private static void yes() {
        // The latest alert's positive button is pressed as the confirmation, then the looper is
        // idled.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String hidden(String name) {
        // hiddenFolderPath ends in a slash, as @Before sets it, so the file name is appended
        // directly.
        return SelectionState.hiddenFolderPath + name;
    }

    @Before
    public void freshFlags() {
        // static state outlives a test in this JVM; these are the values a fresh process starts with
        SelectionState.hiddenFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.Secure/";
        SelectionState.refreshReady = false;
        SelectionState.selectedItems = new ArrayList<>();
        LoadDataService.loadComplete = false;
        VideoDataService.loaded = false;
    }

    /** Sets the lock from the vault icon: question, answer, PIN twice. Returns the vault. */
    private static PrivateVaultActivity setLock(MainActivity a, String pinCode, String answerText) {
        a.findViewById(R.id.PVM).performClick();
        PrivateVaultActivity vault = follow(a, PrivateVaultActivity.class);
        // The "Set lock" entry is searched for inside the vault's container.
        assertTrue(clickText(vault.container, "Set lock"));
        SecurityQuestion q = answer(follow(vault, SecurityQuestion.class), answerText);
        PinLockActivity pin = follow(q, PinLockActivity.class);
        // The PIN is keyed twice: once as the new PIN and once as its confirmation.
        keys(pin, pinCode);
        keys(pin, pinCode);
        // Results return from the innermost screen first: the PIN screen to the question, then the
        // question to the vault.
        back(q, pin);
        back(vault, q);
        return vault;
    }

    /** Hides a photo through the main selection once the lock is set. */
    private static File hide(MainActivity a, String name) {
        MediaItem item = pressPhoto(a, name);
        // With the lock already set, moving to secure needs no confirming dialog, unlike the first
        // hide test.
        popup(a.menuButton, R.id.menu_moveto_secure);
        Host.settle();
        // The returned File names the original location, which is empty after the move.
        return new File(item.path);
    }

    private static RecyclerView vaultList(View root) {
        return (RecyclerView) root.findViewById(R.id.recyclerView_displayhidephotos);
    }

    /** Settings' change password, as the drawer opens it. */
    private static PinLockActivity changePassword(MainActivity a) {
        assertTrue(clickText(a.navigationView, "Settings"));
        SettingActivity settings = follow(a, SettingActivity.class);
        settings.changePassword.performClick();
        return follow(settings, PinLockActivity.class);
    }

    @Test
    public void j16HideFromMainSelectionAsksForTheLockThenMoves() {
        MainActivity a = start();
        File photo = Host.external("DCIM/Camera/IMG_0001.jpg");
        pressPhoto(a, "IMG_0001.jpg");
        popup(a.menuButton, R.id.menu_moveto_secure);
        // With no lock set, confirming the dialog starts the security question screen for a
        // result.
        yes();
        // A start for a result in a new task gets a cancelled result at once.
        assertEquals(0, shadowOf(a).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        SecurityQuestion q = answer(follow(a, SecurityQuestion.class), "Rex");
        PinLockActivity pin = follow(q, PinLockActivity.class);
        keys(pin, "1234");
        keys(pin, "1234");
        back(q, pin);
        // The question's result goes to MainActivity, which then completes the pending move.
        back(a, q);
        Host.settle();

        assertFalse(photo.exists());
        assertTrue(new File(hidden("IMG_0001.jpg")).exists());
        // Zero rows means the photo's media store entry went away along with the file.
        assertEquals(0, rows(photo));
        // The record maps the file name to its original path; the whole record is the failure
        // message.
        assertTrue(moments("actualphotopathist"), moments("actualphotopathist").contains("\"IMG_0001.jpg\":\"" + photo.getPath() + "\""));
        // No grid entry may still point at the old path.
        for (Object item : GalleryFragment.gridAdapter.items) {
            assertFalse(item instanceof MediaItem && ((MediaItem) item).path.equals(photo.getPath()));
        }
    }

    @Test
    public void j16HideFromThePhotoViewer() {
        MainActivity a = start();
        setLock(a, "1234", "Rex");
        MediaItem item = pressPhoto(a, "IMG_0003.png");
        // pressPhoto is used here only to locate the item. Its long press starts a selection,
        // which is cleared so the next tap opens the viewer.
        a.clearSelection();
        RecyclerView list = ((GalleryFragment) a.photosFragment).recyclerView;
        // indexOf gives the item's adapter position, and the cell at that position is tapped.
        cell(list, GalleryFragment.gridAdapter.items.indexOf(item)).findViewById(R.id.main_layout).performClick();
        FullImageViewActivity viewer = follow(a, FullImageViewActivity.class);
        // The viewer's toolbar action hides the shown photo directly, because the lock is already
        // set.
        assertTrue(viewer.toolbar.getMenu().performIdentifierAction(R.id.menu_moveto_secure, 0));
        Host.settle();

        File photo = new File(item.path);
        assertFalse(photo.exists());
        assertTrue(new File(hidden("IMG_0003.png")).exists());
        assertEquals(0, rows(photo));
        assertTrue(moments("actualphotopathist").contains("\"IMG_0003.png\":\"" + photo.getPath() + "\""));
        // allImages must no longer hold the hidden item.
        assertFalse(LoadDataService.allImages.contains(item));
    }

    @Test
    public void j16HideFromTheVideoAlbum() {
        MainActivity a = start();
        setLock(a, "1234", "Rex");
        // Tab 2 is the videos tab, where the Movies folder row is tapped.
        a.tabLayout.getTabAt(2).select();
        Host.settle();
        withText(a.videoListFragment.recyclerView, "Movies").performClick();
        VideoViewActivity album = follow(a, VideoViewActivity.class);
        Host.settle();
        File clip = Host.external("Movies/clip.mp4");
        // The first attached cell is the clip; the long press starts the album's selection.
        assertTrue(withText(album.recyclerView, "").performLongClick());
        popup(album.menuIcon, R.id.menu_moveto_secure);
        Host.settle();

        assertFalse(clip.exists());
        assertTrue(new File(hidden("clip.mp4")).exists());
        try (Cursor c = Host.app().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // The placed clip is gone from the video store, so the query returns no rows.
            assertEquals(0, c.getCount());
        }
        assertTrue(moments("actualphotopathist").contains("\"clip.mp4\":\"" + clip.getPath() + "\""));
    }

    @Test
    public void j17DrawerVaultListsHiddenFilesAndTapOpensTheViewer() {
        MainActivity a = start();
        setLock(a, "1234", "Rex");
        hide(a, "IMG_0002.jpg");
        // The drawer entry is matched by the secure vault title string.
        assertTrue(clickText(a.navigationView, a.getString(R.string.title_secure_vault)));
        Host.settle();
        Fragment shown = a.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof HidePhotoListFragment);
        RecyclerView list = vaultList(shown.getView());
        // Exactly one hidden file is expected after one hide.
        assertEquals(1, list.getAdapter().getItemCount());
        cell(list, 0).findViewById(R.id.img_hidephotos).performClick();
        Intent open = shadowOf(a).peekNextStartedActivity();
        // The viewer is expected to open at position 0 of the hidden list.
        assertEquals(0, open.getIntExtra("position", -1));
        PrivateFullImageViewActivity viewer = follow(a, PrivateFullImageViewActivity.class);
        assertEquals(hidden("IMG_0002.jpg"), PrivateFullImageViewActivity.photoList.get(viewer.viewPager.getCurrentItem()).path);
    }

    @Test
    public void backingOutOfCropInTheVaultViewerKeepsThePhotoShown() {
        MainActivity a = start();
        setLock(a, "1234", "Rex");
        hide(a, "IMG_0002.jpg");
        assertTrue(clickText(a.navigationView, a.getString(R.string.title_secure_vault)));
        Host.settle();
        cell(vaultList(a.getSupportFragmentManager().findFragmentById(R.id.container).getView()), 0).findViewById(R.id.img_hidephotos).performClick();
        PrivateFullImageViewActivity viewer = follow(a, PrivateFullImageViewActivity.class);
        // The crop layout starts UCropActivity for a result, which is taken here and built.
        viewer.cropLayout.performClick();
        Intent started = shadowOf(viewer).getNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, started).setup().get();
        // Backing out of crop is expected to give RESULT_CANCELED, which is delivered to the
        // viewer as the system would.
        crop.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        shadowOf(viewer).receiveResult(started, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The viewer must stay open with its one photo still the current page.
        assertFalse(viewer.isFinishing());
        assertEquals(1, PrivateFullImageViewActivity.photoList.size());
        assertEquals(hidden("IMG_0002.jpg"), PrivateFullImageViewActivity.photoList.get(viewer.viewPager.getCurrentItem()).path);
    }

    @Test
    public void j18UnhideFromThePrivateVaultReturnsTheFileToItsFolderAndLists() {
        MainActivity a = start();
        PrivateVaultActivity vault = setLock(a, "1234", "Rex");
        File photo = hide(a, "IMG_0001.jpg");
        // Leaving and reopening the vault builds a new list that includes the photo hidden in the
        // meantime.
        vault.onBackPressed();
        a.findViewById(R.id.PVM).performClick();
        vault = follow(a, PrivateVaultActivity.class);
        Host.settle();
        RecyclerView list = vaultList(vault.container);
        assertEquals(1, list.getAdapter().getItemCount());
        // A long press starts selection and shows layoutSelect with the unhide action.
        assertTrue(cell(list, 0).findViewById(R.id.img_hidephotos).performLongClick());
        assertEquals(View.VISIBLE, vault.layoutSelect.getVisibility());
        vault.imgUnhide.performClick();
        Host.settle();
        assertTrue(photo.exists());
        assertFalse(new File(hidden("IMG_0001.jpg")).exists());
        // The unhidden file is expected to be back in the media store and in allImages, with the
        // vault list emptied.
        assertEquals(1, rows(photo));
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(LoadDataService.allImages.stream().anyMatch(m -> m.path.equals(photo.getPath())));
    }

    @Test
    public void j18UnhideFromTheDrawerVault() {
        MainActivity a = start();
        setLock(a, "1234", "Rex");
        File photo = hide(a, "beach.jpg");
        assertTrue(clickText(a.navigationView, a.getString(R.string.title_secure_vault)));
        Host.settle();
        HidePhotoListFragment f = (HidePhotoListFragment) a.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = vaultList(f.getView());
        assertTrue(cell(list, 0).findViewById(R.id.img_hidephotos).performLongClick());
        // One long press is expected to show "1 item" as the selection count.
        assertEquals("1 item", f.selectedCountText.getText().toString());
        f.unhideImage.performClick();
        Host.settle();
        assertTrue(photo.exists());
        assertEquals(1, rows(photo));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void unhideReturnsAPhotoOfAnEarlierHideToItsOwnFolder() {
        MainActivity a = start();
        setLock(a, "1234", "Rex");
        File first = hide(a, "IMG_0001.jpg");
        // a second hide keeps the first one's record
        hide(a, "hill.jpg");
        // Both hides must keep their own records, so the first photo's original path is still
        // known.
        assertTrue(moments("actualphotopathist").contains("\"IMG_0001.jpg\":\"" + first.getPath() + "\""));
        assertTrue(clickText(a.navigationView, a.getString(R.string.title_secure_vault)));
        Host.settle();
        RecyclerView list = vaultList(a.getSupportFragmentManager().findFragmentById(R.id.container).getView());
        // The probe carries only the hidden path; indexOf finds its row only if the list's
        // MediaItem equality matches on that path.
        MediaItem probe = new MediaItem();
        probe.path = hidden("IMG_0001.jpg");
        cell(list, HidePhotoListFragment.instance.items.indexOf(probe)).findViewById(R.id.img_hidephotos).performClick();
        PrivateFullImageViewActivity viewer = follow(a, PrivateFullImageViewActivity.class);
        // In the private viewer the secure menu item reads "Unhide" and moves the file back.
        assertEquals("Unhide", viewer.toolbar.getMenu().findItem(R.id.menu_moveto_secure).getTitle().toString());
        assertTrue(viewer.toolbar.getMenu().performIdentifierAction(R.id.menu_moveto_secure, 0));
        Host.settle();

        assertTrue(first.exists());
        // The photo must return to DCIM/Camera, where it came from, not to the DCIM root.
        assertFalse(Host.external("DCIM/IMG_0001.jpg").exists());
        assertFalse(new File(hidden("IMG_0001.jpg")).exists());
        assertEquals(1, rows(first));
    }

    @Test
    public void j19SetPinAndQuestionFromTheVault() {
        MainActivity a = start();
        a.findViewById(R.id.PVM).performClick();
        PrivateVaultActivity vault = follow(a, PrivateVaultActivity.class);
        assertTrue(clickText(vault.container, "Set lock"));
        SecurityQuestion q = answer(follow(vault, SecurityQuestion.class), "Rex");
        PinLockActivity pin = follow(q, PinLockActivity.class);
        keys(pin, "1234");
        // After the first entry, the screen asks for confirmation.
        assertEquals("Confirm new password", pin.txt_title.getText().toString());
        // A mismatched confirmation shows a toast and saves no PIN, so the store still returns
        // null.
        keys(pin, "1243");
        assertEquals("Enter correct password", ShadowToast.getTextOfLatestToast());
        assertEquals(null, moments("passwordpin"));
        // Entering the first PIN again completes the set and saves the PIN, question and answer
        // together.
        keys(pin, "1234");
        assertEquals("1234", moments("passwordpin"));
        assertEquals("What is the name of your first pet?", moments("securityquestion"));
        assertEquals("Rex", moments("securityanswer"));
        back(q, pin);
        back(vault, q);
        // Once both results are back, the vault shows VaultFragment.
        assertTrue(vault.getSupportFragmentManager().findFragmentById(R.id.container) instanceof VaultFragment);
    }

    @Test
    public void j20ChangePinChecksTheOldOneFirst() {
        MainActivity a = start();
        setLock(a, "1234", "Rex");
        PinLockActivity pin = changePassword(a);
        // With a PIN set, the change path asks for the old one first.
        assertEquals("Enter your old password", pin.txt_title.getText().toString());
        keys(pin, "9999");
        // A wrong old PIN shows a toast and stays on the same step.
        assertEquals("Please Enter Corrent Password", ShadowToast.getTextOfLatestToast());
        assertEquals("Enter your old password", pin.txt_title.getText().toString());
        keys(pin, "1234");
        assertEquals("Set a new password", pin.txt_title.getText().toString());
        keys(pin, "5678");
        keys(pin, "5678");
        assertEquals("5678", moments("passwordpin"));
        assertTrue(pin.isFinishing());
    }

    @Test
    public void j21RecoverPinByTheSecurityAnswer() {
        MainActivity a = start();
        setLock(a, "1234", "Rex");
        PinLockActivity pin = changePassword(a);
        pin.txt_forgotpassword.performClick();
        ChangePasswordActivity recover = follow(pin, ChangePasswordActivity.class);
        assertEquals("What is the name of your first pet?", recover.questionEdit.getText().toString());
        // "rEX" differs from the saved "Rex" only in case, and the test expects it to be accepted.
        recover.answerEdit.setText("rEX");
        recover.submitButton.performClick();
        PinLockActivity newPin = follow(recover, PinLockActivity.class);
        // A correct answer opens a PIN screen directly at the new-password step.
        assertEquals("Set a new password", newPin.txt_title.getText().toString());
        keys(newPin, "4321");
        keys(newPin, "4321");
        assertEquals("4321", moments("passwordpin"));
    }

    @Test
    public void wrongSecurityAnswerIsRefused() {
        MainActivity a = start();
        a.findViewById(R.id.PVM).performClick();
        PrivateVaultActivity vault = follow(a, PrivateVaultActivity.class);
        assertTrue(clickText(vault.container, "Set lock"));
        SecurityQuestion q = answer(follow(vault, SecurityQuestion.class), "Rex");
        PinLockActivity pin = follow(q, PinLockActivity.class);
        // Forgot password on the set-lock PIN screen opens ForgotPassword, where the answer is
        // checked against the one just chosen.
        pin.txt_forgotpassword.performClick();
        ForgotPassword forgot = follow(pin, ForgotPassword.class);
        forgot.edt_answer.setText("Max");
        forgot.btn_submit.performClick();
        assertEquals("Enter correct answer", ShadowToast.getTextOfLatestToast());
        // A wrong answer starts nothing and leaves the screen open.
        assertEquals(null, shadowOf(forgot).getNextStartedActivity());
        assertFalse(forgot.isFinishing());
    }
}
