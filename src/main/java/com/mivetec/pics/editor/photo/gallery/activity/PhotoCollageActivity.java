/*
 * Builds a photo collage screen from the image paths stored in SelectionState. onCreate wires the
 * views, fills a horizontal list of layout choices and registers a one-shot layout listener. Once
 * the sticker view has been measured, that listener decodes each image (downsampled and rotated by
 * its EXIF tag), places it in a box from the coordinate loader scaled to a centered square frame,
 * and sets a solid texture. The onColorPicked callback either retextures the background or
 * rebuilds every item into another layout's boxes, reusing the bitmaps already decoded. Long
 * presses mark one sticker item as selected.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.photocollage.StickerView;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollageBackClickListener;
import unnamed.CollageAdapter;
import unnamed.CoordinateData;
import unnamed.ColorClickListener;
import unnamed.ControlPoint;
import unnamed.CoordinateLoader;
import unnamed.DoneClickListener;
import unnamed.EmptyDrawables;
import unnamed.MediaUtils;
import unnamed.gp3;
import unnamed.NamedValue;
import unnamed.ResourceIdLists;
import unnamed.SelectionState;
import unnamed.StickerItem;

/**
 * Acts as the long-press listener of the sticker view and as the adapter's callback target, so
 * both touch events and layout or color picks come back to this activity.
 */
