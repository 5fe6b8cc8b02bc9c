/*
 * Checks the settings screen, the rate entries and the storage permission flow. start resets the
 * data-service flags, places media, grants storage and builds MainActivity. settings taps the
 * drawer and builds SettingActivity from the intent that tap started. pickDuration drives the
 * duration dialog, and asked reads the permission request the activity launched. The permission
 * tests skip the grant and deliver results straight to the "permission-request" fragment, so they
 * fetch that fragment before its result arrives.
 */
package com.mivetec.pics.editor.photo.gallery;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import com.mivetec.pics.editor.photo.gallery.activity.AboutUsActivity;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;
import com.mivetec.pics.editor.photo.gallery.activity.SettingActivity;
import com.mivetec.pics.editor.photo.gallery.securityquestion.PinLockActivity;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;
import com.mivetec.pics.editor.photo.gallery.services.VideoDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import host.Host;

import static host.Host.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Order matters: it is compared with the request's names and lines up with the two-entry
     * result arrays.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static MainActivity start() {
        fresh();
        Host.grantStorage();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        return a;
    }

    /** Media placed; the data services' flags stay set from an earlier test. */
    private static void fresh() {
        // The flags are reset before media is placed, so the next MainActivity starts a load
        // instead of reusing an earlier test's state.
        LoadDataService.loadComplete = false;
        VideoDataService.loaded = false;
        Host.placeMedia();
    }

    /** Left drawer item, as tapped. */
    private static void drawer(MainActivity a, String title) {
        View item = find(a.navigationView, title);
        assertNotNull(title, item);
        item.performClick();
        // Idling runs the click's posted work before the test reads started intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SettingActivity settings(MainActivity a) {
        drawer(a, "Settings");
        Intent i = shadowOf(a).getNextStartedActivity();
        // Asserting the component first turns a wrong drawer target into a clear failure rather
        // than a build error.
        assertEquals(SettingActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, i).setup().get();
    }

    private static String slideTime(SettingActivity s) {
        // Mode 0 is MODE_PRIVATE; the null default tells a value that was never saved apart from
        // any saved string.
        return s.getSharedPreferences("ConnectPreferences", 0).getString("SlideTime", null);
    }

    private static Dialog pickDuration(SettingActivity s, int position) {
        s.changeDuration.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup layout = (ViewGroup) d.findViewById(android.R.id.content);
        Spinner spinner = find(layout, Spinner.class);
        // A negative position leaves the spinner on whatever the dialog preselected, which the
        // reopen check relies on.
        if (position >= 0) spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The first Button found in the content view is pressed as OK, and idling lets its handler
        // save and dismiss.
        find(layout, Button.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    /** The permissions of the system's permission request the activity started last. */
    private static List<String> asked(MainActivity a) {
        Intent asked = shadowOf(a).getNextStartedActivity();
        // The action and extra names are the platform's own permission-request intent, so the
        // asked names are read straight from it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
        return List.of(asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
    }

    @Test
    public void settingsShowsTheSaveFolderAndSavesTheSlideDuration() {
        SettingActivity s = settings(start());
        // The save folder is expected to be Gallery at the root of external storage.
        assertEquals(Host.external("Gallery").getAbsolutePath(), s.pathText.getText().toString());

        // Spinner position 6 is expected to save "7" under SlideTime and close the dialog.
        Dialog d = pickDuration(s, 6);
        assertFalse(d.isShowing());
        assertEquals("7", slideTime(s));
        // Reopened, the dialog preselects the saved value; OK without a change keeps it.
        pickDuration(s, -1);
        assertEquals("7", slideTime(s));
    }

    @Test
    public void settingsAboutShowsTheVersionAndChangePasswordOpensThePinScreen() {
        SettingActivity s = settings(start());
        s.aboutUs.performClick();
        Intent i = shadowOf(s).getNextStartedActivity();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, i).setup().get();
        assertEquals("(1.0)", about.versionText.getText().toString());

        s.changePassword.performClick();
        i = shadowOf(s).getNextStartedActivity();
        assertEquals(PinLockActivity.class.getName(), i.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(PinLockActivity.class, i).setup().get());
    }

    @Test
    public void settingsSharesTheAppAndOpensThePrivacyPolicy() {
        SettingActivity s = settings(start());
        s.shareUs.performClick();
        Intent chooser = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // EXTRA_TEXT must end in a store details link for this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + s.getPackageName()));

        s.privacyPolicy.performClick();
        Intent view = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(s.getString(R.string.privacy_policy_url), view.getDataString());
    }

    @Test
    public void rateSendsTheMarketIntentFromTheDrawerAndTheSettings() {
        MainActivity a = start();
        drawer(a, "Rate us");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // The drawer's rate entry is expected to open the market scheme for this package.
        assertEquals("market://details?id=" + a.getPackageName(), i.getDataString());

        SettingActivity s = settings(a);
        s.rateUs.performClick();
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(s).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateWithoutAStoreAppSaysSo() {
        MainActivity a = start();
        SettingActivity s = settings(a);
        // checkActivities(true) makes Robolectric fail any start that no installed activity
        // resolves, so the market intent finds no handler.
        shadowOf(Host.app()).checkActivities(true);
        drawer(a, "Rate us");
        assertEquals("Unable to find market app", ShadowToast.getTextOfLatestToast());
        // Resetting ensures the settings check cannot pass on the drawer's earlier toast.
        ShadowToast.reset();
        s.rateUs.performClick();
        assertEquals("Unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutPermissionAllowAsksAndAGrantFillsTheTabs() {
        fresh();
        // Without grantStorage, the start is expected to show the permission frame with its Allow
        // button.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        assertEquals(View.VISIBLE, a.permissionFrame.getVisibility());
        assertTrue(Host.screenTexts(a.permissionFrame).contains("Allow"));

        a.findViewById(R.id.btnAllow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The request fragment is looked up by tag now, because the result is delivered to it
        // directly.
        android.app.Fragment request = a.getFragmentManager().findFragmentByTag("permission-request");
        assertEquals(List.of(STORAGE), asked(a));

        // Storage is granted before the result, so checks made after it see the grant.
        Host.grantStorage();
        request.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        List<String> services = new ArrayList<>();
        for (Intent i : shadowOf(Host.app()).getAllStartedServices()) services.add(i.getComponent().getClassName());
        // The grant is expected to start exactly these two services, in this order.
        assertEquals(List.of(LoadDataService.class.getName(), VideoDataService.class.getName()), services);
        Host.settle();
        // The first activity finishes; the intent it started builds a second MainActivity, which
        // hides the frame and lists the albums.
        assertTrue(a.isFinishing());
        Intent next = shadowOf(Host.app()).getNextStartedActivity();
        MainActivity b = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Host.settle();
        assertEquals(View.GONE, b.permissionFrame.getVisibility());
        assertTrue(Host.texts(b.albumsFragment.getView()).containsAll(List.of("Camera", "Trips", "Movies")));
    }

    @Test
    public void aDeniedRequestAsksAgainAndABlockedOneSaysSo() {
        fresh();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        a.findViewById(R.id.btnAllow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Fragment first = a.getFragmentManager().findFragmentByTag("permission-request");
        assertEquals(List.of(STORAGE), asked(a));
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // With the rationale flag set, the denial counts as one the user may reconsider, so a new
        // request fragment asks again.
        for (String p : STORAGE) shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        first.onRequestPermissionsResult(1, STORAGE, denied);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Fragment again = a.getFragmentManager().findFragmentByTag("permission-request");
        assertNotSame(first, again);
        assertEquals(List.of(STORAGE), asked(a));

        // With the rationale cleared, the same denial is treated as blocked: the toast shows
        // "blobk" and the frame stays visible.
        for (String p : STORAGE) shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(p, false);
        again.onRequestPermissionsResult(1, STORAGE, denied);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("blobk", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.permissionFrame.getVisibility());
    }
}
