/*
 * Lets the user edit one date-keyed moment: its title, its location and which of its media items
 * it keeps. onCreate reads the "date" extra and builds a three-column grid over the static
 * selectedItems with every item preselected. It then refills the two text fields from the saved
 * "title,location" string. Pressing Done first tries to show or load an interstitial ad. The
 * selection count then decides what happens: with zero selected, the text and the full list are
 * saved; with seven or more, including a type-1 item, the list is trimmed, saved and pushed into
 * LoadDataService; anything else shows an alert.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.BackClickListener;
import unnamed.EditMomentAdapter;
import com.google.gson.Gson;
import unnamed.MediaItem;
import unnamed.MediaUtils;
import unnamed.SelectableAdapter;
import unnamed.ToolbarHelper;
import unnamed.ToolbarConfig;

public class EditMomentActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public EditMomentAdapter adapter;
    public ToolbarConfig toolbarConfig;
    public Toolbar toolbar;
    /**
     * Static list that must be filled before this screen starts. Saving trims it in place, so the
     * caller's list and LoadDataService.sortedDateImages share the trimmed result.
     */
    public static ArrayList<MediaItem> selectedItems;
    public EditText titleEdit, locationEdit;
    public LinearLayout topLayout;
    /**
     * Key used for both preference files and both LoadDataService maps; onCreate overwrites it
     * with the "date" intent extra.
     */
    public String date = "";
    /**
     * Serialises selectedItems to JSON, stored in the default preferences under the same date key.
     */
    public Gson serializer;

    public EditMomentActivity()
    {
        serializer = new Gson();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        date = getIntent().getStringExtra("date");

        toolbar=(Toolbar)findViewById(R.id.edit_toolbar);
        setSupportActionBar(toolbar);
        // Styles only the first toolbar TextView whose text equals the activity title, then stops.
        // This runs before setTitle below changes the text.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View view = toolbar.getChildAt(i);
            if (view instanceof TextView) {
                TextView t = (TextView) view;
                Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.ProductSansBold));
                if (t.getText().equals(getTitle())) {
                    t.setTypeface(custom_font);
                    t.setTextColor(ContextCompat.getColor(getApplicationContext() ,R.color.black));
                    t.setTextSize(18);
                    break;
                }
            }
        }
        getSupportActionBar().setTitle("Edit Cover");
        // A colour resource id, not a colour value, handed to the builder as primaryColor.
        int primaryColorDark  = android.R.color.transparent;
        ToolbarConfig.Builder builder = new ToolbarConfig.Builder(this, toolbar);
        builder.title = "Edit Cover";
        builder.subtitle = " items";
        builder.primaryColor = primaryColorDark;
        builder.titleRes = R.color.black;
        builder.navIconRes = R.drawable.back;
        builder.navClickListener = new BackClickListener(EditMomentActivity.this);
        toolbarConfig = builder.build();

        titleEdit = (EditText)findViewById(R.id.edt_title);
        locationEdit = (EditText)findViewById(R.id.edt_location);
        topLayout = (LinearLayout) findViewById(R.id.top_layout);
        recyclerView = (RecyclerView) findViewById(R.id.edit_recyclerview);
        // The adapter is given selectedItems itself, so the positions it reports later index
        // straight into that list.
        adapter = new EditMomentAdapter(this, selectedItems);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // If any step here throws, the remaining steps are skipped silently, but the adapter is
        // still attached below.
        try
        {
            adapter.showProgressBar = true;
            adapter.refresh();
            // link the adapter and the toolbar so selection changes update it
            toolbarConfig.callback = adapter;
            adapter.toolbarHelper = new ToolbarHelper(toolbarConfig);
            // Everything starts selected, so pressing Done without changes reports every position
            // of selectedItems.
            adapter.setAllSelected(SelectableAdapter.SelectionAction.SELECT);
        }
        catch (Exception e){}
        recyclerView.setAdapter(adapter);

        // stored as "title,location"
        String s = MediaUtils.getConnectPreference(getApplicationContext(),date);
        // An empty string means nothing was saved for this date. Example: "Trip,Goa" splits into
        // the title Trip and the location Goa.
        if(!s.equalsIgnoreCase(""))
        {
            String [] s1 = s.split(Pattern.quote(","));
            // A value with no comma, such as "Trip", gives one part, which fills only the title.
            // ",Goa" gives an empty title and Goa as the location.
            if(s1.length==2)
            {
                titleEdit.setText("" + s1[0]);
                locationEdit.setText("" + s1[1]);
            }
            else
            {
                titleEdit.setText("" + s1[0]);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int res = item.getItemId();
        // Only the Done item is handled here; every other item goes to the superclass at the end.
        if (res == R.id.menu_done) {
            try
            {
                // The ad attempt comes before saving, and any failure in it is swallowed, so the
                // save below still runs.
                if(MediaUtils.interstitialAd.isLoaded())
                    MediaUtils.interstitialAd.show();
                else
                    MediaUtils.loadInterstitialAd(this);
            }
            catch (Exception e){
            }
            List<Integer> selectedPositions = adapter.getSelectedPositions();
            String title_location = "";
            // With nothing selected, nothing is trimmed: the full list is stored as JSON and the
            // LoadDataService maps are left alone.
            if(selectedPositions.size()==0)
            {
                // The location is appended after a comma even when the title is empty. Title ""
                // and location "Goa" gives ",Goa", which keeps the location in the second slot
                // when reloaded.
                if(titleEdit.getText().toString().length()!=0)
                    title_location =titleEdit.getText().toString();
                if(locationEdit.getText().toString().length()!=0)
                    title_location = title_location +","+locationEdit.getText().toString();
                SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences("ConnectPreferences",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(date, title_location);
                // commit() writes synchronously, so the value is stored before finish() closes the
                // screen.
                editor.commit();

                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor1 = pref.edit();
                String json = serializer.toJson(EditMomentActivity.selectedItems);
                editor1.putString(date, json);
                editor1.commit();
                finish();
            }
            else if(selectedPositions.size()>6)
            {
                if(titleEdit.getText().toString().length()!=0)
                    title_location =titleEdit.getText().toString();
                if(locationEdit.getText().toString().length()!=0)
                    title_location = title_location +","+locationEdit.getText().toString();
                // n1 counts selected type-1 items and n2 all other selected items. Unselected
                // indices are skipped.
                int n1=0,n2=0;
                for(int i=0;i<EditMomentActivity.selectedItems.size();i++)
                {
                    if(!selectedPositions.contains(i))
                        continue;
                    // media type 1 is an image, anything else counts as video
                    if(EditMomentActivity.selectedItems.get(i).mediaType == 1)
                        n1 = n1+1;
                    else
                        n2 = n2+1;
                }

                // Needs at least one type-1 item. Otherwise only the alert runs and selectedItems
                // is left untouched.
                if(n1!=0)
                {
                    // drop unselected items
                    for(int ii=EditMomentActivity.selectedItems.size()-1;ii>=0;ii--)
                    {
                        // Walking backwards keeps the original indices valid while removing. With an
                        // int argument, remove() deletes by index.
                        if(!selectedPositions.contains(ii))
                            EditMomentActivity.selectedItems.remove(ii);
                    }
                    SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences("ConnectPreferences",
                            Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString(date, title_location);
                    editor.commit();

                    // Stored as "n1,n2": five images and three videos give "5,3".
                    LoadDataService.countsByDate.put(date, n1+","+n2);
                    // Stores the same, now trimmed list object rather than a copy made here.
                    LoadDataService.sortedDateImages.put(date, selectedItems);

                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                    SharedPreferences.Editor editor1 = pref.edit();
                    // Serialised after trimming, so only the kept items are written under the
                    // date.
                    String json = serializer.toJson(EditMomentActivity.selectedItems);
                    editor1.putString(date, json);
                    editor1.commit();

                    finish();
                }
                else
                {
                    // The screen stays open, so the user can change the selection and press Done
                    // again.
                    AlertDialog.Builder builder = new AlertDialog.Builder(EditMomentActivity.this);
                    builder.setMessage("Alteast you have to choose one image.");

                    builder.setCancelable(true);

                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // The dialog's button exists only once the dialog is shown, so it is
                    // recoloured after show().
                    Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    b.setTextColor(Color.BLACK);
                }
            }
            else
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(EditMomentActivity.this);
                builder.setMessage("Select more than 6 images.");

                builder.setCancelable(true);

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setTextColor(Color.BLACK);
            }
            // Done is reported as handled in every branch, including the two that only show an
            // alert.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
