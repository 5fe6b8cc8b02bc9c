/*
 * Backs a RecyclerView of media folders. Each row takes its folder name from the keys list, looks
 * that name up in the folders map, and shows the name with a Glide thumbnail of the folder's first
 * item; that item's mediaType decides the video badge. Taps go to the ItemClickListener as adapter
 * positions. A second view type builds an ad row whose holder calls loadNativeAd as soon as it is
 * created. loadNativeAd builds a Google Mobile Ads AdLoader, fills a newly inflated app-install ad
 * view with the ad's assets and swaps it into the row's FrameLayout.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.mivetec.pics.editor.photo.gallery.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FolderAdapter2 extends RecyclerView.Adapter {
    public Activity activity;
    public HashMap<String, ArrayList<MediaItem>> folders;
    /**
     * Folder names in display order, copied once from the map's key set. Their order is the
     * HashMap's iteration order, and later changes to the map are not reflected here.
     */
    public ArrayList<String> keys = new ArrayList<>();

    /**
     * May be null; row taps are then ignored.
     */
    public ItemClickListener listener;

    public FolderAdapter2(Activity activity, HashMap<String, ArrayList<MediaItem>> folders, ItemClickListener listener) {
        this.activity = activity;
        this.folders = folders;
        this.listener = listener;
        keys.addAll(folders.keySet());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // View type 1 builds a folder row and 2 an ad row; any other type returns a null holder.
        switch (viewType) {
            case 1:
                viewHolder = new FolderViewHolder(CollectionUtils.inflate(parent, R.layout.item_location, parent, false));
                break;
            case 2:
                viewHolder = new AdViewHolder(CollectionUtils.inflate(parent, R.layout.item_ads_layout, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, so each row is bound as a folder row.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding, such as a key that maps to no list, is only printed. The
        // row then keeps whatever the recycled holder showed before.
        try {
            FolderViewHolder viewHolder = (FolderViewHolder) holder;
            ArrayList<MediaItem> paths = folders.get(keys.get(holder.getAdapterPosition()));
            Log.d("TAG", "onBindViewHolder: " + paths.size());
            // An empty folder gets neither a thumbnail nor a name.
            if (paths.size() != 0) {
                // The first item's mediaType drives the badge: 1 hides the video icon, and any
                // other value shows it.
                if (paths.get(0).mediaType == 1) {
                    viewHolder.videoIcon.setVisibility(View.GONE);
                } else {
                    viewHolder.videoIcon.setVisibility(View.VISIBLE);
                }
                // Loads the first item's path into the thumbnail, with the placeholder drawable
                // applied through the request options.
                Glide.with(activity).load(paths.get(0).path).apply(((RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.a)).a(R.drawable.placeholder)).into(viewHolder.folderImage);
                // Concatenating with an empty string turns a null key into the text "null" instead
                // of throwing.
                viewHolder.folderName.setText("" + keys.get(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {

        public ImageView folderImage;
        public ImageView videoIcon;
        public TextView folderName;

        public FolderViewHolder(View view) {
            super(view);
            folderImage = view.findViewById(R.id.img_folder);
            folderName = view.findViewById(R.id.txt_folder_name);
            videoIcon = view.findViewById(R.id.img_video);
            folderName.setSelected(true);
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            // Sizes the thumbnail as a square a quarter of the screen width wide, using integer
            // division: a 1080-pixel-wide display gives 270 by 270.
            folderImage.getLayoutParams().height = displayMetrics.widthPixels / 4;
            folderImage.getLayoutParams().width = displayMetrics.widthPixels / 4;
            folderImage.invalidate();

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the field at tap time, so replacing the adapter's listener also
                    // affects rows already created.
                    ItemClickListener clickListener = listener;
                    if (clickListener != null) {
                        clickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Holder for an ad row; the ad is requested once, when the holder is created, not on each
     * bind.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            this.adContainer = itemView.findViewById(R.id.layout_ads);
            try {
                // Failures while starting the load are swallowed, which leaves the container
                // empty.
                loadNativeAd(activity, true, true, adContainer);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Does nothing unless z or z2 is true. Only z registers the app-install listener, while either
     * flag still builds the loader, attaches the options and ad listener, and sends one request.
     */
    public void  loadNativeAd(final Context context, final boolean z, final boolean z2, FrameLayout frameLayout) {
        if (z || z2) {
            AdLoader.Builder builder = new AdLoader.Builder(context, activity.getString(R.string.native_id));
            if (z) {
                builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd unifiedNativeAd) {
                        // A new ad view is inflated for each loaded ad, without a parent, and is
                        // attached to the container only at the end.
                        NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) activity.getLayoutInflater().inflate(R.layout.ad_app_install, null);
                        VideoController mVideoController = unifiedNativeAd.getVideoController();
                        mVideoController.setVideoLifecycleCallbacks(new VideoEndCallback());
                        // Registers each asset view with the ad view before its content is filled
                        // in, so the later getter calls return these same views.
                        nativeAppInstallAdView.setHeadlineView(nativeAppInstallAdView.findViewById(R.id.appinstall_headline));
                        nativeAppInstallAdView.setBodyView(nativeAppInstallAdView.findViewById(R.id.appinstall_body));
                        nativeAppInstallAdView.setCallToActionView(nativeAppInstallAdView.findViewById(R.id.appinstall_call_to_action));
                        nativeAppInstallAdView.setIconView(nativeAppInstallAdView.findViewById(R.id.appinstall_app_icon));
                        nativeAppInstallAdView.setPriceView(nativeAppInstallAdView.findViewById(R.id.appinstall_price));
                        nativeAppInstallAdView.setStarRatingView(nativeAppInstallAdView.findViewById(R.id.appinstall_stars));
                        nativeAppInstallAdView.setStoreView(nativeAppInstallAdView.findViewById(R.id.appinstall_store));
                        ((TextView) nativeAppInstallAdView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                        ((TextView) nativeAppInstallAdView.getBodyView()).setText(unifiedNativeAd.getBody());
                        ((Button) nativeAppInstallAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
                        ImageView imageView = (ImageView) nativeAppInstallAdView.getIconView();
                        // The cast to NativeAdImpl lets the code read the icon drawable and image
                        // list from its fields; an ad of another class throws ClassCastException
                        // here.
                        NativeAdImpl nativeAdImpl = (NativeAdImpl) unifiedNativeAd;
                        imageView.setImageDrawable(nativeAdImpl.icon.drawable);
                        MediaView mediaView =  nativeAppInstallAdView.findViewById(R.id.appinstall_media);
                        ImageView imageView2 = (ImageView)  nativeAppInstallAdView.findViewById(R.id.appinstall_image);
                        // With video content the MediaView is used and the static image is hidden.
                        // Otherwise the image view shows the first image, and it stays blank when
                        // the list is empty.
                        if (mVideoController.hasVideoContent()) {
                            nativeAppInstallAdView.setMediaView(mediaView);
                            imageView2.setVisibility(View.GONE);
                        } else {
                            nativeAppInstallAdView.setImageView(imageView2);
                            mediaView.setVisibility(View.GONE);
                            List<NativeAd.Image> imageLists = nativeAdImpl.images;
                            if (imageLists.size() > 0) {
                                imageView2.setImageDrawable(imageLists.get(0).getDrawable());
                            }
                        }
                        // A missing price, store or star rating hides its view with INVISIBLE,
                        // which keeps its space in the layout.
                        if (unifiedNativeAd.getPrice() == null) {
                            nativeAppInstallAdView.getPriceView().setVisibility(View.INVISIBLE);
                        } else {
                            nativeAppInstallAdView.getPriceView().setVisibility(View.VISIBLE);
                            ((TextView) nativeAppInstallAdView.getPriceView()).setText(unifiedNativeAd.getPrice());
                        }
                        if (unifiedNativeAd.getStore() == null) {
                            nativeAppInstallAdView.getStoreView().setVisibility(View.INVISIBLE);
                        } else {
                            nativeAppInstallAdView.getStoreView().setVisibility(View.VISIBLE);
                            ((TextView) nativeAppInstallAdView.getStoreView()).setText(unifiedNativeAd.getStore());
                        }
                        if (unifiedNativeAd.getStarRating() == null) {
                            nativeAppInstallAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                        } else {
                            ((RatingBar) nativeAppInstallAdView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
                            nativeAppInstallAdView.getStarRatingView().setVisibility(View.VISIBLE);
                        }
                        // Hands the ad to the view only after every asset view is registered and
                        // filled.
                        nativeAppInstallAdView.setNativeAd(unifiedNativeAd);
                        // Clearing the container first makes a later load replace the previous ad
                        // instead of stacking beside it.
                        frameLayout.removeAllViews();
                        frameLayout.addView(nativeAppInstallAdView);
                    }
                });
            }
            NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
            VideoOptions build = new VideoOptions.Builder().setStartMuted(false).build();
            nativeAdOptionsBuilder.e = build;
            builder.withNativeAdOptions(nativeAdOptionsBuilder.build());
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The container becomes visible only once an ad loads; the empty failure
                    // handler leaves its visibility unchanged.
                    frameLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int i) {
                }
            }).build().loadAd(new AdRequest.Builder().build());
        }
    }
}
