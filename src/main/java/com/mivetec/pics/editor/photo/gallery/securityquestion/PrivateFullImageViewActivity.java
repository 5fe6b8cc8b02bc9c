/*
 * Shows a private media list full screen in a swipeable pager, with a toolbar and a bottom bar
 * that slide away on their own and toggle on tap. The caller fills the static photoList and passes
 * a "position" extra before starting it. The adapter renders the pages and reports taps back to
 * onItemClick. Each menu or bar action works on the item at viewPager.getCurrentItem(), and crop,
 * copy/move and PIN-setup results come back through onActivityResult. HidePhotoTask moves the
 * current file to the folder recorded for it (or DCIM), registers it with MediaStore and drops it
 * from photoList. finishWithResult tells the caller whether the list changed.
 */
package com.mivetec.pics.editor.photo.gallery.securityquestion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.print.PrintHelper;

import com.github.chrisbanes.photoview.PhotoView;
import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.ImageCopyPasteActivity;
import com.mivetec.pics.editor.photo.gallery.customview.ViewPagerCustomDuration;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;
import com.mivetec.pics.editor.photo.gallery.services.VideoDataService;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.regex.Pattern;

import unnamed.be;
import unnamed.MediaItem;
import com.google.gson.reflect.TypeToken;
import unnamed.h5;
import unnamed.PrivateViewerCropClickListener;
import unnamed.SelectionState;
import unnamed.RenameListener;
import unnamed.MediaPagerAdapter;
import unnamed.CancelListener;
import unnamed.PrivateViewerBackClickListener;
import unnamed.PrivateImagePageListener;
import com.google.gson.Gson;
import unnamed.MediaUtils;
import unnamed.PrivateViewerSlideshowClickListener;
import unnamed.n7;
import unnamed.PrivateViewerShareClickListener;
import unnamed.o5;
import unnamed.ItemClickListener;
import unnamed.PrivateViewerFavouriteClickListener;
import unnamed.PrivateViewerDeleteClickListener;
import unnamed.qd;
import unnamed.rd;
import unnamed.u7;
import unnamed.z5;
import unnamed.AppState;

public class PrivateFullImageViewActivity extends AppCompatActivity implements ItemClickListener {

    /**
     * The "#.##" pattern keeps at most two decimals and drops trailing zeros, so 1.5 prints as
     * "1.5" and 2.0 as "2".
     */
    public static final DecimalFormat sizeFormat=new DecimalFormat("#.##");
    /**
     * Static so the launching screen can hand over its list without serializing it. It must be set
     * before onCreate builds the adapter on it. This activity inserts cropped results and removes
     * moved items in place, so the caller's list sees those edits.
     */
    public static ArrayList<MediaItem> photoList;
    /**
     * Read only by slideshowRunnable, as the index at which the slideshow wraps back to the first
     * page.
     */
    public static int slideCount = 0;

    public MediaPagerAdapter adapter;
    public ViewPagerCustomDuration viewPager;
    public ImageView favouriteIcon;
    public Toolbar toolbar;

    public LinearLayout slideshowLayout;
    public LinearLayout cropLayout;
    public LinearLayout deleteLayout;
    public LinearLayout shareLayout;
    public LinearLayout favouriteLayout;
    public LinearLayout bottomLayout;

    /**
     * Absolute angles rather than steps. rotateImage applies rotationAngles[rotationIndex] to a
     * freshly loaded bitmap, so the chosen angle replaces the earlier one instead of adding to it.
     * An index of -1 means no rotation has been picked yet. The index lives on the activity, not
     * on a page.
     */
    public Integer[] rotationAngles = {90, 180, -90, 0};
    /**
     * Built only in mode 3 so that indexOf can find the slot of the opposite angle.
     */
    public ArrayList<Integer> rotationList;
    public int rotationIndex = -1;

    /**
     * Shows slideshowIndex, then advances it, wrapping when it reaches slideCount. With slideCount
     * 3, successive runs show pages 0, 1, 2, 0, 1 and so on. Each run moves one page without
     * animation.
     */
    public final Runnable slideshowRunnable=new Runnable(){
        @Override
        public void run(){
            if(slideshowIndex==slideCount){
                slideshowIndex=0;
            }
            viewPager.setCurrentItem(slideshowIndex++,false);
        }
    };
    public int slideshowIndex=0;
    /**
     * handler carries hideControlsRunnable and uiHandler carries slideshowRunnable. Keeping them
     * apart lets onItemClick cancel one without touching the other.
     */
    public Handler handler=new Handler();
    public final Handler uiHandler=new Handler();

