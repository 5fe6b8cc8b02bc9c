/*
 * Runs the gallery's main screen, which has three parts: a three-page pager of photos, albums and
 * videos; a left navigation drawer that swaps sub-screens into a fragment container; and a right
 * drawer whose panels set the filter, sort and grid options. onCreate reads the options from
 * MediaUtils preferences. The click handlers change them, write them back and push them to the
 * matching fragment through loadPreferences or reloadSortedData. Selection state lives in the
 * static SelectionState and in static adapter fields; this class shows the selection bar, clears
 * it on tab, page and drawer changes, and moves selected files into a hidden folder on a
 * background task. With storage permission, onCreate starts the data services and wires listeners
 * at once; without it, PermissionFragment is shown and onResult does that work after a grant.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.services.CameraDataService;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;
import com.mivetec.pics.editor.photo.gallery.services.LocationCameraDataService;
import com.mivetec.pics.editor.photo.gallery.services.VideoDataService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.SortBlockEOption3Listener;
import unnamed.SortMenuClickListener;
import unnamed.SortBlockEOption2Listener;
import unnamed.SortBlockEOption4Listener;
import unnamed.TitleNameCheckedListener;
import unnamed.SortBlockEDateListener;
import unnamed.SortBlockEAscListener;
import unnamed.SortBlockEDescListener;
import unnamed.TitleSizeCheckedListener;
import unnamed.MainActivityClickListener;
import unnamed.MediaItem;
import unnamed.HomeFragment;
import unnamed.ButtonClickListener;
import unnamed.ScrollVisibilityListener;
import unnamed.CollageFragment;
import unnamed.AlbumFragment;
import unnamed.SelectionState;
import unnamed.NativeAdImage;
import unnamed.LocationFragment;
import unnamed.kh;
import unnamed.ScanFragment;
import unnamed.VideoListFragment;
import com.google.gson.Gson;
import unnamed.ToggleCheckListener;
import unnamed.ShowLabelCheckListener;
import unnamed.MediaUtils;
import unnamed.MediaGridFragment;
import unnamed.RateLaterClickListener;
import unnamed.RateNowClickListener;
import unnamed.PermissionFragment;
import unnamed.MainMenuClickListener;
import unnamed.NativeAdImpl2;
import unnamed.NativeAd2;
import unnamed.GalleryFragment;
import unnamed.BackKeyDismissListener;
import unnamed.FilterFourClickListener;
import unnamed.FilterThreeClickListener;
import unnamed.FilterTwoClickListener;
import unnamed.FilterOneClickListener;
import unnamed.FilterAscClickListener;
import unnamed.FilterClickListener;
import unnamed.FilterDateClickListener;
import unnamed.FilterNameClickListener;
import unnamed.FilterSizeClickListener;
import unnamed.FilterVideoClickListener;
import unnamed.FilterPhotoClickListener;
import unnamed.FilterAllClickListener;
import unnamed.HidePhotoListFragment;
import unnamed.RateDialog;
import unnamed.ShareClickListener;
import unnamed.DeleteClickListener;
import unnamed.FirstAdLoadedListener;
import unnamed.FirstAdLoadFailedListener;
import unnamed.SecondAdLoadedListener;
import unnamed.SecondAdLoadFailedListener;
import unnamed.PvmClickListener;
import unnamed.MapTypeToken;

/**
 * Both NavigationViews use this activity as their item listener, so one onNavigationItemSelected
 * handles the left and the right menu. PermissionFragment reports its outcome back through
 * onResult.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, PermissionFragment.OnPermissionListener {

    /**
     * These fields are static, and each onCreate overwrites them, so they point at the views of
     * the most recently created instance.
     */
    public static Toolbar toolbar;
    public static ImageView leftMenuButton;
    /**
     * onResume reads this flag and resets it to false, so one setting leads to at most one attempt
     * at the rating dialog.
     */
    public static boolean showRateDialog;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView, navigationRightView;
    public ImageView selectImage, shareButton, deleteButton, menuButton, navRightMenu;
    public LinearLayout selectAllLayout, selectLayout, sortLayout;
    /**
     * There are two sets of four size buttons. actionOne to actionFour sit in the photo filter
     * panel and reflect gridColumns; actionOne1 to actionFour1 sit in the album sort panel and
     * reflect sortOption.
     */
    public TextView selcted_count, actionVideo, albumCountView, actionOne, actionTwo, actionThree, actionFour, actionOne1, actionTwo1, actionThree1, actionFour1, photosCountView, videoCountView, actionAll, actionPhoto, actionAsc, actionDes, actionSize, actionName, actionDate;
    public FrameLayout container, adViewContainer, adPlaceholder, permissionFrame, sortAdPlaceholder;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ScrollView filterPhotos;
    public View photoTabView, albumTabView, videoTabView;
    public ImageView photoTabIcon, albumTabIcon, videoTabIcon;
    public TextView photoTabTitle, albumTabTitle, videoTabTitle;
    public RadioGroup rgType, rgAseDes;
    public RadioButton rbName, rbSize, rbDate, rbAscending, rbDescending;
    public TextView txt_title;
    public int pagePosition;

    public RelativeLayout homeLayout2, homeLayout1;
    /**
     * allSelected mirrors the select-all radio image. backPressedOnce opens a two-second window in
     * which a second back press exits. showLabels holds the saved label switch state and is
     * applied to sc_toggle in onCreate.
     */
    public boolean allSelected = false, backPressedOnce, showLabels;
    /**
     * True while a drawer entry has replaced the pager with a fragment in the container.
     * clearSelection, toggleSelectAll and onBackPressed branch on it to decide which adapter owns
     * the selection.
     */
    public boolean inSubScreen = false;
    /**
     * The pager adapter sets homeFragment to the photos page, and every photo filter handler casts
     * it to GalleryFragment, so those handlers need page 0 to exist. albumFragment1 likewise holds
     * the albums page for the album sort handlers.
     */
    public Fragment homeFragment, photosFragment;
    public Fragment albumFragment1, albumsFragment, activeFragment;
    public VideoListFragment videoListFragment;
    public NativeAd2 nativeAd = null;
    public BroadcastReceiver receiver = new CompletionReceiver(this);

    /**
     * savedSortField and savedSortDirection hold the album sort as stored English literals
     * ("Name", "Size", "Last Modified"; "Ascending", "Descending"). sortField, sortDirection and
     * mediaFilter hold the photo settings as localized string resources and are compared with
     * getString results, so stored and compared values must come from the same resources.
     */
    public String savedSortDirection = "";
    public String sortDirection = "";
    public String sortField = "";
    public String mediaFilter = "";
    public String savedSortField;
    /**
     * gridColumns is the photo grid size and sortOption the album option, both expected in 1 to 4.
     * onCreate overwrites both from preferences, and the button painters change nothing for values
     * outside that range.
     */
    public int gridColumns = 1;
    public int sortOption = 1;

    /**
     * Created once in onCreate and set on the pager again when returning home, so the fragment
     * references it records stay with the same adapter instance.
     */
    public MainPagerAdapter pagerAdapter;
    public SwitchCompat sc_toggle;

    public MainActivity() {
        savedSortField = "";
    }

    /**
     * PermissionFragment calls this with the grant outcome; on false nothing changes and the
     * permission frame stays up. On true it repeats the permission branch of onCreate and then
     * refreshes all three pages. That needs every page fragment to exist, which the offscreen
     * limit of 3 on a three-page pager allows.
     */
    @Override
    public void onResult(boolean z) {
        if (z) {
            // 0 is DrawerLayout.LOCK_MODE_UNLOCKED, so the right drawer becomes usable once media
            // can be read.
            this.drawerLayout.setDrawerLockMode(0, GravityCompat.END);
            // From API 26, a service started while the app may be in the background has to go
            // through startForegroundService; older versions use plain startService for the same
            // four services.
            if (Build.VERSION.SDK_INT >= 26) {
                startForegroundService(new Intent(this, LoadDataService.class));
                startForegroundService(new Intent(this, VideoDataService.class));
                startForegroundService(new Intent(getApplicationContext(), LocationCameraDataService.class));
                startForegroundService(new Intent(this, CameraDataService.class));
            } else {
                startService(new Intent(this, LoadDataService.class));
                startService(new Intent(this, VideoDataService.class));
                startService(new Intent(getApplicationContext(), LocationCameraDataService.class));
                startService(new Intent(this, CameraDataService.class));
            }
            this.permissionFrame.setVisibility(View.GONE);
            // setupListeners starts the count task and attaches the drawer, tab and pager
            // listeners; it comes after the services are started so the count task has loads to
            // wait for.
            setupListeners();
            this.pagerAdapter.refreshPage(0);
            this.pagerAdapter.refreshPage(1);
            this.pagerAdapter.refreshPage(2);
        }
    }

    /**
     * Entering a sub-screen locks the right drawer shut and hides its menu button and both panels,
     * since those panels act on the pager pages. Leaving unlocks the drawer and always shows the
     * photo filter panel through showSortPanel(false), whichever tab was active before.
     */
    public void setSubScreenMode(boolean screenMode) {
        if (screenMode) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
            navigationRightView.setVisibility(View.INVISIBLE);
            navRightMenu.setVisibility(View.GONE);
            sortLayout.setVisibility(View.GONE);
            filterPhotos.setVisibility(View.GONE);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
            navigationRightView.setVisibility(View.VISIBLE);
            navRightMenu.setVisibility(View.VISIBLE);
            showSortPanel(false);
        }
    }

    /**
     * Keeps the two right-drawer panels mutually exclusive: true shows the album and video sort
     * panel, false the photo filter panel.
     */
    public void showSortPanel(boolean bl) {
        if (bl) {
            sortLayout.setVisibility(View.VISIBLE);
            filterPhotos.setVisibility(View.GONE);
        } else {
            sortLayout.setVisibility(View.GONE);
            filterPhotos.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes the selection bar for a selection of n items. The album-mode check runs first, and
     * the count branch then sets shareButton again, so with one or more items share ends visible
     * even in album mode, while menuButton keeps the album-mode state. allSelected becomes true
     * only when n equals LoadDataService.allImages.size(): with 40 loaded images, n = 40 shows the
     * filled radio and n = 39 the empty one.
     */
    public void updateSelectedCount(int n) {
        if (SelectionState.albumMode) {
            menuButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
        } else {
            menuButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
        }

        // Zero hides delete and share and shows the prompt. Exactly 1 gives the singular "1 item";
        // 3 gives "3 items". With no images loaded, n = 0 also matches the size check below and
        // counts as all selected.
        if (n == 0) {
            selcted_count.setText("SELECT ITEMS");
            deleteButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
        } else {
            if (n > 1) {
                selcted_count.setText(n + " items");
                deleteButton.setVisibility(View.VISIBLE);
                shareButton.setVisibility(View.VISIBLE);
            } else {
                selcted_count.setText(n + " item");
                deleteButton.setVisibility(View.VISIBLE);
                shareButton.setVisibility(View.VISIBLE);
            }
        }

        if (n != LoadDataService.allImages.size()) {
            selectImage.setImageResource(R.drawable.radio_unselect);
            allSelected = false;
        } else {
            selectImage.setImageResource(R.drawable.radio_select);
            allSelected = true;
        }
    }

    /**
     * Paints the four album option buttons as a segmented control. The chosen one gets the
     * primary-colour fill, with a rounded left edge for the first, a rounded right edge for the
     * last and square shapes in between, plus white text. The others get the plain shapes and
     * black text.
     */
    public void updateSortButtons() {
        if (sortOption == 1) {
            actionOne1.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_left_round_corner_color_primary));
            actionOne1.setTextColor(ContextCompat.getColor(this, R.color.white));
            actionTwo1.setBackground(ContextCompat.getDrawable(this, R.drawable.borederbackground));
            actionTwo1.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionThree1.setBackground(ContextCompat.getDrawable(this, R.drawable.borederbackground));
            actionThree1.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionFour1.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_right_round_corner));
            actionFour1.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else if (sortOption == 2) {
            actionOne1.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_left_round_corner));
            actionOne1.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionTwo1.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_color_primary));
            actionTwo1.setTextColor(ContextCompat.getColor(this, R.color.white));
            actionThree1.setBackground(ContextCompat.getDrawable(this, R.drawable.borederbackground));
            actionThree1.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionFour1.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_right_round_corner));
            actionFour1.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else if (sortOption == 3) {
            actionOne1.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_left_round_corner));
            actionOne1.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionTwo1.setBackground(ContextCompat.getDrawable(this, R.drawable.borederbackground));
            actionTwo1.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionThree1.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_color_primary));
            actionThree1.setTextColor(ContextCompat.getColor(this, R.color.white));
            actionFour1.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_right_round_corner));
            actionFour1.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else if (sortOption == 4) {
            actionOne1.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_left_round_corner));
            actionOne1.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionTwo1.setBackground(ContextCompat.getDrawable(this, R.drawable.borederbackground));
            actionTwo1.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionThree1.setBackground(ContextCompat.getDrawable(this, R.drawable.borederbackground));
            actionThree1.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionFour1.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_right_round_corner_color_primary));
            actionFour1.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * Compares sortDirection with the localized titles; a value matching neither leaves both
     * buttons exactly as they were.
     */
    public void updateDirectionButtons() {
        if (sortDirection.equals(getString(R.string.title_ascending))) {
            actionAsc.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_left_round_corner_color_primary));
            actionAsc.setTextColor(ContextCompat.getColor(this, R.color.white));
            actionDes.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_right_round_corner));
            actionDes.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else if (sortDirection.equals(getString(R.string.title_descending))) {
            actionAsc.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_left_round_corner));
            actionAsc.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionDes.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_right_round_corner_color_primary));
            actionDes.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * Same painting rule for size, name and date, keyed on sortField. Size sits on the rounded
     * left edge and date on the rounded right edge.
     */
    public void updateSortFieldButtons() {
        if (sortField.equals(getString(R.string.title_size))) {
            actionSize.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_left_round_corner_color_primary));
            actionSize.setTextColor(ContextCompat.getColor(this, R.color.white));
            actionName.setBackground(ContextCompat.getDrawable(this, R.drawable.borederbackground));
            actionName.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionDate.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_right_round_corner));
            actionDate.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else if (sortField.equals(getString(R.string.title_name))) {
            actionSize.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_left_round_corner));
            actionSize.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionName.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_color_primary));
            actionName.setTextColor(ContextCompat.getColor(this, R.color.white));
            actionDate.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_right_round_corner));
            actionDate.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else if (sortField.equals(getString(R.string.title_date))) {
            actionSize.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_left_round_corner));
            actionSize.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionName.setBackground(ContextCompat.getDrawable(this, R.drawable.borederbackground));
            actionName.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionDate.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_right_round_corner_color_primary));
            actionDate.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * Starts the count task on SelectionState's executor and wires the drawers, tabs and pager. It
     * is reached from onCreate when permission is already held, or from onResult after a grant.
     * The drawer, tab and page listeners are added rather than set, so a second call would stack a
     * second copy of each.
     */
    public final void setupListeners() {
        new CountsUpdateTask().executeOnExecutor(SelectionState.getExecutor());
        leftMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
        // Child 0 of the NavigationView is cast to a RecyclerView below. Its scrollbar is disabled
        // here and again on every drawer close.
        navigationView.getChildAt(0).setVerticalScrollBarEnabled(false);

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View p1) {
            }

            @Override
            public void onDrawerSlide(@NonNull View p1, float p2) {
            }

            @Override
            public void onDrawerStateChanged(int p1) {
            }

            // Runs when either drawer closes. It scrolls the left menu list back to its first
            // entry, so the next opening starts at the top. The casts assume the list uses a
            // LinearLayoutManager.
            @Override
            public void onDrawerClosed(@NonNull View p1) {
                RecyclerView recyclerView = (RecyclerView) navigationView.getChildAt(0);
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                recyclerView.setVerticalScrollBarEnabled(false);
            }
        });

        navRightMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.closeDrawer(GravityCompat.END);
                } else {
                    drawerLayout.openDrawer(GravityCompat.END);
                }
            }
        });

        // Tab selection drives the pager and colours the chosen tab; onTabUnselected turns the tab
        // being left black again, so together they keep one tab coloured. Tab 2 hides both the
        // right menu button and the right drawer view. Tabs 0 and 1 restore the button but leave
        // the drawer view's visibility as it is.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 0) {
                    if (navRightMenu.getVisibility() == View.GONE) navRightMenu.setVisibility(View.VISIBLE);
                    showSortPanel(false);
                    photoTabIcon.setColorFilter(ContextCompat.getColor(MainActivity.this,
                            R.color.fab_back), PorterDuff.Mode.SRC_IN);
                    photoTabTitle.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.fab_back));
                } else if (tab.getPosition() == 1) {
                    if (navRightMenu.getVisibility() == View.GONE) navRightMenu.setVisibility(View.VISIBLE);
                    showSortPanel(true);
                    albumTabIcon.setColorFilter(ContextCompat.getColor(MainActivity.this,
                            R.color.fab_back), PorterDuff.Mode.SRC_IN);
                    albumTabTitle.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.fab_back));
                } else {
                    showSortPanel(true);
                    if (navRightMenu.getVisibility() == View.VISIBLE) {
                        navRightMenu.setVisibility(View.GONE);
                        navigationRightView.setVisibility(View.GONE);
                    }
                    videoTabIcon.setColorFilter(ContextCompat.getColor(MainActivity.this,
                            R.color.fab_back), PorterDuff.Mode.SRC_IN);
                    videoTabTitle.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.fab_back));
                }

                // Leaving a tab while the selection bar is up cancels the selection in the photo
                // grid and the album list, so no selection carries into the new page.
                if (selectLayout.getVisibility() == View.VISIBLE) {
                    selectLayout.setVisibility(View.GONE);
                    if (GalleryFragment.gridAdapter != null) {
                        GalleryFragment.gridAdapter.clearSelection();
                    }
                    if (AlbumFragment.adapter != null) {
                        AlbumFragment.adapter.exitSelectionMode();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    photoTabIcon.setColorFilter(ContextCompat.getColor(MainActivity.this,
                            R.color.black), PorterDuff.Mode.SRC_IN);
                    photoTabTitle.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.black));
                } else if (tab.getPosition() == 1) {
                    albumTabIcon.setColorFilter(ContextCompat.getColor(MainActivity.this,
                            R.color.black), PorterDuff.Mode.SRC_IN);
                    albumTabTitle.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.black));
                } else {
                    videoTabIcon.setColorFilter(ContextCompat.getColor(MainActivity.this,
                            R.color.black), PorterDuff.Mode.SRC_IN);
                    videoTabTitle.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.black));
                }
            }
        });

        // onPageSelected colours all three tabs explicitly rather than relying on an unselected
        // callback. It also resets the selection state of the page being entered and hides the
        // selection bar.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int pageIdx) {

            }

            @Override
            public void onPageScrolled(int pageIdx, float positionOffset, int positionOffsetPx) {

            }

            @Override
            public void onPageSelected(int pos) {
                if (pos == 0) {
                    showSortPanel(false);
                    if (navRightMenu.getVisibility() == View.GONE) navRightMenu.setVisibility(View.VISIBLE);
                    photoTabIcon.setColorFilter(ContextCompat.getColor(MainActivity.this,
                            R.color.fab_back), PorterDuff.Mode.SRC_IN);
                    photoTabTitle.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.fab_back));

                    albumTabIcon.setColorFilter(ContextCompat.getColor(MainActivity.this,
                            R.color.black), PorterDuff.Mode.SRC_IN);
                    albumTabTitle.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.black));

                    videoTabIcon.setColorFilter(ContextCompat.getColor(MainActivity.this,
                            R.color.black), PorterDuff.Mode.SRC_IN);
                    videoTabTitle.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.black));

                    // Page 0 leaves album mode, because updateSelectedCount and toggleSelectAll
                    // branch on SelectionState.albumMode. The list adapter's ids and the shared
                    // selectedItems list are reset together so they stay in step.
                    SelectionState.albumMode = false;
                    if (GalleryFragment.gridAdapter != null) {
                        GalleryFragment.gridAdapter.clearSelection();
                    }
                    if (GalleryFragment.listAdapter != null) {
                        GalleryFragment.listAdapter.selectedIds.clear();
                        SelectionState.selectedItems = new ArrayList<>();
                        SelectionState.selectionMode = false;
                        GalleryFragment.listAdapter.notifyDataSetChanged();
                    }
                } else if (pos == 1) {
                    showSortPanel(true);
                    if (navRightMenu.getVisibility() == View.GONE) navRightMenu.setVisibility(View.VISIBLE);
                    albumTabIcon.setColorFilter(ContextCompat.getColor(MainActivity.this,
                            R.color.fab_back), PorterDuff.Mode.SRC_IN);
                    albumTabTitle.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.fab_back));

                    photoTabIcon.setColorFilter(ContextCompat.getColor(MainActivity.this,
                            R.color.black), PorterDuff.Mode.SRC_IN);
                    photoTabTitle.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.black));

                    videoTabIcon.setColorFilter(ContextCompat.getColor(MainActivity.this,
                            R.color.black), PorterDuff.Mode.SRC_IN);
                    videoTabTitle.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.black));

                    SelectionState.selectionMode = false;
                    if (AlbumFragment.adapter != null) {
                        AlbumFragment.adapter.exitSelectionMode();
                    }
                } else {
                    showSortPanel(true);
                    if (navRightMenu.getVisibility() == View.VISIBLE) navRightMenu.setVisibility(View.GONE);
                    videoTabIcon.setColorFilter(ContextCompat.getColor(MainActivity.this,
                            R.color.fab_back), PorterDuff.Mode.SRC_IN);
                    videoTabTitle.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.fab_back));

                    photoTabIcon.setColorFilter(ContextCompat.getColor(MainActivity.this,
                            R.color.black), PorterDuff.Mode.SRC_IN);
                    photoTabTitle.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.black));

                    albumTabIcon.setColorFilter(ContextCompat.getColor(MainActivity.this,
                            R.color.black), PorterDuff.Mode.SRC_IN);
                    albumTabTitle.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.black));

                    SelectionState.selectionMode = false;
                    if (VideoListFragment.currentAdapter != null) {
                        VideoListFragment.currentAdapter.exitSelectionMode();
                    }
                }
                // Runs for every page; the branch above has already cleared the matching adapter.
                selectLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Every drawer option handler in this class calls this after applying its change. It closes
     * the right drawer if it is open, then drops any selection through clearSelection.
     */
    public void closeDrawerAndRefresh() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        }
        clearSelection();
    }

    /**
     * Moves the selected items into SelectionState.hiddenFolderPath, creating the folder when it is
     * missing. An empty selection only shows a toast.
     */
    public void movePhotos() {
        // paths ends up as the SelectionState.selectedItems list itself, not a copy, and the task
        // iterates that same list. Assigning a new list to SelectionState.selectedItems later
        // leaves the running task untouched, but clearing that list in place would shorten its
        // loop.
        ArrayList<MediaItem> paths = new ArrayList<>();
        paths = SelectionState.selectedItems;
        File folder = new File(SelectionState.hiddenFolderPath);
        // mkdirs also creates missing parents. Its boolean result is ignored; if the folder still
        // does not exist, each rename and copy in the task fails per item.
        if (!folder.exists() || !folder.isDirectory()) {
            try {
                folder.mkdirs();
            } catch(Exception e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("Directory exist");
        }
        // An empty selection stops here, after the folder has already been made.
        if (paths.size() > 0) {
            // Running on THREAD_POOL_EXECUTOR lets the move run alongside other tasks instead of
            // queueing behind them on the serial default executor.
            new MovePhotosTask(paths).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            Toast.makeText(getApplicationContext(), "Please select at least one photo first!..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Moves each given item into the hidden folder off the main thread and keeps the loaded media
     * lists and the MediaStore in step. It also adds each move to a stored map from new name to
     * original path. The progress dialog shown in onPreExecute cannot be cancelled, so the user
     * waits until onPostExecute dismisses it.
     */
    public class MovePhotosTask extends AsyncTask<Void, Void, Void> {

        public ArrayList<MediaItem> selectedPhotos = new ArrayList<>();
        public ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
        public Gson storage;

        public MovePhotosTask(ArrayList<MediaItem> selectedPhotos2) {
            selectedPhotos = selectedPhotos2;
            storage = new Gson();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            // Entries are keyed by the file's name in the hidden folder and hold its original
            // absolute path. Moving /DCIM/a.jpg, for example, adds "a.jpg" mapped to
            // "/DCIM/a.jpg".
            HashMap<String, String> map = MediaUtils.getActualPhotoPaths(MainActivity.this);
            int i = 0;
            while (i < selectedPhotos.size()) {
                File file = new File(selectedPhotos.get(i).path);
                // Read before the move: once renameTo or delete has run, the old path no longer
                // exists and lastModified would return 0. The service removals below need this
                // value together with the item.
                long modifiedDate = file.lastModified();
                // The file name is appended straight onto hiddenFolderPath, so hiddenFolderPath must
                // end with a separator. For example, "/dest/" + "a.jpg" gives "/dest/a.jpg".
                File file2 = new File(SelectionState.hiddenFolderPath + file.getName());
                Log.e("new path", file2.getAbsolutePath() + file.getName());
                // A name clash is resolved by putting the current time in milliseconds in front of
                // the name. "/dest/" + 1234567 + "a.jpg" gives "/dest/1234567a.jpg".
                if (file2.exists()) {
                    file2 = new File(SelectionState.hiddenFolderPath + System.currentTimeMillis() + file.getName());
                }
                // renameTo reports failure by returning false rather than throwing, for example
                // when source and target are on different file systems. The else branch then falls
                // back to copy-then-delete.
                boolean renameTo = file.renameTo(file2);
                MediaItem item = selectedPhotos.get(i);
                // mediaType 1 marks an image and 2 a video, matching the MediaStore choice below.
                // The item leaves the service's in-memory list here, before the outcome of the
                // move is known.
                if (selectedPhotos.get(i).mediaType == 1) {
                    LoadDataService.removeImage(modifiedDate, item);
                } else if (selectedPhotos.get(i).mediaType == 2) {
                    VideoDataService.removeVideo(modifiedDate, item);
                }
                if (renameTo) {
                    try {
                        // Deletes the MediaStore row whose _data column equals the old path, so
                        // media queries stop listing the file. No row is inserted for its new
                        // location.
                        getContentResolver().delete(item.mediaType == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getPath()});
                        map.put(file2.getName(), file.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // If copyFile throws, this item's row delete, map entry and source delete
                        // are all skipped, and the loop goes on with the next item.
                        copyFile(file, file2);
                        getContentResolver().delete(item.mediaType == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getPath()});
                        map.put(file2.getName(), file.getAbsolutePath());
                        file.delete();
                        Log.e("rename", renameTo + "");
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                i++;
            }
            // The saved map plus the moves made in this run. It is serialized with the type taken
            // from MapTypeToken and stored under "actualphotopathist".
            String json = storage.toJson(map, new MapTypeToken(this).getType());
            MediaUtils.putMomentsString(MainActivity.this, "actualphotopathist", json);
            return null;
        }

        /**
         * The isFinishing check keeps the dialog from being dismissed while the activity is being
         * torn down. After that, the photo grid is rebuilt and the album list reloaded, both leave
         * selection mode, and the bar is hidden; any exception in this block is swallowed.
         */
        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);

            try {
                if (progressDialog != null && !MainActivity.this.isFinishing() && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (GalleryFragment.gridAdapter != null) {
                    GalleryFragment.gridAdapter.rebuildItems();
                    GalleryFragment.gridAdapter.clearSelection();
                }
                if (AlbumFragment.adapter != null) {
                    AlbumFragment.adapter.loadItems();
                    AlbumFragment.adapter.exitSelectionMode();
                }
                selectLayout.setVisibility(View.GONE);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Runtime permissions exist from API 23, so older devices always pass. From there, the write
     * permission must have been granted.
     */
    public boolean hasStoragePermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * On the pager screens it clears every adapter that exists (photo grid, photo list, album
     * list), since any of them may hold the selection. Inside a sub-screen, only the container
     * fragment's adapter is cleared, and only for the video list and media grid fragment types.
     */
    public void clearSelection() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        selectLayout.setVisibility(View.GONE);
        if (!inSubScreen) {
            if (GalleryFragment.gridAdapter != null) {
                GalleryFragment.gridAdapter.clearSelection();
            }
            if (GalleryFragment.listAdapter != null) {
                GalleryFragment.listAdapter.selectedIds.clear();
                SelectionState.selectedItems = new ArrayList<>();
                SelectionState.selectionMode = false;
                GalleryFragment.listAdapter.notifyDataSetChanged();
            }
            if (AlbumFragment.adapter != null) {
                AlbumFragment.adapter.exitSelectionMode();
            }
        } else {
            if (currentFragment instanceof VideoListFragment) {
                if (VideoListFragment.currentAdapter != null) {
                    VideoListFragment.currentAdapter.exitSelectionMode();
                }
            } else if (currentFragment instanceof MediaGridFragment) {
                if (MediaGridFragment.adapter != null) {
                    MediaGridFragment.adapter.exitSelectionMode();
                }
            }
        }
    }

    /**
     * Switches the photo page to photos only. The album page is refreshed only when the filter
     * actually changes from video or all, so choosing photos again skips that refresh. The filter
     * is saved through MediaUtils before the photo fragment reloads.
     */
    public void onPhotoFilterClick(View view) {
        if ((mediaFilter.equalsIgnoreCase(getString(R.string.title_video))) || (mediaFilter.equalsIgnoreCase(getString(R.string.title_all)))) {
            pagerAdapter.refreshPage(1);
        }
        mediaFilter = getString(R.string.title_photos);
        MediaUtils.setFilterBy(this, mediaFilter);
        updateFilterButtons();
        ((GalleryFragment) homeFragment).loadPreferences();
        closeDrawerAndRefresh();
    }

    /**
     * Album option 1. setGridSize1 stores the value that onCreate reads back into sortOption
     * through getGridSize1; the album fragment then reloads its sorted data.
     */
    public void onSortOption1Click(View view) {
        sortOption = 1;
        MediaUtils.setGridSize1(this, 1);
        updateSortButtons();
        ((AlbumFragment) albumFragment1).reloadSortedData();
        closeDrawerAndRefresh();
    }

    /**
     * Same flow as option 1 with the value 2; options 3 and 4 below follow it too.
     */
    public void onSortOption2Click(View view) {
        sortOption = 2;
        MediaUtils.setGridSize1(this, 2);
        updateSortButtons();
        ((AlbumFragment) albumFragment1).reloadSortedData();
        closeDrawerAndRefresh();
    }

    public void onSortOption3Click(View view) {
        sortOption = 3;
        MediaUtils.setGridSize1(this, 3);
        updateSortButtons();
        ((AlbumFragment) albumFragment1).reloadSortedData();
        closeDrawerAndRefresh();
    }

    public void onSortOption4Click(View view) {
        sortOption = 4;
        MediaUtils.setGridSize1(this, 4);
        updateSortButtons();
        ((AlbumFragment) albumFragment1).reloadSortedData();
        closeDrawerAndRefresh();
    }

    /**
     * Reacts to three request codes when the result is RESULT_OK. 1001 confirms a share. 1002
     * waits for the refresh signal and then moves the current selection. 1010 rebuilds the pager
     * and counts only when the returned intent carries isUpdate = true.
     */
    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 1001 && i2 == RESULT_OK) {
            Toast.makeText(this, R.string.share_successfully, Toast.LENGTH_SHORT).show();
        }
        if (i == 1002 && i2 == RESULT_OK) {
            new RefreshWaitTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        if (i == 1010 && i2 == RESULT_OK && intent.getBooleanExtra("isUpdate", false)) {
            // Because getItemPosition returns POSITION_NONE, this makes the pager drop and re-add
            // all three pages.
            pagerAdapter.notifyDataSetChanged();
            new CountsUpdateTask().executeOnExecutor(SelectionState.getExecutor());
        }
    }

    /**
     * Polls SelectionState.refreshReady on a pool thread without sleeping until it turns true, or
     * returns early once refreshCancelled is set.
     */
    public class RefreshWaitTask extends AsyncTask<String, Void, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... strArr) {
            while (!SelectionState.refreshReady) {
                if (SelectionState.refreshCancelled) {
                    return null;
                }
            }
            // Consumes the signal so the next wait needs a fresh one.
            SelectionState.refreshReady = false;
            return null;
        }

        /**
         * onPostExecute runs on the main thread whichever way the loop ended, so movePhotos is
         * called after a cancellation too. With an empty selection, that call only shows the
         * toast.
         */
        @Override
        public void onPostExecute(String str) {
            super.onPostExecute(str);
            movePhotos();
        }
    }

    public void showSelectLayout() {
        selectLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the pager area for the fragment container. onBackPressed and the home menu entry undo
     * it by showing both home layouts and hiding the container.
     */
    public void showFragmentLayout() {
        container.setVisibility(View.VISIBLE);
        homeLayout2.setVisibility(View.GONE);
        homeLayout1.setVisibility(View.GONE);
    }

    /**
     * Each press undoes one layer, in this order: left drawer, right drawer, selection bar,
     * sub-screen, then the exit prompt. Only the five listed fragment types return to the pager,
     * and only while inSubScreen is true; anything else falls to the exit prompt. An exception is
     * shown as a toast instead of propagating.
     */
    @Override
    public void onBackPressed() {
        try {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END);
            } else if (selectLayout.getVisibility() == View.VISIBLE) {
                clearSelection();
            } else if ((currentFragment instanceof MediaGridFragment ||
                    currentFragment instanceof HidePhotoListFragment ||
                    currentFragment instanceof CollageFragment ||
                    currentFragment instanceof LocationFragment ||
                    currentFragment instanceof ScanFragment) && inSubScreen) {
                // Mirrors the home menu entry. Setting the adapter again makes the pager
                // repopulate, and page 0 is shown with the photo tab coloured and the album tab
                // black; the video tab's colour is left as it was.
                inSubScreen = false;
                txt_title.setText(getString(R.string.app_name));
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(0);
                homeLayout2.setVisibility(View.VISIBLE);
                homeLayout1.setVisibility(View.VISIBLE);
                container.setVisibility(View.GONE);
                setSubScreenMode(false);

                photoTabIcon.setColorFilter(ContextCompat.getColor(this,
                        R.color.fab_back), PorterDuff.Mode.SRC_IN);
                photoTabTitle.setTextColor(ContextCompat.getColor(this, R.color.fab_back));
                albumTabIcon.setColorFilter(ContextCompat.getColor(this,
                        R.color.black), PorterDuff.Mode.SRC_IN);
                albumTabTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
                if (selectLayout.getVisibility() == View.VISIBLE) {
                    selectLayout.setVisibility(View.GONE);
                    if (AlbumFragment.adapter != null) {
                        AlbumFragment.adapter.exitSelectionMode();
                    }
                }
            } else {
                // The first press sets the flag and posts a reset after 2000 ms. A second press
                // inside that window runs the default back handling, which pops the back stack if
                // it has entries and otherwise finishes the activity.
                if (backPressedOnce) {
                    super.onBackPressed();
                    return;
                }
                backPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
        } catch (Exception e) {
            Toast.makeText(this, e + "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Order matters here. Preferences are loaded before the panel buttons are painted, views are
     * found before listeners are attached, and the pager adapter exists before setupListeners or
     * onResult can reach refreshPage.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // LoadDataService's "LoardDataComplete" broadcast starts MomentDataService; onDestroy unregisters it.
        IntentFilter loadFilter = new IntentFilter("LoardDataComplete");
        // From API 33 the registration can carry an export flag; RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps from reaching this receiver. Older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, loadFilter, RECEIVER_NOT_EXPORTED);
        else registerReceiver(receiver, loadFilter);
        permissionFrame = findViewById(R.id.permissionFrame);
        // Restores the album sort settings (field, direction, option) and the photo settings
        // (filter, field, direction, grid size, label switch) from MediaUtils. The painters and
        // switches below read these fields.
        savedSortField = MediaUtils.getSortType(this);
        savedSortDirection = MediaUtils.getSortAscDesc(this);
        mediaFilter = MediaUtils.getFilterBy(this);
        sortField = MediaUtils.getPhotoSortType(this);
        sortDirection = MediaUtils.getPhotoSortAscDesc(this);
        gridColumns = MediaUtils.getGridSize(this);
        sortOption = MediaUtils.getGridSize1(this);
        showLabels = MediaUtils.isShowLabel(this);
        // A failure while loading the interstitial is ignored, so it cannot stop the screen from
        // being built.
        try {
            MediaUtils.loadInterstitialAd(this);
        } catch (Exception e) {

        }

        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        // Finds the toolbar's title TextView by matching its text to the activity title. It gives
        // it the bold font from assets, black text and 18 sp, and stops at the first match. The
        // font path is "fonts/" followed by a string resource.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View toolView = toolbar.getChildAt(i);
            if (toolView instanceof TextView) {
                TextView TextView = (TextView) toolView;
                Typeface ProductSans = Typeface.createFromAsset(getAssets(), new StringBuilder("fonts/").append(getString(R.string.ProductSansBold)).toString());
                if (TextView.getText().equals(this.getTitle())) {
                    TextView.setTypeface(ProductSans);
                    TextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                    TextView.setTextSize(18);
                    break;
                }
            }
        }

        txt_title = toolbar.findViewById(R.id.txt_title);
        selectLayout = findViewById(R.id.layout_select);
        // The selection bar starts hidden; showSelectLayout shows it, and the clear and
        // page-change paths hide it again.
        selectLayout.setVisibility(View.GONE);
        selectAllLayout = findViewById(R.id.layout_select_all);
        selectImage = findViewById(R.id.img_select);
        selcted_count = findViewById(R.id.txt_selcted_count);
        shareButton = findViewById(R.id.txt_share);
        deleteButton = findViewById(R.id.txt_delete);
        menuButton = findViewById(R.id.txt_menu);
        selectAllLayout.setOnClickListener(new MainActivityClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        menuButton.setOnClickListener(new MainMenuClickListener(this));
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        adViewContainer = findViewById(R.id.ad_view_container);
        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.navigationview);
        navigationView.getHeaderView(0);
        ImageView PVM = findViewById(R.id.PVM);
        leftMenuButton = findViewById(R.id.navigationMenu);
        navigationRightView = findViewById(R.id.navigationRightView);
        navRightMenu = findViewById(R.id.navRightMenu);
        // CountsUpdateTask fills these header counts once both data services report that loading
        // has finished.
        LinearLayout navHeaderLayout = findViewById(R.id.navHeaderLayout);

        photosCountView = navHeaderLayout.findViewById(R.id.photosCount);
        videoCountView = navHeaderLayout.findViewById(R.id.videoCount);
        albumCountView = navHeaderLayout.findViewById(R.id.albumCount);
        sortLayout = findViewById(R.id.sortAlbum);
        rgType = sortLayout.findViewById(R.id.rgType);
        rgAseDes = sortLayout.findViewById(R.id.rgAseDes);
        rbName = sortLayout.findViewById(R.id.rbName);
        rbSize = sortLayout.findViewById(R.id.rbSize);
        rbDate = sortLayout.findViewById(R.id.rbDate);
        rbAscending = sortLayout.findViewById(R.id.rbAscending);
        rbDescending = sortLayout.findViewById(R.id.rbDescending);

        sortAdPlaceholder = sortLayout.findViewById(R.id.fl_adplaceholder1);

        filterPhotos = findViewById(R.id.filterPhotos);
        actionAll = filterPhotos.findViewById(R.id.actionAll);
        actionPhoto = filterPhotos.findViewById(R.id.actionPhoto);
        actionVideo = filterPhotos.findViewById(R.id.actionVideo);
        actionSize = filterPhotos.findViewById(R.id.actionSize);
        actionName = filterPhotos.findViewById(R.id.actionName);
        actionDate = filterPhotos.findViewById(R.id.actionDate);
        actionAsc = filterPhotos.findViewById(R.id.actionAsc);
        actionDes = filterPhotos.findViewById(R.id.actionDes);
        actionOne = filterPhotos.findViewById(R.id.actionOne);
        actionTwo = filterPhotos.findViewById(R.id.actionTwo);
        actionThree = filterPhotos.findViewById(R.id.actionThree);
        actionFour = filterPhotos.findViewById(R.id.actionFour);
        actionOne1 = sortLayout.findViewById(R.id.actionOne1);
        actionTwo1 = sortLayout.findViewById(R.id.actionTwo1);
        actionThree1 = sortLayout.findViewById(R.id.actionThree1);
        actionFour1 = sortLayout.findViewById(R.id.actionFour1);

        sc_toggle = filterPhotos.findViewById(R.id.showLable);
        adPlaceholder = filterPhotos.findViewById(R.id.fl_adplaceholder);
        // Two separate native ad requests use the same unit id, each with its own loaded and
        // failure listener, so their results are handled independently. Both pass video options
        // that start ads muted.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_id));
        builder.forUnifiedNativeAd(new FirstAdLoadedListener(this));
        kh.a adOptions = new kh.a();
        adOptions.e = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        builder.withNativeAdOptions(adOptions.a());
        AdLoader adLoader = builder.withAdListener(new FirstAdLoadFailedListener(this)).build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);

        AdLoader.Builder builder1 = new AdLoader.Builder(this, getResources().getString(R.string.native_id));
        builder1.forUnifiedNativeAd(new SecondAdLoadedListener(this));
        kh.a adOptions1 = new kh.a();
        adOptions1.e = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        builder1.withNativeAdOptions(adOptions1.a());
        AdLoader adLoader1 = builder1.withAdListener(new SecondAdLoadFailedListener(this)).build();
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adLoader1.loadAd(adRequest1);

        navigationView.setNavigationItemSelectedListener(this);
        navigationRightView.setNavigationItemSelectedListener(this);
        txt_title = toolbar.findViewById(R.id.txt_title);
        homeLayout1 = findViewById(R.id.homeBottomLayout);
        homeLayout2 = findViewById(R.id.homeLayout);
        container = findViewById(R.id.container);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        // All three tabs inflate the same tab layout and differ only in icon, title and tint. Only
        // the album tab gets the highlight colour at start, to match the opening page.
        photoTabView = LayoutInflater.from(this).inflate(R.layout.layout_tab, null);
        photoTabIcon = photoTabView.findViewById(R.id.tabIcon);
        photoTabTitle = photoTabView.findViewById(R.id.tabTitle);
        photoTabIcon.setImageResource(R.drawable.photos_selected);
        photoTabTitle.setText(R.string.title_photos);
        tabLayout.addTab(tabLayout.newTab().setCustomView(photoTabView));

        albumTabView = LayoutInflater.from(this).inflate(R.layout.layout_tab, null);
        albumTabIcon = albumTabView.findViewById(R.id.tabIcon);
        albumTabTitle = albumTabView.findViewById(R.id.tabTitle);

        videoTabView = LayoutInflater.from(this).inflate(R.layout.layout_tab, null);
        videoTabIcon = videoTabView.findViewById(R.id.tabIcon);
        videoTabTitle = videoTabView.findViewById(R.id.tabTitle);

        albumTabIcon.setColorFilter(ContextCompat.getColor(this,
                R.color.fab_back), PorterDuff.Mode.SRC_IN);
        albumTabTitle.setTextColor(getResources().getColor(R.color.fab_back));
        albumTabIcon.setImageResource(R.drawable.albume_selected);
        albumTabTitle.setText(R.string.title_albums);
        videoTabIcon.setImageResource(R.drawable.video_selected);
        videoTabTitle.setText("Video");
        tabLayout.addTab(tabLayout.newTab().setCustomView(albumTabView));
        tabLayout.addTab(tabLayout.newTab().setCustomView(videoTabView));
        // The tab is selected before setupListeners adds the tab listener, so no tab callback runs
        // here.
        tabLayout.getTabAt(1).select();

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every created page alive, so refreshPage and the
        // fragment fields can reach pages that are not on screen.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(1);
        // Restores the album sort radio buttons from the stored English literals: the field's
        // button first, then Descending when stored. An empty or unknown field checks nothing. In
        // every case the checks happen before this method attaches check listeners, so restoring
        // fires no sort callback.
        switch (savedSortField) {
            case "Name":
                rbName.setChecked(true);
                if (savedSortDirection.equals("Descending")) {
                    rbDescending.setChecked(true);
                }
                switch (savedSortDirection) {
                    case "Ascending":
                    default:
                        rbName.setOnCheckedChangeListener(new TitleNameCheckedListener(this));
                        rbSize.setOnCheckedChangeListener(new ToggleCheckListener(this));
                        rbDate.setOnCheckedChangeListener(new SortBlockEDateListener(this));
                        rbAscending.setOnCheckedChangeListener(new SortBlockEAscListener(this));
                        rbDescending.setOnCheckedChangeListener(new SortBlockEDescListener(this));
                        actionOne1.setOnClickListener(new SortMenuClickListener(this));
                        actionTwo1.setOnClickListener(new SortBlockEOption2Listener(this));
                        actionThree1.setOnClickListener(new SortBlockEOption3Listener(this));
                        actionFour1.setOnClickListener(new SortBlockEOption4Listener(this));
                        updateSortButtons();
                        break;
                }
                break;
            case "Size":
                // rbSize is checked before any listener is attached here, so no check-change
                // callback fires.
                rbSize.setChecked(true);
                // 877168408 is the hash code of "Descending"
                if (savedSortDirection.hashCode() == 877168408 && savedSortDirection.equals("Descending")) {
                    rbDescending.setChecked(true);
                    rbName.setOnCheckedChangeListener(new TitleNameCheckedListener(this));
                    rbSize.setOnCheckedChangeListener(new TitleSizeCheckedListener(this));
                    rbDate.setOnCheckedChangeListener(new SortBlockEDateListener(this));
                    rbAscending.setOnCheckedChangeListener(new SortBlockEAscListener(this));
                    rbDescending.setOnCheckedChangeListener(new SortBlockEDescListener(this));
                    actionOne1.setOnClickListener(new SortMenuClickListener(this));
                    actionTwo1.setOnClickListener(new SortBlockEOption2Listener(this));
                    actionThree1.setOnClickListener(new SortBlockEOption3Listener(this));
                    actionFour1.setOnClickListener(new SortBlockEOption4Listener(this));
                    updateSortButtons();
                }
                rbName.setOnCheckedChangeListener(new TitleNameCheckedListener(this));
                rbSize.setOnCheckedChangeListener(new TitleSizeCheckedListener(this));
                rbDate.setOnCheckedChangeListener(new SortBlockEDateListener(this));
                rbAscending.setOnCheckedChangeListener(new SortBlockEAscListener(this));
                rbDescending.setOnCheckedChangeListener(new SortBlockEDescListener(this));
                actionOne1.setOnClickListener(new SortMenuClickListener(this));
                actionTwo1.setOnClickListener(new SortBlockEOption2Listener(this));
                actionThree1.setOnClickListener(new SortBlockEOption3Listener(this));
                actionFour1.setOnClickListener(new SortBlockEOption4Listener(this));
                updateSortButtons();
                break;
            case "Last Modified":
                rbDate.setChecked(true);
                if (savedSortDirection.equals("Descending")) {
                    rbDescending.setChecked(true);
                }
                switch (savedSortDirection) {
                    case "Ascending":
                    default:
                        rbName.setOnCheckedChangeListener(new TitleNameCheckedListener(this));
                        rbSize.setOnCheckedChangeListener(new TitleSizeCheckedListener(this));
                        rbDate.setOnCheckedChangeListener(new SortBlockEDateListener(this));
                        rbAscending.setOnCheckedChangeListener(new SortBlockEAscListener(this));
                        rbDescending.setOnCheckedChangeListener(new SortBlockEDescListener(this));
                        actionOne1.setOnClickListener(new SortMenuClickListener(this));
                        actionTwo1.setOnClickListener(new SortBlockEOption2Listener(this));
                        actionThree1.setOnClickListener(new SortBlockEOption3Listener(this));
                        actionFour1.setOnClickListener(new SortBlockEOption4Listener(this));
                        updateSortButtons();
                        break;
                }
                break;
        }

        // Runs for every stored direction, and both branches attach the same listener set. So
        // after onCreate the radio and option buttons carry these listeners whatever the first
        // switch did; in the Name case, this replaces rbSize's ToggleCheckListener with
        // TitleSizeCheckedListener.
        switch (savedSortDirection) {
            case "Descending":
                rbName.setOnCheckedChangeListener(new TitleNameCheckedListener(this));
                rbSize.setOnCheckedChangeListener(new TitleSizeCheckedListener(this));
                rbDate.setOnCheckedChangeListener(new SortBlockEDateListener(this));
                rbAscending.setOnCheckedChangeListener(new SortBlockEAscListener(this));
                rbDescending.setOnCheckedChangeListener(new SortBlockEDescListener(this));
                actionOne1.setOnClickListener(new SortMenuClickListener(this));
                actionTwo1.setOnClickListener(new SortBlockEOption2Listener(this));
                actionThree1.setOnClickListener(new SortBlockEOption3Listener(this));
                actionFour1.setOnClickListener(new SortBlockEOption4Listener(this));
                updateSortButtons();
                break;
            case "Ascending":
            default:
                rbName.setOnCheckedChangeListener(new TitleNameCheckedListener(this));
                rbSize.setOnCheckedChangeListener(new TitleSizeCheckedListener(this));
                rbDate.setOnCheckedChangeListener(new SortBlockEDateListener(this));
                rbAscending.setOnCheckedChangeListener(new SortBlockEAscListener(this));
                rbDescending.setOnCheckedChangeListener(new SortBlockEDescListener(this));
                actionOne1.setOnClickListener(new SortMenuClickListener(this));
                actionTwo1.setOnClickListener(new SortBlockEOption2Listener(this));
                actionThree1.setOnClickListener(new SortBlockEOption3Listener(this));
                actionFour1.setOnClickListener(new SortBlockEOption4Listener(this));
                updateSortButtons();
                break;
        }


        // With the stored values in place, all four photo and album button groups are painted
        // once. Later handlers repaint only the group they change.
        updateFilterButtons();
        updateSortFieldButtons();
        updateDirectionButtons();
        updateGridButtons();

        // The switch is set before its listener is attached, so restoring the saved state fires no
        // change callback.
        sc_toggle.setChecked(showLabels);
        sc_toggle.setOnCheckedChangeListener(new ShowLabelCheckListener(this));
        actionAll.setOnClickListener(new FilterAllClickListener(this));
        actionPhoto.setOnClickListener(new FilterPhotoClickListener(this));
        actionVideo.setOnClickListener(new FilterVideoClickListener(this));
        actionSize.setOnClickListener(new FilterSizeClickListener(this));
        actionName.setOnClickListener(new FilterNameClickListener(this));
        actionDate.setOnClickListener(new FilterDateClickListener(this));
        actionAsc.setOnClickListener(new FilterAscClickListener(this));
        actionDes.setOnClickListener(new FilterClickListener(this));
        actionOne.setOnClickListener(new FilterOneClickListener(this));
        actionTwo.setOnClickListener(new FilterTwoClickListener(this));
        actionThree.setOnClickListener(new FilterThreeClickListener(this));
        actionFour.setOnClickListener(new FilterFourClickListener(this));
        PVM.setOnClickListener(new PvmClickListener(this));
        // With permission already held, the services start, listeners attach and the right drawer
        // unlocks right away. Without it, the right drawer stays locked and PermissionFragment
        // fills permissionFrame; its answer arrives in onResult.
        if (hasStoragePermission()) {
            // As after a grant (onResult), the data services load the media that the tabs show.
            startService(new Intent(this, LoadDataService.class));
            startService(new Intent(this, VideoDataService.class));
            startService(new Intent(getApplicationContext(), LocationCameraDataService.class));
            startService(new Intent(this, CameraDataService.class));
            permissionFrame.setVisibility(View.GONE);
            setupListeners();
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
            getSupportFragmentManager().beginTransaction().replace(R.id.permissionFrame, new PermissionFragment()).commit();
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * the catch keeps that from escaping during teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (receiver != null)
                unregisterReceiver(receiver);
        } catch (Exception e) {

        }
    }

    /**
     * Serves both drawers. clearSelection runs before inSubScreen changes, so it clears the
     * selection of the screen being left. Sub-screen entries set inSubScreen, lock the right
     * drawer, show the container and title, then push the fragment. Favourites, moments, location
     * and collage do this only with storage permission; the secure vault opens without that check.
     * The left drawer is closed for every item, and returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        clearSelection();
        switch (id) {
            // Returning home sets the adapter again to rebuild the pager at page 0.
            // setSubScreenMode(false) restores the right drawer and the photo filter panel.
            case R.id.menu_home:
                inSubScreen = false;
                txt_title.setText(getString(R.string.app_name));
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(0);
                homeLayout2.setVisibility(View.VISIBLE);
                homeLayout1.setVisibility(View.VISIBLE);
                container.setVisibility(View.GONE);
                setSubScreenMode(false);
                photoTabIcon.setColorFilter(ContextCompat.getColor(this,
                        R.color.fab_back), PorterDuff.Mode.SRC_IN);
                photoTabTitle.setTextColor(ContextCompat.getColor(this, R.color.fab_back));
                albumTabIcon.setColorFilter(ContextCompat.getColor(this,
                        R.color.black), PorterDuff.Mode.SRC_IN);
                albumTabTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
                if (selectLayout.getVisibility() == View.VISIBLE) {
                    selectLayout.setVisibility(View.GONE);
                    if (AlbumFragment.adapter != null) {
                        AlbumFragment.adapter.exitSelectionMode();
                    }
                }
                break;
            case R.id.menu_fav:
                if (hasStoragePermission()) {
                    inSubScreen = true;
                    setSubScreenMode(true);
                    showFragmentLayout();
                    txt_title.setText(R.string.title_favourite);
                    showFragment(new MediaGridFragment());
                }
                break;
            case R.id.menu_secure:
                inSubScreen = true;
                setSubScreenMode(true);
                showFragmentLayout();
                txt_title.setText(R.string.title_secure_vault);
                showFragment(new HidePhotoListFragment());
                break;
            case R.id.menu_moments:
                if (hasStoragePermission()) {
                    inSubScreen = true;
                    setSubScreenMode(true);
                    showFragmentLayout();
                    txt_title.setText(R.string.title_moments);
                    showFragment(new ScanFragment());
                }
                break;
            case R.id.menu_location:
                if (hasStoragePermission()) {
                    inSubScreen = true;
                    setSubScreenMode(true);
                    showFragmentLayout();
                    txt_title.setText(R.string.title_location);
                    showFragment(new LocationFragment());
                }
                break;
            case R.id.menu_collage:
                if (hasStoragePermission()) {
                    inSubScreen = true;
                    setSubScreenMode(true);
                    showFragmentLayout();
                    txt_title.setText(R.string.title_collage);
                    showFragment(new CollageFragment());
                }
                break;
            // Opens this app's listing through a market URI; if no app can handle it, a toast is
            // shown instead.
            case R.id.menu_rate:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "Unable to find market app", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
                break;
            case R.id.menu_settings:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            // Any other id shows HomeFragment in the container without setting inSubScreen or
            // hiding the pager layouts.
            default:
                showFragment(new HomeFragment());
                break;
        }

        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * showRateDialog is consumed on the first resume after it is set. The dialog is built only
     * while the preference under SelectionState.ratePrefKey is false. Otherwise, if the dialog
     * object's finishOnClose is set, the activity finishes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (showRateDialog) {
            showRateDialog = false;
            RateDialog rateDialog = new RateDialog(this, false);
            if (!MediaUtils.getMomentsBoolean(rateDialog.activity, SelectionState.ratePrefKey)) {
                rateDialog.dialog = new Dialog(rateDialog.activity, R.style.DialogTheme);
                rateDialog.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                rateDialog.dialog.setContentView(R.layout.ratemedialogue_layout_1);
                rateDialog.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ((Button) rateDialog.dialog.findViewById(R.id.btn_later))
                        .setOnClickListener(new RateLaterClickListener(rateDialog));
                ((Button) rateDialog.dialog.findViewById(R.id.btn_rate))
                        .setOnClickListener(new RateNowClickListener(rateDialog));
                rateDialog.dialog.show();
                rateDialog.dialog.setOnKeyListener(new BackKeyDismissListener(rateDialog));
                rateDialog.dialog.show();
            } else if (rateDialog.finishOnClose) {
                rateDialog.activity.finish();
            }
        }
    }

    /**
     * Same flow as onPhotoFilterClick for the all filter; the album page refreshes only when
     * coming from video or photos.
     */
    public void setfilter_all(View view) {
        if ((mediaFilter.equalsIgnoreCase(getString(R.string.title_video))) || (mediaFilter.equalsIgnoreCase(getString(R.string.title_photos)))) {
            pagerAdapter.refreshPage(1);
        }
        mediaFilter = getString(R.string.title_all);
        MediaUtils.setFilterBy(this, mediaFilter);
        updateFilterButtons();
        ((GalleryFragment) homeFragment).loadPreferences();
        closeDrawerAndRefresh();
    }

    /**
     * Each setfilter handler below follows one pattern: update the field, save it through
     * MediaUtils, repaint the matching button group, reload the photo fragment and close the
     * drawer. Direction, field and filter values are localized strings; the grid handlers store
     * the plain column count.
     */
    public void setfilter_asc(View view) {
        sortDirection = getString(R.string.title_ascending);
        MediaUtils.setPhotoSortAscDesc(this, sortDirection);
        updateDirectionButtons();
        ((GalleryFragment) homeFragment).loadPreferences();
        closeDrawerAndRefresh();
    }

    public void setfilter_date(View view) {
        sortField = getString(R.string.title_date);
        MediaUtils.setPhotoSortType(this, sortField);
        updateSortFieldButtons();
        ((GalleryFragment) homeFragment).loadPreferences();
        closeDrawerAndRefresh();
    }

    public void setfilter_des(View view) {
        sortDirection = getString(R.string.title_descending);
        MediaUtils.setPhotoSortAscDesc(this, sortDirection);
        updateDirectionButtons();
        ((GalleryFragment) homeFragment).loadPreferences();
        closeDrawerAndRefresh();
    }

    /**
     * gridColumns 4 highlights the right-edge button. setfilter_one, setfilter_two and
     * setfilter_three store 1, 2 and 3 the same way.
     */
    public void setfilter_four(View view) {
        gridColumns = 4;
        MediaUtils.setGridSize(this, 4);
        updateGridButtons();
        ((GalleryFragment) homeFragment).loadPreferences();
        closeDrawerAndRefresh();
    }

    public void setfilter_name(View view) {
        sortField = getString(R.string.title_name);
        MediaUtils.setPhotoSortType(this, sortField);
        updateSortFieldButtons();
        ((GalleryFragment) homeFragment).loadPreferences();
        closeDrawerAndRefresh();
    }

    public void setfilter_one(View view) {
        gridColumns = 1;
        MediaUtils.setGridSize(this, 1);
        updateGridButtons();
        ((GalleryFragment) homeFragment).loadPreferences();
        closeDrawerAndRefresh();
    }

    public void setfilter_size(View view) {
        sortField = getString(R.string.title_size);
        MediaUtils.setPhotoSortType(this, sortField);
        updateSortFieldButtons();
        ((GalleryFragment) homeFragment).loadPreferences();
        closeDrawerAndRefresh();
    }

    public void setfilter_three(View view) {
        gridColumns = 3;
        MediaUtils.setGridSize(this, 3);
        updateGridButtons();
        ((GalleryFragment) homeFragment).loadPreferences();
        closeDrawerAndRefresh();
    }

    public void setfilter_two(View view) {
        gridColumns = 2;
        MediaUtils.setGridSize(this, 2);
        updateGridButtons();
        ((GalleryFragment) homeFragment).loadPreferences();
        closeDrawerAndRefresh();
    }

    /**
     * Refreshes the album page only when switching to video from photos or all.
     */
    public void setfilter_video(View view) {
        if ((mediaFilter.equalsIgnoreCase(getString(R.string.title_photos))) || (mediaFilter.equalsIgnoreCase(getString(R.string.title_all)))) {
            pagerAdapter.refreshPage(1);
        }
        mediaFilter = getString(R.string.title_video);
        MediaUtils.setFilterBy(this, mediaFilter);
        updateFilterButtons();
        ((GalleryFragment) homeFragment).loadPreferences();
        closeDrawerAndRefresh();
    }

    /**
     * Paints the all, photos and video buttons from mediaFilter with exact, case-sensitive equals,
     * while the filter handlers compare case-insensitively. A value matching no title leaves the
     * buttons unchanged.
     */
    public void updateFilterButtons() {
        if (mediaFilter.equals(getString(R.string.title_all))) {
            actionAll.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_left_round_corner_color_primary));
            actionAll.setTextColor(ContextCompat.getColor(this, R.color.white));
            actionPhoto.setBackground(ContextCompat.getDrawable(this, R.drawable.borederbackground));
            actionPhoto.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionVideo.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_right_round_corner));
            actionVideo.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else if (mediaFilter.equals(getString(R.string.title_photos))) {
            actionAll.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_left_round_corner));
            actionAll.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionPhoto.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_color_primary));
            actionPhoto.setTextColor(ContextCompat.getColor(this, R.color.white));
            actionVideo.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_right_round_corner));
            actionVideo.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else if (mediaFilter.equals(getString(R.string.title_video))) {
            actionAll.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_left_round_corner));
            actionAll.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionPhoto.setBackground(ContextCompat.getDrawable(this, R.drawable.borederbackground));
            actionPhoto.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionVideo.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_right_round_corner_color_primary));
            actionVideo.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * Flips between selecting everything on the current screen and nothing, with allSelected as
     * the current state. On the pager, it uses the album adapter in album mode and the photo
     * adapters otherwise. In a sub-screen, it uses the container's video list or media grid
     * fragment.
     */
    public void toggleSelectAll() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (allSelected) {
            selectImage.setImageResource(R.drawable.radio_unselect);
            // A fresh list is assigned first, so the clear calls below empty the new list. Any
            // holder of the old list, such as a running MovePhotosTask, keeps its items.
            SelectionState.selectedItems = new ArrayList<>();
            allSelected = false;
            if (!inSubScreen) {
                if (SelectionState.albumMode) {
                    SelectionState.selectedFolderItems.clear();
                    // Album mode relies on AlbumFragment.adapter being set, since this path uses
                    // it without a null check.
                    AlbumFragment.adapter.selectedPositions.clear();
                    AlbumFragment.adapter.notifyDataSetChanged();
                } else {
                    // The grid adapter takes precedence; the list adapter is used only when no
                    // grid adapter exists.
                    if (GalleryFragment.gridAdapter != null) {
                        SelectionState.selectedItems.clear();
                        GalleryFragment.gridAdapter.selectedPositions.clear();
                        GalleryFragment.gridAdapter.notifyDataSetChanged();
                    } else {
                        SelectionState.selectedItems.clear();
                        GalleryFragment.listAdapter.selectedIds.clear();
                        GalleryFragment.listAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                if (currentFragment instanceof VideoListFragment) {
                    if (VideoListFragment.currentAdapter != null) {
                        SelectionState.selectedFolderItems.clear();
                        VideoListFragment.currentAdapter.selectedPositions.clear();
                        VideoListFragment.currentAdapter.notifyDataSetChanged();
                    }
                } else if (currentFragment instanceof MediaGridFragment) {
                    if (MediaGridFragment.adapter != null) {
                        MediaGridFragment.adapter.clearSelection();
                    }
                }
            }
            selcted_count.setText("Select items");
        } else {
            allSelected = true;
            selectImage.setImageResource(R.drawable.radio_select);
            if (!inSubScreen) {
                if (SelectionState.albumMode) {
                    if (AlbumFragment.adapter != null) {
                        AlbumFragment.adapter.selectAll();
                        selcted_count.setText("" + SelectionState.selectedFolderItems.size() + " items");
                    }
                } else {
                    if (GalleryFragment.gridAdapter != null) {
                        SelectionState.selectedItems.clear();
                        // Only MediaItem entries with viewType 1 are selected; every other entry
                        // keeps its position unselected. For items [x, p1, p2], where x is not
                        // viewType 1, positions 1 and 2 are added and the count reads "2 items".
                        for (int i = 0; i < GalleryFragment.gridAdapter.items.size(); i++) {
                            Object item = GalleryFragment.gridAdapter.items.get(i);
                            if (item instanceof MediaItem) {
                                MediaItem photo = (MediaItem) item;
                                if (photo.viewType == 1) {
                                    GalleryFragment.gridAdapter.selectedPositions.add(i);
                                    SelectionState.selectedItems.add(photo);
                                }
                            }
                        }
                        GalleryFragment.gridAdapter.notifyDataSetChanged();
                    }
                    // If a list adapter also exists, its pass runs after the grid pass. It
                    // replaces selectedItems with every loaded image and marks ids 0 to
                    // allImages.size() - 1, so the count then reflects all loaded images.
                    if (GalleryFragment.listAdapter != null) {
                        SelectionState.selectedItems.clear();
                        SelectionState.selectedItems.addAll(LoadDataService.allImages);
                        for (int i = 0; i < LoadDataService.allImages.size(); i++) {
                            GalleryFragment.listAdapter.selectedIds.add(i);
                        }
                        GalleryFragment.listAdapter.notifyDataSetChanged();
                    }
                    selcted_count.setText(new StringBuilder("").append(SelectionState.selectedItems.size()).append(" items").toString());
                }
            } else {
                if (currentFragment instanceof VideoListFragment) {
                    if (VideoListFragment.currentAdapter != null) {
                        VideoListFragment.currentAdapter.selectAll();
                        selcted_count.setText("" + SelectionState.selectedFolderItems.size() + " items");
                    }
                } else if (currentFragment instanceof MediaGridFragment) {
                    if (MediaGridFragment.adapter != null) {
                        MediaGridFragment.adapter.selectAllImages();
                        selcted_count.setText("" + SelectionState.selectedItems.size() + " items");
                    }
                }
            }
        }
    }

    /**
     * Copies file into file2 in 1024-byte chunks, overwriting any existing file2, and returns true
     * once the input is exhausted. The same absolute path returns false without opening either
     * file, which keeps a file from being truncated by writing onto itself. The finally blocks
     * close the output, then the input, even when a read or write throws.
     */
    public boolean copyFile(File file, File file2) throws IOException {
        if (file.getAbsolutePath().toString().equals(file2.getAbsolutePath().toString())) {
            return false;
        }
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            try {
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = fileInputStream.read(bArr);
                    // read returns -1 at end of stream; the <= 0 test also stops on a 0 return.
                    if (read <= 0) {
                        return true;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
            } finally {
                fileOutputStream.close();
            }
        } finally {
            fileInputStream.close();
        }
    }

    /**
     * Replaces whatever the container holds and records the transaction on the back stack under an
     * empty name, so each sub-screen opening adds one entry.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack("").commit();
    }

    /**
     * Same segmented painting as updateSortButtons, driven by gridColumns for the photo panel's
     * buttons.
     */
    public void updateGridButtons() {
        if (gridColumns == 1) {
            actionOne.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_left_round_corner_color_primary));
            actionOne.setTextColor(ContextCompat.getColor(this, R.color.white));
            actionTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.borederbackground));
            actionTwo.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionThree.setBackground(ContextCompat.getDrawable(this, R.drawable.borederbackground));
            actionThree.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionFour.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_right_round_corner));
            actionFour.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else if (gridColumns == 2) {
            actionOne.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_left_round_corner));
            actionOne.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_color_primary));
            actionTwo.setTextColor(ContextCompat.getColor(this, R.color.white));
            actionThree.setBackground(ContextCompat.getDrawable(this, R.drawable.borederbackground));
            actionThree.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionFour.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_right_round_corner));
            actionFour.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else if (gridColumns == 3) {
            actionOne.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_left_round_corner));
            actionOne.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.borederbackground));
            actionTwo.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionThree.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_color_primary));
            actionThree.setTextColor(ContextCompat.getColor(this, R.color.white));
            actionFour.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_right_round_corner));
            actionFour.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else if (gridColumns == 4) {
            actionOne.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_left_round_corner));
            actionOne.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.borederbackground));
            actionTwo.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionThree.setBackground(ContextCompat.getDrawable(this, R.drawable.borederbackground));
            actionThree.setTextColor(ContextCompat.getColor(this, R.color.black));
            actionFour.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_right_round_corner_color_primary));
            actionFour.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * Spins on a background thread until both LoadDataService.loadComplete and
     * VideoDataService.loaded are true, then writes the counts into the drawer header on the main
     * thread. If either flag stays false, the thread keeps spinning and the counts are never
     * written.
     */
    public class CountsUpdateTask extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(String s) {
            // Albums count folder groups and photos use totalCount; neither count comes from a
            // selection or adapter.
            albumCountView.setText(String.valueOf(LoadDataService.folderGroups.size()));
            videoCountView.setText(String.valueOf(VideoDataService.count));
            photosCountView.setText(String.valueOf(LoadDataService.totalCount));
        }

        @Override
        public String doInBackground(String... strArr) {
            while (!LoadDataService.loadComplete || !VideoDataService.loaded) {
            }
            return null;
        }
    }

    /**
     * Binds a loaded native ad into an ad view. Video ads use the media view and hide the image
     * view; otherwise the ad's first image is shown and the media view is hidden. Asset views are
     * registered and filled first, and setNativeAd comes last, once every asset view is in place.
     */
    public static void populateNativeAd(NativeAd2 nativeAd2, UnifiedNativeAdView unifiedNativeAdView) {
        VideoController vc = nativeAd2.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
        ImageView imageView = unifiedNativeAdView.findViewById(R.id.ad_image);
        if (vc.hasVideoContent()) {
            unifiedNativeAdView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            // The image list is read through the NativeAdImpl2 type, so the ad has to be that
            // class. An empty list or a missing drawable is swallowed and leaves the image view
            // blank.
            NativeAdImpl2 nativeAdImpl = (NativeAdImpl2) nativeAd2;
            List<NativeAdImage.AdImage> images = nativeAdImpl.images;
            try {
                imageView.setImageDrawable(images.get(0).getDrawable());
            } catch (Exception e2) {

            }
        }
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd2.getHeadline());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd2.getBody());
        ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd2.getCallToAction());
        NativeAdImpl2 nativeAdImpl1 = (NativeAdImpl2) nativeAd2;
        // A missing icon removes its view from the layout (GONE). A missing price or store only
        // hides its text (INVISIBLE) and keeps the space.
        if (null == nativeAdImpl1.icon) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAdImpl1.icon.drawable);
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd2.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd2.getPrice());
        }
        if (nativeAd2.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd2.getStore());
        }

        unifiedNativeAdView.setNativeAd(nativeAd2);
    }

    /**
     * Supplies the three pager pages: 0 photos, 1 albums, 2 videos. Its own albumsFragment and
     * photosFragment fields shadow the activity's fields of the same names, so inside this class
     * those names mean the typed adapter fields. homeFragment, albumFragment1, activeFragment and
     * videoListFragment are the activity's.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {

        public AlbumFragment albumsFragment = null;
        public GalleryFragment photosFragment = null;

        public MainPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        /**
         * Each field is set only once the pager has instantiated that page. Calling this for a page
         * that was never created throws a NullPointerException.
         */
        public void refreshPage(int position) {
            if (position == 0) {
                photosFragment.setupRecyclerView();
            } else if (position == 1) {
                AlbumFragment fragment = albumsFragment;
                // After initViews, the play button gets a new click listener and the list gets a
                // scroll listener. addOnScrollListener adds rather than replaces, so each refresh
                // of page 1 adds one more scroll listener.
                fragment.initViews();
                fragment.playButton.setOnClickListener(new ButtonClickListener(fragment));
                fragment.recyclerView.addOnScrollListener(new ScrollVisibilityListener(fragment));
            } else {
                videoListFragment.setupList();
            }
        }

        /**
         * POSITION_NONE reports every page as changed, so notifyDataSetChanged makes the pager
         * drop and re-instantiate all three pages. FragmentPagerAdapter then finds the existing
         * fragments by tag and attaches them again through instantiateItem.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        /**
         * Called only when the fragment manager has no fragment for the page yet. Each call also
         * switches the right-drawer panel, so the panel shown follows whichever page was created
         * last until a tab or page change sets it again.
         */
        @Override
        @NonNull
        public Fragment getItem(int position) {
            if (position == 0) {
                showSortPanel(false);
                homeFragment = photosFragment = new GalleryFragment();
                return photosFragment;
            } else if (position == 1) {
                showSortPanel(true);
                albumFragment1 = activeFragment = albumsFragment = new AlbumFragment();
                return albumsFragment;
            } else {
                showSortPanel(true);
                videoListFragment = new VideoListFragment();
                return videoListFragment;
            }
        }

        /**
         * After a recreation the pager reattaches the restored fragments without calling getItem,
         * so the fields are set from the fragment it returns.
         */
        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // super.instantiateItem either reuses the fragment already held by the manager or
            // calls getItem; either way the fields below are refreshed.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                homeFragment = photosFragment = (GalleryFragment) fragment;
            } else if (position == 1) {
                albumFragment1 = activeFragment = albumsFragment = (AlbumFragment) fragment;
            } else {
                videoListFragment = (VideoListFragment) fragment;
            }
            return fragment;
        }

        /**
         * Fixed at three pages; the position checks above send every position above 1 to the video
         * page.
         */
        @Override
        public int getCount() {
            return 3;
        }

    }

}
