/*
 * Hosts the private vault, choosing between a pin setup screen and the vault fragment, and owns a
 * selection bar for choosing hidden items. The fragment shown depends on the stored secure-lock
 * flag and pin, which onCreate reads once. The toolbar navigation, the select-all row and the
 * unhide icon hand their clicks to listener objects that receive this activity. onBackPressed uses
 * the selection bar's visibility to decide whether back leaves selection mode or closes the
 * screen.
 */
package com.mivetec.pics.editor.photo.gallery.securityquestion;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mivetec.pics.editor.photo.gallery.R;

import java.util.ArrayList;

import unnamed.HidePhotoListFragment;
import unnamed.MediaUtils;
import unnamed.VaultNavigationClickListener;
import unnamed.PinSetupFragment;
import unnamed.VaultSelectAllClickListener;
import unnamed.SelectionState;
import unnamed.VaultUnhideClickListener;
import unnamed.VaultActions;
import unnamed.VaultActionsImpl;
import unnamed.VaultFragment;

public class PrivateVaultActivity extends AppCompatActivity {
    public LinearLayout layoutSelect;
    public LinearLayout layoutSelectAll;
    public ImageView imgSelect;
    public ImageView imgUnhide;
    public FrameLayout container;
    public TextView txtSelectedCount;
    /**
     * List fragment that is told to leave selection mode on back; it may be null, which
     * onBackPressed checks.
     */
    public HidePhotoListFragment photoListFragment = null;
    public boolean selectionMode = false;
    /**
     * Created in onCreate and shared with the VaultFragment created there.
     */
    public VaultActions vaultActions;
    public Toolbar toolbar;

    @Override
    public void onBackPressed() {
        // While the selection bar is visible, back only leaves selection mode. It hides the bar,
        // resets the shared SelectionState.selectedItems to a new empty list and tells the list
        // fragment; the activity stays open.
        if (this.layoutSelect.getVisibility() == View.VISIBLE) {
            this.selectionMode = false;
            this.layoutSelect.setVisibility(View.GONE);
            SelectionState.selectedItems = new ArrayList<>();
            this.selectionMode = false;
            HidePhotoListFragment hidePhotoListFragment = this.photoListFragment;
            if (hidePhotoListFragment != null) {
                hidePhotoListFragment.setSelectionMode(false);
            }
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privatevault);
        this.vaultActions = new VaultActionsImpl(this);
        this.toolbar = (Toolbar) findViewById(R.id.private_vault_toolbar);
        int parseColor = Color.parseColor("#FFFFFF");
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The white toolbar background is applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= 23) {
            this.toolbar.setBackgroundColor(parseColor);
        }
        ((TextView) this.toolbar.findViewById(R.id.txt_title)).setText("Private Vault");
        this.toolbar.setNavigationIcon(R.drawable.back);
        this.container = (FrameLayout) findViewById(R.id.container);
        // The vault opens only when the secure-lock flag is true and a pin string exists; a false
        // flag alone also leads to setup.
        boolean momentsBoolean = MediaUtils.getMomentsBoolean(getApplicationContext(), SelectionState.secureLockKey);
        String momentsString = MediaUtils.getMomentsString(getApplicationContext(), "passwordpin");
        // The toolbar starts invisible whichever fragment is added below.
        this.toolbar.setVisibility(View.INVISIBLE);
        // Without a stored pin the setup screen is shown instead of the vault
        if (!momentsBoolean || momentsString == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new PinSetupFragment()).commit();
        } else {
            VaultFragment vaultFragment = new VaultFragment();
            // The fragment receives this activity's VaultActions before the transaction is
            // committed.
            vaultFragment.vaultActions = this.vaultActions;
            getSupportFragmentManager().beginTransaction().replace(R.id.container, vaultFragment).commit();
        }
        this.toolbar.setNavigationOnClickListener(new VaultNavigationClickListener(this));
        this.layoutSelect = (LinearLayout) findViewById(R.id.layout_select);
        this.layoutSelectAll = (LinearLayout) findViewById(R.id.layout_select_all);
        this.imgSelect = (ImageView) findViewById(R.id.img_select);
        this.txtSelectedCount = (TextView) findViewById(R.id.txt_selcted_count);
        this.imgUnhide = (ImageView) findViewById(R.id.img_unhide);
        this.layoutSelectAll.setOnClickListener(new VaultSelectAllClickListener(this));
        this.imgUnhide.setOnClickListener(new VaultUnhideClickListener(this));
    }
}