    /**
     * Auto-hide of both control bars. The work is pushed a further 10 ms so it runs after any
     * pending layout, when getHeight() returns the real bar height used as the slide distance.
     */
    public Runnable hideControlsRunnable=new Runnable(){
        @Override
        public void run(){
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run(){
                    viewPager.setBackgroundColor(Color.BLACK);
                    hidelayout(toolbar);
                    // Slides the bar down by its own height, which moves it fully off the bottom
                    // edge over 500 ms.
                    Animation controlsAnim=new TranslateAnimation(0,0,0,bottomLayout.getHeight());
                    controlsAnim.setDuration(500);
                    controlsAnim.setAnimationListener(new Animation.AnimationListener(){
                        @Override
                        public void onAnimationStart(Animation animation){
                        }

                        @Override
                        public void onAnimationEnd(Animation animation){
                            // The bar becomes GONE only after the slide ends. onItemClick reads
                            // this visibility to decide whether to show or hide the controls.
                            bottomLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation){
                        }
                    });
                    bottomLayout.startAnimation(controlsAnim);
                }
            },10);
        }
    };

    /**
     * Page index from the "position" extra. It also picks the item used for the first toolbar
     * title.
     */
    public int startPosition=0;
    /**
     * Set when a crop adds an item or a copy/move screen reports a change. It is sent back as the
     * "isUpdate" extra.
     */
    public boolean isUpdated=false;
    /**
     * onItemClick cancels this timer. A cancelled java.util.Timer accepts no new tasks.
     */
    public Timer timer=new Timer();

    public PrivateFullImageViewActivity(){
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view);

        // A missing extra opens the first item.
        startPosition=getIntent().getIntExtra("position",0);

        toolbar=(Toolbar)findViewById(R.id.full_view_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The styling loop must run before setTitle("") below. It finds the toolbar's title view
        // by matching its text against getTitle(), and only the first match is styled.
        for(int i=0;i<toolbar.getChildCount();i++){
            View view=toolbar.getChildAt(i);//here is your toolbar element
            if(view instanceof TextView){
                TextView txtView=(TextView)view;
                Typeface myTypeface=Typeface.createFromAsset(this.getAssets(),"fonts/"+getString(R.string.ProductSansBold));
                if(txtView.getText().equals(getTitle())){
                    txtView.setTypeface(myTypeface);
                    txtView.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
                    txtView.setTextSize(18.0f);
                    break;

                }
            }
        }
        // Clears the action-bar title so that only the file name set further down is shown.
        getSupportActionBar().setTitle("");

        toolbar.setNavigationIcon(R.drawable.back_white);

        // A failure to load the overflow drawable is ignored, and the toolbar keeps its default
        // icon.
        try{
            toolbar.setOverflowIcon(ContextCompat.getDrawable(getApplicationContext(),R.drawable.ic_more_vector));
        } catch(Exception ignored){
        }

        viewPager=(ViewPagerCustomDuration)findViewById(R.id.full_imageview_viewpager);

        bottomLayout=(LinearLayout)findViewById(R.id.bottom_layout);

        // Passing this as the listener sends page taps to onItemClick.
        adapter=new MediaPagerAdapter(this,photoList,this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(startPosition);

        slideshowLayout=(LinearLayout)findViewById(R.id.layout_slideshow);

        cropLayout=(LinearLayout)findViewById(R.id.layout_crop);
        deleteLayout=(LinearLayout)findViewById(R.id.layout_delete);
        shareLayout=(LinearLayout)findViewById(R.id.layout_share);
        favouriteLayout=(LinearLayout)findViewById(R.id.layout_favourite);

        favouriteIcon=(ImageView)findViewById(R.id.img_favorite);
        // The un_fav drawable marks an item that is already a favourite. An empty list or a lookup
        // error falls back to the plain fav icon.
        try{
            if(MediaUtils.isFavorite(getApplicationContext(),photoList.get(viewPager.getCurrentItem()).path)){
                favouriteIcon.setImageResource(R.drawable.un_fav);
            } else{
                favouriteIcon.setImageResource(R.drawable.fav);
            }
        } catch(Exception e){
            favouriteIcon.setImageResource(R.drawable.fav);
        }

        try{
            // The title is the file name up to its first dot. "a.b.jpg" shows "a", and ".hidden"
            // shows an empty title because the split's first part is empty.
            File file=new File(photoList.get(startPosition).path);
            toolbar.setTitle("" + file.getName().split(Pattern.quote("."))[0]);
        } catch(Exception e){
            toolbar.setTitle("");
        }

        // Rebuilds the menu so that onCreateOptionsMenu can adjust the video-only visibility for
        // the opening item.
        invalidateOptionsMenu();

        // The controls stay up for one second after opening, then slide away.
        handler.postDelayed(hideControlsRunnable,1000);

        Drawable icon=toolbar.getOverflowIcon();
        if(icon!=null){
            // The drawable is wrapped and mutated before tinting, so the white tint stays on this
            // toolbar's copy and not on the shared drawable state.
            icon=DrawableCompat.wrap(icon);
            DrawableCompat.setTint(icon.mutate(),0xFFFFFFFF);
            toolbar.setOverflowIcon(icon);
        }

        toolbar.setNavigationOnClickListener(new PrivateViewerBackClickListener(this));
        viewPager.addOnPageChangeListener(new PrivateImagePageListener(this));
        slideshowLayout.setOnClickListener(new PrivateViewerSlideshowClickListener(this));
        shareLayout.setOnClickListener(new PrivateViewerShareClickListener(this));

        favouriteLayout.setOnClickListener(new PrivateViewerFavouriteClickListener(this));
        deleteLayout.setOnClickListener(new PrivateViewerDeleteClickListener(this));
        cropLayout.setOnClickListener(new PrivateViewerCropClickListener(this));
    }

    // rotate: 1 turns right, 2 turns left, 3 turns the current angle by 180 degrees
    public void rotateImage(final int rotate,final int position,final PhotoView imageView){

        // A null view skips the whole call, so rotationIndex does not change either.
        if(imageView!=null){
            if(rotate==1){
                try{
                    // Steps clockwise through the table. From the start value -1 it goes to index
                    // 0 (90), then 180, -90, 0, and back to 90 once it passes 3.
                    ++rotationIndex;
                    if(rotationIndex>=4){
                        rotationIndex=0;
                    }
                } catch(Exception e){
                    e.printStackTrace();
                    return;
                }
            } else if(rotate==2){
                // Steps back through the table. From -1 it goes to -2, which is reset to 2 (-90).
                // From 0 it goes to -1, which becomes 3 (0). From 1 (180) it goes to 0 (90).
                --rotationIndex;
                if(rotationIndex==-2){
                    rotationIndex=2;
                }
                if(rotationIndex<0){
                    rotationIndex=3;
                }
            } else if(rotate==3){
                rotationList=new ArrayList<>(Arrays.asList(rotationAngles));

                // First maps the out-of-range and "unset" values to a real slot, with -1 treated
                // as 0 degrees. It then jumps to the slot holding the opposite angle. An unset
                // index therefore ends at 180.
                if(rotationIndex>=4){
                    rotationIndex=0;
                }
                if(rotationIndex==-1){
                    rotationIndex=3;
                }
                if(rotationAngles[rotationIndex]==180){
                    rotationIndex=rotationList.indexOf(0);
                } else if(rotationAngles[rotationIndex]==0){
                    rotationIndex=rotationList.indexOf(180);
                } else if(rotationAngles[rotationIndex]==90){
                    rotationIndex=rotationList.indexOf(-90);
                } else if(rotationAngles[rotationIndex]==-90){
                    rotationIndex=rotationList.indexOf(90);
                }
            }
            // By this point rotationIndex is always between 0 and 3 in every mode, so the table
            // lookup is in range.
            Log.d("TAG","rotate: "+rotationAngles[rotationIndex]);

            o5<Bitmap> request=h5.a(this).b();
            request.a(photoList.get(position).path);
            o5<Bitmap> requestWithOptions=request.a(new rd().a(n7.a).a(false).a(R.drawable.placeholder1));
            // The override that takes a Bitmap rotates it and sets the result directly on
            // imageView. Both overrides return false.
            requestWithOptions.a(new qd<Bitmap>(){
                @Override
                public boolean a(Bitmap resource,Object model,be<Bitmap> target,
                                 z5 dataSource,boolean firstResource){
                    // Bitmaps over 100 MiB (104,857,600 bytes) are halved in each dimension, which
                    // cuts memory to a quarter, before the rotated copy is made. A 6000×5000
                    // ARGB_8888 bitmap is 120,000,000 bytes, so it is scaled to 3000×2500.
                    if(resource.getByteCount()>100*1024*1024){
                        resource=Bitmap.createScaledBitmap(resource,resource.getWidth()/2,resource.getHeight()/2,false);
                        Matrix matrix=new Matrix();
                        // Rotating the whole bitmap through createBitmap with a matrix gives a new
                        // bitmap whose width and height swap for ±90 degrees.
                        matrix.postRotate(rotationAngles[rotationIndex]);
                        resource=Bitmap.createBitmap(resource,0,0,resource.getWidth(),resource.getHeight(),matrix,false);
                        imageView.setImageBitmap(resource);
                    } else{
                        Matrix matrix=new Matrix();
                        matrix.postRotate(rotationAngles[rotationIndex]);
                        resource=Bitmap.createBitmap(resource,0,0,resource.getWidth(),resource.getHeight(),matrix,false);
                        imageView.setImageBitmap(resource);
                    }

                    return false;
                }

                @Override
                public boolean a(@Nullable u7 e,Object model,be<Bitmap> target,boolean isFirstResource){
                    return false;
                }
            });
            requestWithOptions.c();
        }
    }



    @Override
    public void onBackPressed(){
        // The flag records a back press for AppState readers, and the result then goes back to the
        // caller as for the toolbar back action.
        AppState.backPressed=true;
        finishWithResult();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_private_image,menu);
        try{
            // Items with mediaType 2 hide the crop and slideshow buttons and the edit, set-as,
            // print and rotate entries. All other types show them again, so the menu follows the
            // current page each time it is rebuilt.
            if(photoList!=null&&photoList.get(viewPager.getCurrentItem()).mediaType==2){
                cropLayout.setVisibility(View.GONE);
                slideshowLayout.setVisibility(View.GONE);
                menu.findItem(R.id.menu_edit).setVisible(false);
                menu.findItem(R.id.menu_set_as).setVisible(false);
                menu.findItem(R.id.menu_print).setVisible(false);
                menu.findItem(R.id.menu_rotate).setVisible(false);
            } else{
                cropLayout.setVisibility(View.VISIBLE);
                slideshowLayout.setVisibility(View.VISIBLE);
                menu.findItem(R.id.menu_edit).setVisible(true);
                menu.findItem(R.id.menu_set_as).setVisible(true);
                menu.findItem(R.id.menu_print).setVisible(true);
                menu.findItem(R.id.menu_rotate).setVisible(true);
            }
        } catch(Exception ignored){
        }
        return true;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onOptionsItemSelected(final MenuItem item){
        switch(item.getItemId()){
            case R.id.menu_set_as:
                File file=new File(photoList.get(viewPager.getCurrentItem()).path);
                Uri uri=null;
                // From API 24 (N) a content URI from the app's "<package>.provider" FileProvider
                // is used. If getUriForFile throws, for example for a path outside the provider's
                // configured roots, it falls back to a file URI.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                    try{
                        uri=FileProvider.getUriForFile(PrivateFullImageViewActivity.this,getPackageName()+".provider",file);

                    } catch(Exception e){
                        uri=Uri.fromFile(file);
                    }
                } else{
                    uri=Uri.fromFile(file);
                }
                Intent intent=new Intent(Intent.ACTION_ATTACH_DATA);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The read grant lets the chosen app open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri,"image/*");
                intent.putExtra("mimeType","image/*");

                startActivity(Intent.createChooser(intent,"Set as:"));
                break;
            case R.id.menu_info:
                try{
                    AlertDialog.Builder builder1=new AlertDialog.Builder(PrivateFullImageViewActivity.this);
                    // Any failure in this block, including the not-a-file case below, ends
                    // silently without a dialog.
                    @SuppressLint("ResourceType") View dialogLayout=getLayoutInflater().inflate(R.layout.dialog_detail,null);
                    builder1.setView(dialogLayout);
                    TextView mimtype=(TextView)dialogLayout.findViewById(R.id.txt_mime_type);
                    TextView size=(TextView)dialogLayout.findViewById(R.id.txt_file_size);

                    MediaItem mediaItem=photoList.get(viewPager.getCurrentItem());

                    TextView name=(TextView)dialogLayout.findViewById(R.id.txt_title);
                    name.setText(""+mediaItem.title);

                    TextView path=(TextView)dialogLayout.findViewById(R.id.txt_path);
                    path.setText(""+mediaItem.path);


                    File file2=new File(photoList.get(viewPager.getCurrentItem()).path);
                    if(file2.isFile()){
                        if(photoList.get(viewPager.getCurrentItem()).mediaType==1){
                            // The MIME subtype is the text after the last dot. For example,
                            // "a.b.jpg" gives "image/jpg". A name with no dot shows the whole
                            // name.
                            mimtype.setText("image/"+file2.getName().substring(file2.getName().lastIndexOf('.')+1));
                        } else{
                            mimtype.setText("video/"+file2.getName().substring(file2.getName().lastIndexOf('.')+1));
                        }

                        // The limits are strict. 1,572,864 bytes shows "1.5 MB", 2048 bytes shows
                        // "2 KB", and exactly 1024 bytes shows "1024 Byte".
                        double fileSize=file2.length();
                        if(fileSize>(1024*1024)){
                            size.setText(""+sizeFormat.format(fileSize/(1024*1024))+" MB");
                        } else if(fileSize>1024){
                            size.setText(""+sizeFormat.format(fileSize/1024)+" KB");
                        } else{
                            size.setText(""+sizeFormat.format(fileSize)+" Byte");
                        }
                    } else{
                        // Thrown so that a missing path or a directory skips the dialog through
                        // the catch below.
                        throw new IllegalArgumentException("Expected a file");
                    }
                    builder1.setPositiveButton("OK",new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog,int which){
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alertDialog=builder1.create();
                    alertDialog.show();
                    // The dialog's buttons can be looked up only once it is shown, which is why
                    // the colour is set after show().
                    Button positiveButton=alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    positiveButton.setTextColor(Color.BLACK);
                } catch(Exception ignored){
                }
                break;
            case R.id.menu_edit:
                File file1=new File(photoList.get(viewPager.getCurrentItem()).path);

                Uri uri1=null;
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                    try{
                        uri1=FileProvider.getUriForFile(PrivateFullImageViewActivity.this,getPackageName()+".provider",file1);

                    } catch(Exception e){
                        uri1=Uri.fromFile(file1);
                    }
                } else{
                    uri1=Uri.fromFile(file1);
                }

                Intent intent1=new Intent(Intent.ACTION_EDIT);

                intent1.setDataAndType(uri1,"image/*");
                // setFlags replaces every flag on the intent with this single read grant.
                intent1.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent1,null));
                break;
            case R.id.menu_rotate:
                // The popup is anchored to the toolbar's rotate action view.
                PopupMenu menuRotate=new PopupMenu(this,findViewById(R.id.menu_rotate));
                menuRotate.getMenuInflater().inflate(R.menu.menu_rotate_view,menuRotate.getMenu());
                menuRotate.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener(){
                    public boolean onMenuItemClick(MenuItem item){
                        // The page view is found by its tag, "myview" followed by the page index.
                        // This lookup depends on the adapter tagging each page root that way.
                        View parentView=viewPager.findViewWithTag("myview"+viewPager.getCurrentItem());
                        PhotoView photoView=(PhotoView)parentView.findViewById(R.id.img_full_imageview);
                        switch(item.getItemId()){

                            case R.id.rotate_left:

                                rotateImage(2,viewPager.getCurrentItem(),photoView);

                                break;
                            case R.id.rotate_right:

                                rotateImage(1,viewPager.getCurrentItem(),photoView);
                                break;
                            case R.id.rotate_bottom:
                                rotateImage(3,viewPager.getCurrentItem(),photoView);
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
                menuRotate.show();
                break;
            case R.id.menu_print:
                try{
                    PrintHelper printHelper=new PrintHelper(this);
                    // SCALE_MODE_FIT prints the whole image inside the page. A file that
                    // BitmapFactory cannot decode is turned into the same "Unable to print" toast
                    // as any other print failure.
                    printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                    Bitmap bitmap=BitmapFactory.decodeFile(photoList.get(viewPager.getCurrentItem()).path);
                    if(bitmap==null){
                        throw new IllegalArgumentException("Cannot decode image");
                    }
                    printHelper.printBitmap("droids.jpg - test print",bitmap);
                } catch(Exception ignored){
                    Toast.makeText(getApplicationContext(),"Unable to print this image",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.menu_bright:


                WindowManager.LayoutParams layout;
                // A checked state means full brightness is on. Unchecking sets the window to
                // buttonBrightness/255, which with the default button value of -1 is about -0.004.
                // Any negative screenBrightness lets the system setting take over again. Checking
                // forces 1.0, the maximum.
                if(item.isChecked()){
                    item.setChecked(false);
                    layout=getWindow().getAttributes();
                    layout.screenBrightness=layout.buttonBrightness/255.0F;
                    getWindow().setAttributes(layout);

                } else{
                    item.setChecked(true);
                    layout=getWindow().getAttributes();
                    layout.screenBrightness=1.0F;
                    getWindow().setAttributes(layout);
                }
                break;
            case R.id.menu_rename:
                final int index=viewPager.getCurrentItem();
                // Guards against an index past the end, which can happen after items were removed.
                if(photoList!=null&&photoList.size()>index){
                    AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(PrivateFullImageViewActivity.this);
                    View promptsView=getLayoutInflater().inflate(R.layout.custom_dialog,null);
                    alertDialogBuilder.setView(promptsView);

                    final EditText editText=(EditText)promptsView.findViewById(R.id.edit1);
                    File file2=new File(photoList.get(index).path);
                    final String name1=file2.getName();
                    // The extension is taken after the last dot, and the prefilled base name
                    // before the last dot. For example, "a.b.jpg" gives "jpg" and "a.b". A name
                    // with no dot yields the whole name as the extension.
                    final String substring=name1.substring(name1.lastIndexOf(".")+1);
                    editText.setText(name1.lastIndexOf(".")>=0?name1.substring(0,name1.lastIndexOf(".")):name1);
                    // Puts the cursor after the prefilled base name.
                    editText.setSelection(editText.length());
                    alertDialogBuilder.setTitle("Rename");
                    // RenameListener receives the page index, the full original name and the
                    // extension. The dialog itself only gathers the text.
                    alertDialogBuilder.setPositiveButton("Done",new RenameListener(this,editText,index,name1,substring));
                    alertDialogBuilder.setNegativeButton("Cancel",new CancelListener(this));
                    AlertDialog alertD=alertDialogBuilder.create();
                    alertD.show();
                }
                break;
            case R.id.menu_copyto:
                // The copy screen reads its source items from the static SelectionState lists.
                // Each is replaced with a one-item list, so earlier selections are not carried
                // over. Request code 1010 brings the result back to onActivityResult.
                SelectionState.copyItems=new ArrayList<>();
                SelectionState.copyItems.add(photoList.get(viewPager.getCurrentItem()));
                Intent intent4=new Intent(this,ImageCopyPasteActivity.class);
                startActivityForResult(intent4,1010);
                // This flag is set after startActivityForResult. It still lands before the started
                // screen's onCreate runs, since both happen on the main thread and the launch is
                // queued.
                SelectionState.isCopy=true;


                break;
            case R.id.menu_moveto:
                SelectionState.moveItems=new ArrayList<>();
                SelectionState.moveItems.add(photoList.get(viewPager.getCurrentItem()));
                SelectionState.isMove=true;
                Intent intent5=new Intent(this,ImageCopyPasteActivity.class);
                startActivityForResult(intent5,1010);
                break;
            case R.id.menu_moveto_secure:

                // A lock flag that is off, or a missing PIN, sends the user to PIN setup first.
                // Only when both exist does the move start at once.
                boolean isSecure=MediaUtils.getMomentsBoolean(getApplicationContext(),SelectionState.secureLockKey);
                String pin=MediaUtils.getMomentsString(getApplicationContext(),"passwordpin");
                if(isSecure==false||pin==null){
                    AlertDialog.Builder dialogBuilder=new AlertDialog.Builder(this);
                    dialogBuilder.setMessage("Set your security lock for hide photos !");
                    dialogBuilder.setCancelable(true);
                    dialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog,int id){

                            Intent intent=new Intent(getApplicationContext(),SecurityQuestion.class);
                            intent.putExtra("set_secure_pin",true);
                            // Request code 1002. Its RESULT_OK starts PendingHideTask in
                            // onActivityResult.
                            startActivityForResult(intent,1002);
                            dialog.dismiss();
                        }
                    });

                    dialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog,int id){
                            dialog.cancel();

                        }
                    });

                    AlertDialog alert11=dialogBuilder.create();
                    alert11.show();
                } else{
                    hideCurrentPhoto();
                }

                break;
            case R.id.menu_copypath:
                ClipboardManager clipboard=(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the item's path as plain text to the system clipboard.
                ClipData clip=ClipData.newPlainText("Text Copied",photoList.get(viewPager.getCurrentItem()).path);
                clipboard.setPrimaryClip(clip);

                Toast.makeText(getApplicationContext(),"Copy path Sucessfully",Toast.LENGTH_SHORT).show();
                break;
            default:
                // Unhandled items, including the home/up arrow, go to the default handling.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onItemClick(int pos){
        // Uses the bottom bar's visibility as the toggle state. A hidden bar means a tap brings
        // back both bars, and a visible bar means a tap hides them.
        if(bottomLayout.getVisibility()!=View.VISIBLE){
            // Any tap that brings the controls back also stops the timer and any queued slideshow
            // step.
            timer.cancel();
            uiHandler.removeCallbacks(slideshowRunnable);
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run(){
                    viewPager.setBackgroundColor(Color.BLACK);
                    showTopLayout(toolbar);
                    bottomLayout.setVisibility(View.VISIBLE);
                    TranslateAnimation slidetoright=new TranslateAnimation(0,0,bottomLayout.getHeight(),0);
                    slidetoright.setDuration(500);
                    bottomLayout.startAnimation(slidetoright);

                    handler.removeCallbacks(hideControlsRunnable);
                    // The 5-second auto-hide is rescheduled after removing any earlier one, so
                    // repeated taps do not stack several hides.
                    handler.postDelayed(hideControlsRunnable,5000);
                }
            },10);
        } else{
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run(){
                    viewPager.setBackgroundColor(Color.BLACK);
                    hidelayout(toolbar);
                    Animation controlsAnim=new TranslateAnimation(0,0,0,bottomLayout.getHeight());
                    controlsAnim.setDuration(500);
                    controlsAnim.setAnimationListener(new Animation.AnimationListener(){
                        @Override
                        public void onAnimationStart(Animation animation){
                        }

                        @Override
                        public void onAnimationEnd(Animation animation){
                            bottomLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation){
                        }
                    });
                    bottomLayout.startAnimation(controlsAnim);
                    // Hiding by tap removes the pending auto-hide, so it cannot fire against bars
                    // that are already gone.
                    handler.removeCallbacks(hideControlsRunnable);
                }
            },10);
        }
    }

    public void hidelayout(final View view){
        // Slides the view up by its own height, off the top edge, and makes it GONE when the slide
        // ends.
        TranslateAnimation slide=new TranslateAnimation(0,0,0,-view.getHeight());
        slide.setDuration(500);
        slide.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationStart(Animation animation){

            }

            @Override
            public void onAnimationEnd(Animation animation){
                view.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation){

            }
        });
        view.startAnimation(slide);
    }

    @Override
    public void onActivityResult(int i,int i1,@Nullable Intent intent){
        super.onActivityResult(i,i1,intent);
        // The crop branch does not check the result code. A cancelled crop has no intent or no
        // output URI, so it returns at the null check below.
        if(i==UCrop.REQUEST_CROP){
            try{
                // Any error from the ad calls is only logged, and the crop result is still
                // handled.
                if(MediaUtils.interstitialAd.isLoaded()){
                    MediaUtils.interstitialAd.show();
                } else{
                    MediaUtils.loadInterstitialAd(this);
                }
            } catch(Exception e){
                try{
                    e.printStackTrace();
                } catch(Exception e2){
                    e2.printStackTrace();
                    return;
                }
            }

            Uri resultUri=intent!=null?UCrop.getOutput(intent):null;
            if(resultUri==null){
                return;
            }
            File file=new File(resultUri.getPath());
            AppState.dataChanged=true;
            isUpdated=true;

            MediaItem mediaItem=new MediaItem();
            mediaItem.mediaType=1;
            mediaItem.path=file.getPath();
            mediaItem.title=file.getName();
            mediaItem.dateModified=""+file.lastModified();

            // Inserting at the current index puts the cropped image on the visible page and shifts
            // the original and later items right by one. For example, cropping page 2 of [a, b, c]
            // gives [a, b, crop, c].
            photoList.add(viewPager.getCurrentItem(),mediaItem);
            // Asks the media scanner to index the new file, using MEDIA_MOUNTED before API 19.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
                Intent mediaScanIntent=new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                mediaScanIntent.setData(resultUri);
                sendBroadcast(mediaScanIntent);
            } else{
                sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED",resultUri));
            }
            adapter.notifyDataSetChanged();
        }
        // -1 is Activity.RESULT_OK.
        if(i==1002&&i1==-1){
            // The thread-pool executor keeps its waiting loop off the serial executor used by
            // execute(). Otherwise HidePhotoTask, started with execute(), would queue behind the
            // wait.
            new PendingHideTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new String[0]);
        }
        if(i==1010&&i1==-1){
            // Reads the extra straight from intent, which is expected to be present when the
            // result is RESULT_OK.
            isUpdated=intent.getBooleanExtra("isUpdate",false);
            // Closes the viewer when the copy/move emptied the list, since no page is left to
            // show.
            if(photoList.size()==0){
                finishWithResult();
            }
        }
    }

    /**
     * Wraps the current item in a one-item list and hands it to HidePhotoTask. First it makes sure
     * SelectionState.hiddenFolderPath exists as a directory. A mkdirs failure is only logged, and
     * the move still starts.
     */
    public void hideCurrentPhoto(){
        ArrayList<MediaItem> mediaItems=new ArrayList<>();
        mediaItems.add(photoList.get(viewPager.getCurrentItem()));
        File file=new File(SelectionState.hiddenFolderPath);
        if(!(file.exists()&&file.isDirectory())){
            try{
                file.mkdirs();
            } catch(Exception e){
                e.printStackTrace();
            }
        } else{
            System.out.println("Directory exist");
        }
        if(mediaItems.size()>0){
            new HidePhotoTask(mediaItems).execute();
        } else{
            Toast.makeText(getApplicationContext(),"Please select at least one photo first!..",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Makes the toolbar visible before animating, since hidelayout left it GONE. It then slides it
     * down from one toolbar height above.
     */
    public void showTopLayout(View view){
        toolbar.setVisibility(View.VISIBLE);
        Animation topAnimation=new TranslateAnimation(0,0,-toolbar.getHeight(),0);
        topAnimation.setDuration(500);
        // fillAfter keeps the toolbar at its end position once the animation stops.
        topAnimation.setFillAfter(true);
        toolbar.startAnimation(topAnimation);
    }

    /**
     * The result is RESULT_OK whether or not anything changed. The caller tells the two cases
     * apart by the "isUpdate" boolean.
     */
    public void finishWithResult(){
        Intent returnIntent=new Intent();
        returnIntent.putExtra("isUpdate",isUpdated);
        setResult(Activity.RESULT_OK,returnIntent);
        finish();
    }

    /**
     * Holds off the photo move until PIN setup signals through SelectionState.refreshReady, then
     * starts it on the main thread.
     */
    public class PendingHideTask extends AsyncTask<String,String,String>{

        @Override
        public void onPreExecute(){
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params){
            // waits until the security PIN has been saved
            while(!SelectionState.refreshReady){
            }
            // Resetting the flag means the next wait needs a fresh signal instead of passing at
            // once.
            SelectionState.refreshReady=false;
            return null;
        }

        @Override
        public void onPostExecute(String result){
            super.onPostExecute(result);
            // onPostExecute runs on the main thread, so hideCurrentPhoto can read the pager and
            // start another AsyncTask here.
            hideCurrentPhoto();
        }
    }

    /**
     * Moves each given file into the parent folder of its recorded original path, or into DCIM
     * when none is recorded. It registers the moved file with MediaStore and the matching data
     * service, then removes the moved items from photoList.
     */
    public class HidePhotoTask extends AsyncTask<Void,Void,Void>{
        public ArrayList<MediaItem> photos=new ArrayList<>();
        /**
         * Created along with the task using the activity as context, so the task has to be built
         * on the main thread.
         */
        public ProgressDialog progressDialog=new ProgressDialog(PrivateFullImageViewActivity.this);
        public Gson gson;
        public HashMap<String,String> actualPaths;

        public HidePhotoTask(ArrayList<MediaItem> li){
            photos=li;
            Log.e("privateeeeee","--HidePhotoTask--"+photos.size());
            gson=new Gson();

            Type typeOfPTO=new TypeToken<HashMap<String,String>>(){
            }.getType();
            try{
                // The stored JSON maps a file name to its original full path. A missing value
                // makes Gson return null and a malformed one is caught, so actualPaths stays null.
                // The lookups below then throw inside their own catch, and those items go to DCIM.
                actualPaths=gson.fromJson(MediaUtils.getMomentsString(getApplicationContext(),"actualphotopathist"),typeOfPTO);
                Log.e("===>>>ActualPath List",""+gson.fromJson(MediaUtils.getMomentsString(getApplicationContext(),"actualphotopathist"),typeOfPTO));
            } catch(Exception e){
            }
        }

        @Override
        public Void doInBackground(Void... voids){
            // Declared outside the loop, so it holds the last successfully looked-up value between
            // iterations.
            String orgPath=null;
            for(int i=0;i<photos.size();i++){
                Log.e("privateeeeee",""+photos.size());
                File file=null;
                try{
                    file=new File(photos.get(i).path);
                } catch(Exception e){
                    e.printStackTrace();
                }
                Log.e("old path",""+photos.get(i));
                try{
                    // Only the bare file name is the key. Two files with the same name in
                    // different folders share one entry.
                    orgPath=actualPaths.get(file.getName());
                } catch(Exception e){
                    e.printStackTrace();
                }
                Log.e("orgPath",""+orgPath);
                String parentDir="";
                // A recorded path such as "/x/Pictures/a.jpg" gives the folder "/x/Pictures". An
                // empty or missing path falls back to DCIM under external storage.
                if(!TextUtils.isEmpty(orgPath)){
                    File orgF=new File(orgPath);
                    parentDir=orgF.getParent();
                } else{
                    parentDir=Environment.getExternalStorageDirectory()+File.separator+"DCIM/";
                }
                Log.e("parentDir",""+parentDir);
                File parentFolder=new File(parentDir);
                // A missing target folder is created. If mkdirs fails, the move below can still
                // fail and be handled there.
                if(parentFolder.exists()&&parentFolder.isDirectory()){
                    Log.e("is directory","true");
                } else{
                    try{
                        if(parentFolder.mkdirs()){
                            System.out.println("Directory created");
                        } else{
                            System.out.println("Directory is not created");
                        }
                    } catch(Exception e){
                        e.printStackTrace();
                    }
                }
                File newFile=new File(parentDir+"/"+file.getName());
                // renameTo moves the file in place when source and target are on the same
                // filesystem. When it returns false, a byte copy followed by deleting the source
                // is tried.
                boolean moved=file.renameTo(newFile);

                if(!moved){
                    try{
                        copyFile(file,newFile);
                        // The MediaStore collection is chosen from the file extension through
                        // isVideoFile, not from mediaType. Each moved file gets a row with its
                        // path and modification time, and observers of its URI are notified.
                        if(isVideoFile(newFile)){
                            ContentValues values=new ContentValues();
                            values.put(MediaStore.Video.Media.DATA,newFile.getPath());
                            values.put(MediaStore.Video.Media.DATE_TAKEN,newFile.lastModified());
                            getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,values);
                            Uri uri=null;
                            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                                uri=FileProvider.getUriForFile(getApplicationContext(),getPackageName()+".provider",newFile);

                            } else{
                                uri=Uri.fromFile(newFile);
                            }
                            getContentResolver().notifyChange(uri,null);
                        } else{
                            ContentValues values=new ContentValues();
                            values.put(MediaStore.Images.Media.DATA,newFile.getPath());
                            values.put(MediaStore.Images.Media.DATE_TAKEN,newFile.lastModified());
                            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
                            Uri uri=null;
                            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                                uri=FileProvider.getUriForFile(getApplicationContext(),getPackageName()+".provider",newFile);
                            } else{
                                uri=Uri.fromFile(newFile);
                            }

                            getContentResolver().notifyChange(uri,null);
                        }
                        // The source is deleted only after the copy and the MediaStore insert
                        // succeed.
                        file.delete();
                    } catch(IOException e){
                        e.printStackTrace();
                        // A failed copy drops the item from photos and steps i back by one, so the
                        // item that slides into this slot is not skipped. Because onPostExecute
                        // removes only what is left in photos, the failed item also stays in
                        // photoList. For example, a failure at i=0 of [a, b] leaves [b] and
                        // continues at i=0.
                        photos.remove(i--);
                        continue;
                    }
                } else{
                    if(isVideoFile(newFile)){
                        ContentValues values=new ContentValues();
                        values.put(MediaStore.Video.Media.DATA,newFile.getPath());
                        values.put(MediaStore.Video.Media.DATE_TAKEN,newFile.lastModified());
                        getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,values);
                        Uri uri=null;
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                            uri=FileProvider.getUriForFile(getApplicationContext(),getPackageName()+".provider",newFile);

                        } else{
                            uri=Uri.fromFile(newFile);
                        }
                        getContentResolver().notifyChange(uri,null);
                    } else{
                        ContentValues values=new ContentValues();
                        values.put(MediaStore.Images.Media.DATA,newFile.getPath());
                        values.put(MediaStore.Images.Media.DATE_TAKEN,newFile.lastModified());
                        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
                        Uri uri=null;
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                            uri=FileProvider.getUriForFile(getApplicationContext(),getPackageName()+".provider",newFile);
                        } else{
                            uri=Uri.fromFile(newFile);
                        }
                        getContentResolver().notifyChange(uri,null);
                    }
                }

                // The item is registered with the image or video data service by its mediaType
                // once the move has succeeded. mediaType 1 is an image and 2 is a video.
                if(photos.get(i).mediaType==1){
                    Log.e("fullimageee","---"+newFile.getAbsolutePath());
                    LoadDataService.addDefaultImage(newFile);
                } else if(photos.get(i).mediaType==2){
                    VideoDataService.addVideoFile(newFile);
                }
            }
            // One scan request for the whole external storage root is sent after the loop, rather
            // than one per file.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
                Intent mediaScanIntent=new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                Uri contentUri=Uri.parse("file://"+Environment.getExternalStorageDirectory());
                mediaScanIntent.setData(contentUri);
                sendBroadcast(mediaScanIntent);
            } else{
                sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED",Uri.parse("file://"+Environment.getExternalStorageDirectory())));
            }
            return null;
        }

        @Override
        public void onPreExecute(){
            super.onPreExecute();
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // A spinner-style dialog shown on the main thread before the background work starts.
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        public void onPostExecute(Void result){
            super.onPostExecute(result);
            try{
                // The dialog is dismissed only while the activity is not finishing.
                if(progressDialog!=null&&!isFinishing()&&progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                try{
                    // photos holds the very objects taken from photoList, so List.remove finds
                    // them even if MediaItem compares by identity.
                    if(photoList!=null&&photoList.size()!=0){
                        for(int i=0;i<photos.size();i++){
                            photoList.remove(photos.get(i));
                        }
                    }

                } catch(Exception e){
                    e.printStackTrace();
                }
                // Refreshes the pager so that the removed pages disappear.
                adapter.notifyDataSetChanged();
            } catch(Exception ignored){
            }
        }
    }

    /**
     * Looks only at the text after the last dot, ignoring case. "clip.MP4" counts as video. A name
     * with no dot is compared as a whole, so "movie" does not.
     */
    public boolean isVideoFile(File file){
        String fileName=file.getName();
        String extension=fileName.substring(fileName.lastIndexOf(".")+1);
        boolean isVideo=extension.equalsIgnoreCase("m4v")||extension.equalsIgnoreCase("wmv")||
                extension.equalsIgnoreCase("3gp")||extension.equalsIgnoreCase("mp4")||extension.equalsIgnoreCase("mkv")
                ||extension.equalsIgnoreCase("flv")||extension.equalsIgnoreCase("avi");
        return isVideo;
    }

    public boolean copyFile(File src,File dst) throws IOException{
        // Copying a file onto itself would truncate it when the output opens, so an identical
        // absolute path returns false without touching the file.
        if(src.getAbsolutePath().toString().equals(dst.getAbsolutePath().toString())){
            return false;
        }
        FileInputStream inStream=new FileInputStream(src);
        try{
            FileOutputStream outStream=new FileOutputStream(dst);
            try{
                // Copies in 1 KiB chunks until read returns -1. FileOutputStream truncates an
                // existing target first.
                byte[] buffer=new byte[1024];
                int length;
                while((length=inStream.read(buffer))>0){
                    outStream.write(buffer,0,length);
                }
            } finally{
                // The nested finally blocks close the output and then the input, even if a read or
                // write throws. The IOException still reaches the caller.
                outStream.close();
            }
        } finally{
            inStream.close();
        }

        // true means bytes were copied. The only false case is the same-path check above.
        return true;
    }
}
