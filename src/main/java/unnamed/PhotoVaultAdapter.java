/*
 * Backs a RecyclerView grid that mixes media thumbnails with native ad cells, supports a selection
 * mode, and can move files to the folder recorded for each file name or to DCIM. Each entry's
 * viewType picks the row: 1 binds a MediaViewHolder with thumbnail, video duration and selection
 * styling, and anything else gets an AdViewHolder that requests a new native ad on every bind.
 * selectedItems and selectionMode are the shared state that binding reads to draw the selection.
 * MoveFilesTask copies the items it is given, moves or copies each file on a worker thread and
 * registers it with MediaStore. Back on the UI thread it drops the selected entries, resets the
 * selection and asks the owning fragment to reload.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.customview.AutofitTextView;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;
import com.mivetec.pics.editor.photo.gallery.services.VideoDataService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class PhotoVaultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When true, binding shows bgLayout on every media cell; MoveFilesTask sets it back to false
     * once a move finishes.
     */
    public boolean selectionMode = false;
    public Activity activity;
    /**
     * Stored by reference from the caller. getItemViewType and binding read it by position, and
     * removeSelectedItems deletes entries from it.
     */
    public ArrayList<MediaItem> items;
    public HashSet<Integer> selectedPositions;
    /**
     * Binding tests membership with contains, so MediaItem equality decides which cells look
     * selected. An empty list goes straight to the unselected style without any search.
     */
    public ArrayList<MediaItem> selectedItems;

    /**
     * Must be a HidePhotoListFragment for the count update after a move, because onPostExecute
     * casts it to that type.
     */
    public SelectionListener actionListener;
    public ItemLongClickListener viewListener;
    public ItemClickListener dataListener;
    /**
     * The constructor does not set this; while it is null, MoveFilesTask skips asking the fragment
     * to reload.
     */
    public AdapterListener listener;

    /**
     * Stores the list and listeners as given; the selection starts empty.
     */
    public PhotoVaultAdapter(Activity activity, ArrayList<MediaItem> items, SelectionListener actionListener, ItemClickListener dataListener, ItemLongClickListener viewListener) {
        this.actionListener = actionListener;
        this.viewListener = viewListener;
        this.dataListener = dataListener;
        this.activity = activity;
        this.items = items;
        this.selectedPositions = new HashSet<>();


        this.selectedItems = new ArrayList<>();

    }


    /**
     * Compares the text after the last dot, ignoring case, with seven video extensions; for
     * example clip.MP4 yields MP4 and matches. A name with no dot makes lastIndexOf return -1, so
     * the whole name is compared.
     */
    public boolean isVideoFile(File file) {
        String name = file.getName();
        String s = name.substring(name.lastIndexOf(".") + 1);
        if (s.equalsIgnoreCase("m4v") || s.equalsIgnoreCase("wmv") || s.equalsIgnoreCase("3gp") || s.equalsIgnoreCase("mp4") || s.equalsIgnoreCase("mkv") || s.equalsIgnoreCase("flv") || s.equalsIgnoreCase("avi")) {
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int pos) {
        // Any viewType other than 1 is reported as 2, so onCreateViewHolder inflates the ad layout
        // for it.
        if (this.items.get(pos).viewType == 1)
            return 1;
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's current adapter position, not the position argument, picks the row kind and
        // drives every later lookup in this bind.
        if (items.get(holder.getAdapterPosition()).viewType == 1) {

            final int pos = holder.getAdapterPosition();
           Log.e("TAG",holder.getItemViewType()+"");
            try {
                MediaViewHolder holder_ = (MediaViewHolder) holder;

                holder_.bgLayout.setVisibility(View.INVISIBLE);
                // The overlay is shown only in selection mode and removed from layout otherwise.
                if (selectionMode) {
                    holder_.bgLayout.setVisibility(View.VISIBLE);
                } else {
                    holder_.bgLayout.setVisibility(View.GONE);
                }

                // Only paths whose extension isVideoFile accepts show the stored duration text.
                if (isVideoFile(new File(items.get(pos).path))) {
                    holder_.timeText.setVisibility(View.VISIBLE);
                    holder_.timeText.setText(items.get(holder_.getAdapterPosition()).duration);
                } else {
                    holder_.timeText.setVisibility(View.GONE);
                }

                // With nothing selected, every cell takes the plain style.
                if (selectedItems.size() <= 0) {
                    holder_.imageLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, 0, 0, 0);
                    holder_.imageLayout.setLayoutParams(params);
                    holder_.selectedIcon.setImageResource(R.drawable.radio_unselect);

                } else {
                    // A selected cell's imageLayout gets a margin of the _8sdp dimension on each
                    // side, the back_transparncy background and the radio_select icon. Unselected
                    // cells get zero margins, white and radio_unselect.
                    if (selectedItems.contains(items.get(pos))) {
                        int margin = (int) (activity.getResources().getDimension(R.dimen._8sdp));
                        holder_.imageLayout.setBackgroundColor(activity.getResources().getColor(R.color.back_transparncy));
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        params.setMargins(margin, margin, margin, margin);
                        holder_.imageLayout.setLayoutParams(params);
                        holder_.selectedIcon.setImageResource(R.drawable.radio_select);
                    } else {
                        holder_.imageLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        params.setMargins(0, 0, 0, 0);
                        holder_.imageLayout.setLayoutParams(params);
                        holder_.selectedIcon.setImageResource(R.drawable.radio_unselect);
                    }
                }

                // Both listeners capture the adapter, the holder and this bind's position, and are
                // replaced on every rebind.
                holder_.imageView.setOnClickListener(new ItemSelectListener(this, holder_, pos));

                holder_.imageView.setOnLongClickListener(new SelectionLongClickListener(this, holder_, pos));

                // The thumbnail is requested from the item's path as a file URI. The request's
                // model and isModelSet are set by hand before into() loads it into the image view.
                Uri imageUri = Uri.fromFile(new File(items.get(pos).path));
                Log.e("TAG", "onBindViewHolder: " + imageUri.toString());
                ImageRequestManager requestManager = ImageLoader.with(this.activity);
                ImageRequestBuilder request = new ImageRequestBuilder(requestManager.loader, requestManager, Drawable.class, requestManager.context);
                request.model = imageUri;
                request.isModelSet = true;
                request.into(holder_.imageView);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            try {
                // Ad cells ask for a new native ad on every bind, with both flags true, into the
                // holder's container.
                loadNativeAd(this.activity, true, true, ((AdViewHolder) holder).adContainer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only viewType 2 maps to the ad layout. getItemViewType returns 1 or 2, so every other
        // row inflates the media cell.
        if (viewType == 2)
            return new AdViewHolder(CollectionUtils.inflate(parent, R.layout.item_ads_layout, parent, false));
        else
            return new MediaViewHolder(CollectionUtils.inflate(parent, R.layout.displayhide_photos_adapter, parent, false));

    }

    /*-----------------------------------------------AdViewHolder----------------------------------------------------------------*/

    public class AdViewHolder extends RecyclerView.ViewHolder {

        /**
         * Receives the inflated native ad view; loadNativeAd replaces its children once an ad
         * arrives.
         */
        public FrameLayout adContainer;


        public AdViewHolder(@NonNull View view) {
            super(view);
            this.adContainer = (FrameLayout) view.findViewById(R.id.layout_ads);

            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // A square of screen width divided by columns, e.g. 1080 px / 3 = 360 px, which
            // matches the media cells while columns stays 3.
            this.adContainer.getLayoutParams().height = metrics.widthPixels / columns;
            this.adContainer.getLayoutParams().width = metrics.widthPixels / columns;

            this.adContainer.invalidate();


        }
    }


    /*-------------------------------------------ADS-----------------------------------------------------------*/


    public int columns = 3;

    /**
     * Builds a Google Mobile Ads loader for the native_id unit and sends one request; nothing is
     * requested when both flags are false. Only isadsenable registers the callback that builds and
     * inserts the ad view. The container becomes visible from onAdLoaded, and failures are
     * ignored.
     */
    public void loadNativeAd(final Context context, final boolean isadsenable, final boolean isnative, final FrameLayout adContainer) {
        if (isadsenable || isnative) {
            AdLoader.Builder builder = new AdLoader.Builder(context, activity.getString(R.string.native_id));
            if (isadsenable) {
                builder.forUnifiedNativeAd(new NativeAd2.NativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd2 nativeAd) {
                        // A new ad view is inflated for each loaded ad, without a parent, and
                        // later becomes the container's only child.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_app_install1, null);
                        VideoController imageMediaView = nativeAd.getVideoController();
                        imageMediaView.setVideoLifecycleCallbacks(new VideoEndCallback());
                        Button button = adView.findViewById(R.id.appinstall_call_to_action);
                        // The call-to-action size is divided by columns, e.g. 90 px becomes 30 px
                        // at 3 columns. Its text size becomes 16 - 2 × columns, which is 10 at 3
                        // columns.
                        button.getLayoutParams().height = button.getLayoutParams().height / columns;
                        button.getLayoutParams().width = button.getLayoutParams().width / columns;
                        int i = (int) (16 - (2 * columns));
                        button.setTextSize(i);
                        button.invalidate();
                        // The asset views are registered on the ad view so the SDK can attribute
                        // clicks and impressions to them.
                        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
                        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
                        adView.setCallToActionView(button);
                        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
                        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
                        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
                        adView.setStoreView(adView.findViewById(R.id.appinstall_store));
                        ((AutofitTextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                        ((AutofitTextView) adView.getBodyView()).setText(nativeAd.getBody());
                        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                        // The icon and images are read from NativeAdImpl2 fields, so the loaded ad
                        // must be of that type or the cast throws inside this callback.
                        NativeAdImpl2 nativeAdImpl = (NativeAdImpl2) nativeAd;
                        if (nativeAdImpl.icon != null) {
                            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.icon.drawable);
                        }

                        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
                        ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);
                        // Video content takes the MediaView and hides the still image. Otherwise
                        // the first image, if there is one, fills the ImageView and the MediaView
                        // is hidden.
                        if (imageMediaView.hasVideoContent()) {
                            adView.setMediaView(mediaView);
                            mainImageView.setVisibility(View.GONE);
                        } else {
                            adView.setImageView(mainImageView);
                            mediaView.setVisibility(View.GONE);
                            List<NativeAdBase.Image> images = nativeAdImpl.images;
                            if (images.size() > 0) {
                                mainImageView.setImageDrawable(images.get(0).getDrawable());
                            }
                        }
                        // Price, store and rating views are shown only when the ad supplies a
                        // value for them.
                        if (nativeAd.getPrice() == null) {
                            adView.getPriceView().setVisibility(View.GONE);
                        } else {
                            adView.getPriceView().setVisibility(View.VISIBLE);
                            ((AutofitTextView) adView.getPriceView()).setText(nativeAd.getPrice());
                        }
                        if (nativeAd.getStore() == null) {
                            adView.getStoreView().setVisibility(View.GONE);
                        } else {
                            adView.getStoreView().setVisibility(View.VISIBLE);
                            ((AutofitTextView) adView.getStoreView()).setText(nativeAd.getStore());
                        }
                        if (nativeAd.getStarRating() == null) {
                            adView.getStarRatingView().setVisibility(View.GONE);
                        } else {
                            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                            adView.getStarRatingView().setVisibility(View.VISIBLE);
                        }
                        // The ad is attached after every asset view is set. The container's
                        // previous ad view is then removed, so only the newest ad shows.
                        adView.setNativeAd(nativeAd);
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                    }
                });
            }
            // Video options that start with sound on reach the loader through
            // nativeAdOptionsBuilder's e field and its a() result.
            kh.a nativeAdOptionsBuilder = new kh.a();
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(false)
                    .build();

            nativeAdOptionsBuilder.e = videoOptions;
            builder.withNativeAdOptions(nativeAdOptionsBuilder.a());
            // A failed load leaves the container untouched; a successful load makes it visible.
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            }).build().loadAd(new AdRequest.Builder().build());
        }
    }


    /*-----------------------------------------------------MediaViewHolder----------------------------------------*/

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public FrameLayout frameLayout, mainLayout;
        public RelativeLayout bgLayout, imageLayout;
        public ImageView selectedIcon, videoIcon;
        public TextView timeText;


        public MediaViewHolder(View itemView) {
            super(itemView);

            this.imageLayout = itemView.findViewById(R.id.image_layout);
            this.timeText = itemView.findViewById(R.id.time);

            this.imageView = itemView.findViewById(R.id.img_hidephotos);
            this.selectedIcon = itemView.findViewById(R.id.selected_img);
            this.mainLayout = itemView.findViewById(R.id.main_layout);
            this.frameLayout = itemView.findViewById(R.id.framelayout);
            this.bgLayout = itemView.findViewById(R.id.relativelayout_bg);
            // The selection overlay is made non-clickable and not focusable in touch mode, so it
            // does not consume taps itself.
            this.bgLayout.setClickable(false);
            this.bgLayout.setFocusableInTouchMode(false);
            this.videoIcon = itemView.findViewById(R.id.img_video);

            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();

            // Each media cell is a square one third of the screen width, e.g. 1080 px gives 360
            // px. This uses a fixed 3, not the columns field.
            this.mainLayout.getLayoutParams().height = metrics.widthPixels / 3;
            this.mainLayout.getLayoutParams().width = metrics.widthPixels / 3;
            this.mainLayout.invalidate();
        }
    }

    //---------------------------------------MoveFilesTask--------------------------------------------------//
    public class MoveFilesTask extends AsyncTask<Void, Void, Void> {
        public final PhotoVaultAdapter adapter = PhotoVaultAdapter.this;

        public ProgressDialog progressDialog;
        public Gson gson;
        /**
         * Independent copies of the items to move, so later changes to the caller's list or its
         * entries do not alter this task's work.
         */
        public ArrayList<MediaItem> pendingItems;
        /**
         * Maps a bare file name to the original path recorded for it; it stays null if the stored
         * JSON fails to parse.
         */
        public HashMap<String, String> actualPaths;

        public MoveFilesTask(ArrayList<MediaItem> items) {
            pendingItems = new ArrayList<>();
            gson = new Gson();
            progressDialog = new ProgressDialog(activity);

            // Deep copy of each item through a JSON round trip
            for (int i = 0; i < items.size(); i++) {
                // The copies go through Gson's reflective field mapping, so transient MediaItem
                // fields are not carried over.
                pendingItems.add(gson.fromJson(gson.toJson(items.get(i), MediaItem.class), MediaItem.class));
            }


            // The anonymous TypeToken subclass keeps the HashMap<String, String> type arguments
            // that erasure would drop, so Gson builds a map of strings.
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();

            try {
                // Reads the JSON stored under the actualphotopathist key and parses it into the
                // map; any failure is only printed.
                actualPaths = gson.fromJson(MediaUtils.getMomentsString(activity, "actualphotopathist"), type);
                Log.e("===>>>ActualPath List", gson.fromJson(MediaUtils.getMomentsString(activity, "actualphotopathist"), type) + "");
            } catch (Exception e1) {
                e1.printStackTrace();
            }


        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(false);
            progressDialog.show();

        }

        @Override
        public Void doInBackground(Void... params) {
            String orgPath = null;

            for (int i = 0; i < pendingItems.size(); i++) {
                File src = new File(pendingItems.get(i).path);

                Log.e("photovaultadapter", "old path---" + pendingItems.get(i));
                Log.e("photovaultadapter", "fillle---" + src);
                try {
                    // The key is the file's bare name, e.g. IMG_1.jpg. If actualPaths is null this
                    // throws, and the exception is only printed.
                    orgPath = actualPaths.get(src.getName());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                Log.e("orgPath", orgPath + "");
                String parentDir;
                // A recorded path gives its parent folder, e.g.
                // /storage/emulated/0/Pictures/IMG_1.jpg gives /storage/emulated/0/Pictures. A
                // missing or empty entry falls back to DCIM/ under external storage.
                if (!TextUtils.isEmpty(orgPath)) {
                    parentDir = new File(orgPath).getParent();
                } else {
                    parentDir = Environment.getExternalStorageDirectory() + File.separator + "DCIM/";
                }

                Log.e("parentDir", parentDir + "");

                File file = new File(parentDir);
                // The target folder is created when it is missing or is not a directory. If mkdirs
                // fails, the result is only printed; the output stream below then throws an
                // IOException that skips this item.
                if (!file.exists() || !file.isDirectory()) {


                    // create empty directory
                    try {
                        if (file.mkdirs()) {
                            System.out.println("Directory created");
                        } else {
                            System.out.println("Directory is not created");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Log.e("is directory", true + "");

                }


                // The destination keeps the source's file name inside the target folder.
                File dest = new File(parentDir + "/" + src.getName());
                // A rename is tried first. renameTo can fail, for example across file systems, and
                // the file is then copied and the source deleted.
                boolean hasMoved = src.renameTo(dest);
                if (!hasMoved) {
                    try {
                        // No copy is made when source and destination resolve to the same absolute
                        // path.
                        if (!src.getAbsolutePath().equals(dest.getAbsolutePath())) {
                            FileInputStream in = new FileInputStream(src);
                            FileOutputStream out = null;
                            try {
                                out = new FileOutputStream(dest);

                                // Copies in 1024-byte chunks until read returns no more bytes. The
                                // nested finally closes the output even if closing the input
                                // throws.
                                byte[] buf = new byte[1024];
                                int len;
                                while ((len = in.read(buf)) > 0) {
                                    out.write(buf, 0, len);
                                }
                            } finally {
                                try {
                                    in.close();
                                } finally {
                                    if (out != null) {
                                        out.close();
                                    }
                                }
                            }

                        }


                        // The file is registered with MediaStore as a video or image row that
                        // holds its path, with its last-modified time in milliseconds as
                        // DATE_TAKEN. Observers of its URI are then notified.
                        if (isVideoFile(dest)) {

                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Video.Media.DATA, dest.getPath());
                            values.put(MediaStore.Video.Media.DATE_TAKEN, dest.lastModified());
                            activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

                            Uri contentUri;
                            if (Build.VERSION.SDK_INT >= 24) {
                                contentUri = FileProvider.getUriForFile(
                                        activity,
                                        activity.getPackageName() + ".provider", dest);
                            } else {
                                contentUri = Uri.fromFile(dest);
                            }
                            activity.getContentResolver().notifyChange(contentUri, null);
                        } else {

                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.DATA, dest.getPath());
                            values.put(MediaStore.Images.Media.DATE_TAKEN, dest.lastModified());
                            activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                            Uri contentUri;
                            if (Build.VERSION.SDK_INT >= 24) {
                                contentUri = FileProvider.getUriForFile(
                                        activity,
                                        activity.getPackageName() + ".provider", dest);
                            } else {
                                contentUri = Uri.fromFile(dest);
                            }
                            activity.getContentResolver().notifyChange(contentUri, null);
                        }


                        // The source is deleted only after the copy and registration have finished
                        // without an IOException.
                        src.delete();

                    } catch (IOException e) {
                        e.printStackTrace();
                        // An IOException skips the rest of this item, including the per-type
                        // service call below.
                        continue;
                    }

                } else {

                    // After a successful rename, dest is registered with MediaStore in the same
                    // way as in the copy path.
                    if (isVideoFile(dest)) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Video.Media.DATA, dest.getPath());
                        values.put(MediaStore.Video.Media.DATE_TAKEN, dest.lastModified());
                        activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

                        Uri contentUri;
                        if (Build.VERSION.SDK_INT >= 24) {
                            contentUri = FileProvider.getUriForFile(
                                    activity,
                                    activity.getPackageName() + ".provider", dest);
                        } else {
                            contentUri = Uri.fromFile(dest);
                        }
                        activity.getContentResolver().notifyChange(contentUri, null);

                    } else {

                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DATA, dest.getPath());
                        values.put(MediaStore.Images.Media.DATE_TAKEN, dest.lastModified());
                        activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                        Uri contentUri;
                        if (Build.VERSION.SDK_INT >= 24) {
                            contentUri = FileProvider.getUriForFile(
                                    activity,
                                    activity.getPackageName() + ".provider", dest);
                        } else {
                            contentUri = Uri.fromFile(dest);
                        }
                        activity.getContentResolver().notifyChange(contentUri, null);

                    }
                }
                // mediaType 1 goes to LoadDataService and 2 goes to VideoDataService; any other
                // value reaches neither.
                if (pendingItems.get(i).mediaType == 1) {

                    LoadDataService.addDefaultImage(dest);

                } else if (pendingItems.get(i).mediaType == 2) {

                    VideoDataService.addVideoFile(dest);

                }
            }

            // After all items, one broadcast asks for the external storage root to be scanned.
            // From KitKat on it uses ACTION_MEDIA_SCANNER_SCAN_FILE, and before that
            // ACTION_MEDIA_MOUNTED.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                activity.sendBroadcast(intent);
            } else {

                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Any exception in the steps below is only printed, and the steps after it are
            // skipped.
            try {
                Handler handler = new Handler();
                // ClearTask is posted to this UI thread's Handler, so it runs after onPostExecute
                // returns.
                handler.post(new ClearTask(this));

                // A set listener must be an AdapterListenerImpl. Its fragment's running task is
                // dropped and a new LoadPhotosTask reloads the list.
                if (listener != null) {
                    HidePhotoListFragment fragment = ((HidePhotoListFragment.AdapterListenerImpl) listener).fragment;
                    if (fragment.runningTask != null) {
                        fragment.runningTask = null;
                        fragment.isRunning = false;
                    }
                    fragment.new LoadPhotosTask().execute();
                }

                progressDialog.dismiss();
                // The selection is reset in this order: leave selection mode, remove the selected
                // entries from items, clear the selection list, redraw, then replace the list and
                // report the count.
                selectionMode = false;
                removeSelectedItems(selectedItems);
                selectedItems.clear();
                notifyDataSetChanged();
                // The field is now a fresh empty list, so the count reported next is always 0.
                selectedItems = new ArrayList<>();
                ((HidePhotoListFragment) actionListener).updateSelectionCount(selectedItems.size());
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        /**
         * Removes each given entry from items by equality, one occurrence per entry. Positions
         * shift, so the adapter must be notified afterwards, as onPostExecute does.
         */
        public void removeSelectedItems(ArrayList<MediaItem> selectedItems1) {

            for (int i = 0; i < selectedItems1.size(); i++) {
                items.remove(selectedItems1.get(i));
            }
        }
    }
}