public class PhotoCollageActivity extends AppCompatActivity implements StickerView.LongClickListener, CollageAdapter.AdapterListener {
    /**
     * Read only in onColorPicked when the color argument is 0: false makes the index a layout
     * choice, true makes it an index into EmptyDrawables.EMPTY. It starts false.
     */
    public boolean drawableMode = false;
    /**
     * Filled in onGlobalLayout with one entry per image path, with the path in label. Its order
     * decides which image lands in which collage box.
     */
    public List<NamedValue> gridItems = new ArrayList();
    public ImageView backImage;
    public StickerItem selectedSticker;
    public TextView colorView;
    public CoordinateLoader layoutGenerator;
    public TextView doneButton;
    public RecyclerView recyclerView;
    public RelativeLayout stickerLayout;
    public StickerView stickerView;
    /**
     * Layout index handed to loadCoordinates for the first build. It stays 1 unless the launching
     * intent carries a "pos" extra.
     */
    public int position = 1;
    /**
     * onCreate replaces this with the same list object as SelectionState.selectedPaths, so any
     * change to either list is seen through both.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();


    @Override
    public void onItemLongPress(Object obj, gp3.c touchState) {
        // The selection is cleared before a new item is marked, and the view is redrawn at the end
        // whatever object was pressed.
        this.stickerView.clearSelection();
        if (obj instanceof StickerItem) {
            this.selectedSticker = (StickerItem) obj;
        } else {
            this.selectedSticker = null;
        }
        if (this.selectedSticker != null) {
            ((StickerItem) obj).selected = true;
        } else {
            // A press on anything other than a StickerItem, including null, turns resize mode off
            // instead of marking an item.
            this.stickerView.setResizeMode(false);
        }
        this.stickerView.invalidate();
    }

    
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);  
    }

    
    @Override
    public void onBackPressed() {
        super.onBackPressed();  
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_photo_collage);
        this.doneButton = (TextView) findViewById(R.id.txt_done);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        }
        ArrayList<String> imagePaths = SelectionState.selectedPaths;
        this.imagePaths = imagePaths;
        this.stickerView = (StickerView) findViewById(R.id.stickerview);
        this.colorView = (TextView) findViewById(R.id.color);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        this.recyclerView = recyclerView;
        // The layout choices scroll in a single horizontal row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), 0, false));
        this.position = getIntent().getIntExtra("pos", 1);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = this.recyclerView.getLayoutParams();
        // The choice strip is a tenth of the screen height; for example a 2000 px tall screen
        // gives a 200 px strip.
        layoutParams.height = displayMetrics.heightPixels / 10;
        Log.d("TAG", "init: " + (((double) displayMetrics.widthPixels) / 1.4) + "   " + displayMetrics.widthPixels);
        this.recyclerView.setLayoutParams(layoutParams);
        this.stickerLayout = (RelativeLayout) findViewById(R.id.sticker_layout);
        CollageAdapter collageAdapter = new CollageAdapter(getApplicationContext(), this, this.imagePaths.size());
        collageAdapter.showLabel=false;
        int i = collageAdapter.gridSize;
        // The adapter's gridSize picks the resource list: 2 through 6 map to the five lists in
        // order, and any other value leaves resourceIds null.
        collageAdapter.resourceIds =
                i == 2 ? ResourceIdLists.firstIds :
                        i == 3 ? ResourceIdLists.secondIds :
                                i == 4 ? ResourceIdLists.thirdIds :
                                        i == 5 ? ResourceIdLists.fourthIds :
                                                i == 6 ? ResourceIdLists.fifthIds : null;
        this.recyclerView.setAdapter(collageAdapter);
        this.backImage = (ImageView) findViewById(R.id.img_back);
        StickerView stickerView = this.stickerView;
        // The sticker view has no measured size yet, so all image loading is deferred to this
        // listener, which runs after the first layout pass.
        stickerView.getViewTreeObserver().addOnGlobalLayoutListener(new ImageLoadingLayoutListener());
        this.layoutGenerator = new CoordinateLoader();
        stickerView.setOnLongClickListener(this);
        backImage.setOnClickListener(new CollageBackClickListener(this));
        colorView.setOnClickListener(new ColorClickListener(this));
        doneButton.setOnClickListener(new DoneClickListener(this));
    }

    @Override 
    public boolean onCreateOptionsMenu(Menu menu) {
        
        return super.onCreateOptionsMenu(menu);
    }

    @Override 
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // After onBackPressed runs, the call still falls through and returns the superclass
        // result.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override 
    public void onItemSelected(Object obj, gp3.c touchState) {
        
    }

    @Override 
    public void onColorPicked(int i, int i2) {
        // A nonzero color fills a 150x150 bitmap that becomes the texture. The early return leaves
        // the current layout and items untouched.
        if (i2 != 0) {
            Bitmap createBitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
            new Canvas(createBitmap).drawColor(i2);
            this.stickerView.setTexture(createBitmap);
            this.stickerView.invalidate();
            return;
        }
        // With color 0 and drawableMode false, i is treated as a layout index for the current
        // number of items.
        if (!this.drawableMode) {
            float width = (float) this.stickerView.getWidth();
            float height = (float) this.stickerView.getHeight();
            ArrayList<StickerItem> images = this.stickerView.getImages();
            if (images != null && images.size() > 0) {
                // Coordinates are looked up by item count. For example, three items with i = 4
                // request category "category3" at index 4.
                CoordinateData loadCoordinates = this.layoutGenerator.loadCoordinates(getApplicationContext(), "rectangle", "category" + images.size(), i);
                if (loadCoordinates != null && loadCoordinates.collageBoxPoints.size() > 0) {
                    // f is the vertical offset that centers a width-sized square. For example, a
                    // 1080x1500 view gives f = 210, so the frame spans y 210 to 1290.
                    float f = (height - width) / 2.0f;
                    this.layoutGenerator.transformCoordinates(loadCoordinates, width, width, 0.0f, f);
                    // Rebuild the items so they follow the newly chosen layout
                    this.stickerView.images = new ArrayList<>();
                    // The loop stops at the smaller of the two counts. Because the image list was
                    // just replaced, any item beyond the new layout's box count is no longer
                    // shown.
                    for (int i3 = 0; i3 < images.size() && i3 < loadCoordinates.collageBoxPoints.size(); i3++) {
                        // Each new item reuses the bitmap already held by the old item, so nothing
                        // is decoded from disk again.
                        StickerItem stickerItem = new StickerItem(images.get(i3).bitmap, getResources());
                        getResources();
                        stickerItem.applyControlPoints(loadCoordinates.collageBoxPoints.get(i3), 1000.0f, 1000.0f);
                        stickerItem.path = images.get(i3).path;
                        this.stickerView.addItem(stickerItem);
                        this.stickerView.fitLastItem(getApplicationContext(), stickerItem.width, stickerItem.height);
                    }
                    // The clip rectangle is the same centered square that the coordinates were
                    // scaled into.
                    this.stickerView.setFrameClipRect(new RectF(0.0f, f, width, f + width));
                    this.stickerView.getBlockPadding();
                    // The corner angle is saved, set to 15 while padding 5 is applied, then
                    // restored. Only the padding ends up changed, and blockPadding is zeroed
                    // first.
                    this.stickerView.blockPadding = 0;
                    int cornerAngle = this.stickerView.getCornerAngle();
                    this.stickerView.setCornerAngle(15);
                    this.stickerView.setBlockPadding(5);
                    this.stickerView.setCornerAngle(cornerAngle);
                    this.stickerView.invalidate();
                }
            } else {
                this.stickerView.invalidate();
            }
        } else {
            // In drawable mode, i indexes EmptyDrawables.EMPTY directly and the entry is cast to
            // BitmapDrawable, so i must be in range and the entry must be bitmap-backed.
            this.stickerView.setTexture(((BitmapDrawable) EmptyDrawables.EMPTY[i]).getBitmap());
        }
        this.stickerView.invalidate();
    }

    public class ImageLoadingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        ImageLoadingLayoutListener() {
        }

        public void onGlobalLayout() {
            // The listener removes itself first, so the images are loaded once even though later
            // layout passes keep firing.
            PhotoCollageActivity.this.stickerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            PhotoCollageActivity photoCollageActivity = PhotoCollageActivity.this;
            float measuredWidth = (float) photoCollageActivity.stickerView.getMeasuredWidth();
            float measuredHeight = (float) photoCollageActivity.stickerView.getMeasuredHeight();
            // Entries are appended, so gridItems holds exactly one per path only if this listener
            // has run once.
            for (int i = 0; i < photoCollageActivity.imagePaths.size(); i++) {
                NamedValue namedValue = new NamedValue();
                Log.d("TAG", "loadGridLayouts: " + photoCollageActivity.imagePaths.get(i));
                namedValue.label = photoCollageActivity.imagePaths.get(i);
                photoCollageActivity.gridItems.add(namedValue);
            }
            List<NamedValue> list = photoCollageActivity.gridItems;
            if (list != null && list.size() > 0) {
                // The first build uses the image count for the category and the intent's position
                // for the index.
                CoordinateData loadCoordinates = photoCollageActivity.layoutGenerator.loadCoordinates(photoCollageActivity.getApplicationContext(), "rectangle", "category" + photoCollageActivity.gridItems.size(), photoCollageActivity.position);
                if (loadCoordinates != null && loadCoordinates.collageBoxPoints.size() > 0) {
                    float f = (measuredHeight - measuredWidth) / 2.0f;
                    photoCollageActivity.layoutGenerator.transformCoordinates(loadCoordinates, measuredWidth, measuredWidth, 0.0f, f);
                    photoCollageActivity.stickerView.setFrameClipRect(new RectF(0.0f, f, measuredWidth, f + measuredWidth));
                    List<NamedValue> list2 = photoCollageActivity.gridItems;
                    List<List<ControlPoint>> list3 = loadCoordinates.collageBoxPoints;
                    // Images beyond the number of boxes are skipped, and boxes beyond the number
                    // of images stay empty.
                    for (int i2 = 0; i2 < list2.size() && i2 < list3.size(); i2++) {
                        Bitmap bitmap=null;
                        InputStream inputStream =null;
                        InputStream decodeStream =null;
                        final Context context = photoCollageActivity.getApplicationContext();

                        final String path = list2.get(i2).label;
                        // Paths are treated as local files and opened through the content resolver
                        // as file URIs.
                        final Uri uri = Uri.fromFile(new File(path));
                        try {
                            inputStream =context.getContentResolver().openInputStream(uri);

                            BitmapFactory.Options options = null;
                            try {
                                options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                // The bounds-only pass reads through the first stream, so a second
                                // stream is opened for the real pixel decode.
                                BitmapFactory.decodeStream(inputStream, null, options);
                                decodeStream =context.getContentResolver().openInputStream(uri);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            int outHeight = options.outHeight;
                            int outWidth = options.outWidth;
                            // Downsample large images to roughly 500px and at most 500000 pixels
                            int sampleSize;
                            if (outHeight <= 500 && outWidth <= 500) {
                                sampleSize = 1;
                            } else {
                                // The sample size starts at the shorter side divided by 500,
                                // rounded. For example, 4000x3000 gives round(3000/500) = 6, and
                                // 12,000,000 / 36 ≈ 333,333 pixels already passes the loop.
                                if (outWidth > outHeight) {
                                    sampleSize = Math.round((float) outHeight / 500);
                                } else {
                                    sampleSize = Math.round((float) outWidth / 500);
                                }
                                // The step is raised until the decoded pixel count is at most
                                // 500000. For example, 1000x600 starts at round(1.2) = 1, then
                                // 600000 > 500000 raises it to 2, giving 150000. For 800x200 the
                                // start is round(0.4) = 0, the float division by zero yields
                                // infinity, and the step becomes 1.
                                while ((float) (outWidth * outHeight) / (sampleSize * sampleSize) > 500000) {
                                    sampleSize++;
                                }
                            }
                            options.inSampleSize = sampleSize;
                            options.inJustDecodeBounds = false;
                            bitmap = BitmapFactory.decodeStream(decodeStream, null, options);

                            /* Figure out the orientation of the image */
                            try {
                                ExifInterface exif;
                                // On SDK 19 and above, the EXIF data is read from the file path
                                // that MediaUtils resolves for the URI.
                                if (Build.VERSION.SDK_INT >= 19) {
                                    String filePathUri =MediaUtils.getPathFromUri(context, uri);
                                    exif =new ExifInterface(filePathUri);
                                } else {
                                    exif =	new ExifInterface((String) null);
                                }
                                // A missing orientation tag reads as 0, which is passed to
                                // rotateBitmap unchanged.
                                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                                bitmap = MediaUtils.rotateBitmap(bitmap, orientation);
                            } catch (Exception e) {
                                // keep the decoded bitmap unrotated when its orientation can't be read
                            }
                        } catch (Exception e) {
                            // Any failure while opening or decoding records the exception in
                            // MediaUtils.lastException and leaves bitmap null. The loop still
                            // creates an item for that box.
                            MediaUtils.lastException =e;
                            e.printStackTrace();
                            bitmap = null;
                        } finally {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Exception e) {
                                }
                            }
                            if (decodeStream != null) {
                                try {
                                    decodeStream.close();
                                } catch (Exception e) {
                                    // A failure closing the second stream also discards the
                                    // decoded bitmap.
                                    MediaUtils.lastException =e;
                                    e.printStackTrace();
                                    bitmap = null;
                                }
                            }
                        }
                        Resources resources = photoCollageActivity.getResources();
                        StickerItem stickerItem = new StickerItem(bitmap, resources);
                        photoCollageActivity.getResources();
                        // The box's control points are applied with 1000 and 1000 as the last two
                        // arguments, the same values onColorPicked passes.
                        stickerItem.applyControlPoints(list3.get(i2), 1000.0f, 1000.0f);
                        stickerItem.path = photoCollageActivity.gridItems.get(i2).label;
                        photoCollageActivity.stickerView.addItem(stickerItem);
                        // The item just added is fitted using the width and height that
                        // StickerItem computed.
                        photoCollageActivity.stickerView.fitLastItem(photoCollageActivity.getApplicationContext(), stickerItem.width, stickerItem.height);
                    }
                    photoCollageActivity.stickerView.invalidate();
                    // The padding and corner angle are set only after all items exist, and only
                    // when coordinates were found.
                    photoCollageActivity.stickerView.setBlockPadding(5);
                    photoCollageActivity.stickerView.setCornerAngle(15);
                }
            }
            // This runs even when there were no images or no coordinates, so the first build
            // always ends with a 150x150 texture filled with color -1.
            Bitmap createBitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
            new Canvas(createBitmap).drawColor(-1);
            PhotoCollageActivity.this.stickerView.setTexture(createBitmap);
            PhotoCollageActivity.this.stickerView.invalidate();
        }
    }
}
