/*
 * Shows each entry of a key-to-media-list map as one RecyclerView row, and picks the row layout
 * from the list's size. An empty list becomes an ad row. Other lists become collage rows with two
 * to six thumbnails, a date label, and image and video counts read from mediaCounts. dateKeys
 * fixes the position-to-key order at construction, and getItemViewType, onCreateViewHolder and
 * onBindViewHolder all go through it. Each ad row starts its own native ad load from its holder
 * constructor via loadAds. Collage rows report clicks through itemClickListener with the adapter
 * position.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mivetec.pics.editor.photo.gallery.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class MomentAdapter2 extends RecyclerView.Adapter {
    /**
     * Position-to-key index: position i reads moments and mediaCounts through the i-th key. It is
     * filled only once, so moments must keep the same keys for positions to agree with
     * getItemCount, which reads the map's live size.
     */
    public ArrayList<String> dateKeys = new ArrayList<>();
    public Activity activity;
    /**
     * Each key needs a "/", because the segment after it becomes the fallback date label. The size
     * of each list picks the row type.
     */
    public Map<String, ArrayList<MediaItem>> moments;
    /**
     * May be null; every holder checks it before reporting a click.
     */
    public ItemClickListener itemClickListener;
    /**
     * Must hold an entry for every key in moments, with at least two comma-separated fields, or
     * binding that row throws.
     */
    public LinkedHashMap<String, String> mediaCounts;
    /**
     * Set by each successful ad load, so with several ad rows only the most recent ad is kept
     * here.
     */
    public NativeAd2 nativeAd;
    /**
     * Recreated at the start of each loadAds call that has a flag set. The AdLoader is built from
     * it within that same call.
     */
    public AdLoader.Builder adLoaderBuilder;

    /**
     * Keys are copied in the map's own iteration order, so a LinkedHashMap gives rows in insertion
     * order. moments must be non-null here, because keySet is read at once.
     */
    public MomentAdapter2(Activity activity, Map<String, ArrayList<MediaItem>> moments, LinkedHashMap<String, String> mediaCounts, ItemClickListener itemClickListener) {
        this.activity = activity;
        this.moments = moments;
        this.itemClickListener = itemClickListener;
        dateKeys.addAll(moments.keySet());
        this.mediaCounts = mediaCounts;
    }


    /**
     * Requests one native ad for the R.string.native_id unit and renders it into adContainer. Only
     * primary starts a load. With secondary alone a builder is created but nothing is requested,
     * and with both flags false the method does nothing.
     */
    public void loadAds(final Context context, final boolean primary, final boolean secondary, FrameLayout adContainer) {

        if (primary || secondary) {
            this.adLoaderBuilder = new AdLoader.Builder(context, activity.getResources().getString(R.string.native_id));
        }


        if (primary) {

            // Runs after the load succeeds. It shows the container, inflates the google_native
            // layout, fills its asset views from the ad and puts that view in the container.
            this.adLoaderBuilder.forUnifiedNativeAd(new NativeAd2.NativeAdLoadedListener() {

                @Override
                public void onNativeAdLoaded(NativeAd2 nativeAd) {

                    adContainer.setVisibility(View.VISIBLE);
                    Log.d("Ad ----> ", " ----->Load");
                    MomentAdapter2.this.nativeAd = nativeAd;
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                            .inflate(R.layout.google_native, null);

                    // Video callbacks are attached before the media choice below, so they are set
                    // whether or not the ad has video.
                    VideoController mVideoController = nativeAd.getVideoController();
                    mVideoController.setVideoLifecycleCallbacks(new VideoEndCallback());


                    MediaView mediaView = adView.findViewById(R.id.ad_media);
                    ImageView imageView = adView.findViewById(R.id.ad_image);

                    // With video, the MediaView shows it and the ImageView is hidden. Otherwise
                    // the ad's first image is drawn into the ImageView and the MediaView is
                    // hidden.
                    if (mVideoController.hasVideoContent()) {
                        adView.setMediaView(mediaView);
                        imageView.setVisibility(View.GONE);
                    } else {
                        adView.setImageView(imageView);
                        mediaView.setVisibility(View.GONE);
                        // The cast requires the loaded ad to be a NativeAdImpl2, whose images list
                        // is read directly.
                        List<NativeAdContent.AdImage> images = ((NativeAdImpl2) nativeAd).images;
                        // An empty or null image list throws here and is swallowed. The ImageView
                        // stays blank while the rest of the ad still renders.
                        try {
                            imageView.setImageDrawable(images.get(0).getDrawable());

                        } catch (Exception ignored) {
                        }
                    }


                    // Set other ad assets.
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    // Each asset view is registered with the ad view before its text or image is
                    // set below.
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));


                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                    ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                    NativeAdImpl2 nativeAdImpl2 = (NativeAdImpl2) nativeAd;

                    // A missing icon uses GONE, so the icon takes no space. A missing price or
                    // store below uses INVISIBLE instead and keeps its space in the layout.
                    if (nativeAdImpl2.icon == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView())
                                .setImageDrawable(
                                        nativeAdImpl2.icon.drawable);
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    if (nativeAd.getPrice() == null) {
                        adView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                    }

                    if (nativeAd.getStore() == null) {
                        adView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                    }

                    // Attached only after every asset view has been registered and filled.
                    adView.setNativeAd(nativeAd);

                    // Clearing first means a repeat load into the same container replaces the old
                    // ad view instead of stacking a second one.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);

                }
            });

            // Video in the ad starts muted. The options built here are passed to
            // withNativeAdOptions below.
            kh.a nativeAdOptionsBuilder = new kh.a();
            nativeAdOptionsBuilder.e = new VideoOptions.Builder().setStartMuted(true).build();
            // On failure the container is set to GONE, leaving the ad row empty.
            AdLoader build2 = this.adLoaderBuilder.withNativeAdOptions(nativeAdOptionsBuilder.a()).withAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int i) {

                    adContainer.setVisibility(View.GONE);

                }
            }).build();
            // The load is asynchronous, so this method returns before either listener runs.
            build2.loadAd(new AdRequest.Builder().build());


        }


    }

    /**
     * One row per map entry. Any exception while reading the size yields zero rows.
     */
    @Override
    public int getItemCount() {
        try {
            return moments.size();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Maps list size to view type: 0 → 1 (ad), 1–3 → 2, 4 → 3, 5–7 → 4, 8–15 → 5, 16 or more → 6.
     * For example, a list of 10 items gives type 5, a five-thumbnail row. A missing key (null
     * list) or an out-of-range position falls into the catch and also gives type 1, so such
     * entries render as ad rows.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            ArrayList<MediaItem> listData = moments.get(dateKeys.get(position));
            int size = listData.size();

            if (size == 0) {
                return 1;
            }

            Log.d("MomentDataAdapter", "getItemViewType: " + size);
            if (size < 4)
                return 2;
            else if (size < 5)
                return 3;
            else if (size < 8)
                return 4;
            else if (size < 16)
                return 5;
            else
                return 6;
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * The type is recomputed from the data rather than read from the holder, so it must match the
     * type the holder was created with, or the cast fails. Any exception while binding, such as a
     * missing mediaCounts entry or a key without "/", is printed and rethrown as a
     * RuntimeException.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            switch (getItemViewType(position)) {
                // Lists of 1 to 3 items land here, but only the first two items are shown.
                case 2:
                    final TwoImageHolder twoImageHolder = (TwoImageHolder) holder;
                    ArrayList<MediaItem> items = moments.get(dateKeys.get(position));

                    Log.d("MomentDataAdapter", "onBindViewHolder: " + items.size());

                    // Slots past the end of the list are cleared.
                    if (items.size() != 0)
                        h5.a(activity).a(items.get(0).getPath()).a(new rd().a(n7.a).a(R.drawable.placeholder)).a(twoImageHolder.firstImage);

                    // With a single item the second slot is cleared, so a recycled holder does not
                    // keep the previous row's picture. With 2 or 3 items both slots are filled.
                    if (items.size() > 1)
                        h5.a(activity).a(items.get(1).getPath()).a(new rd().a(n7.a).a(R.drawable.placeholder)).a(twoImageHolder.secondImage);
                    else
                        twoImageHolder.secondImage.setImageDrawable(null);

                    // The date label is the first comma-separated field of the stored connect
                    // preference for this key when that preference is non-empty. Otherwise it is
                    // the key's segment after the first "/", e.g. key "a/b" shows "b".
                    String momentConnectPreference = MediaUtils.getConnectPreference(activity, dateKeys.get(position));
                    if (momentConnectPreference.equalsIgnoreCase("")) {
                        twoImageHolder.dateText.setText(dateKeys.get(position).split(Pattern.quote("/"))[1]);
                    } else {
                        String[] split = momentConnectPreference.split(Pattern.quote(","));
                        String year = split[0];
                        twoImageHolder.dateText.setText(year + "");
                    }

                    // mediaCounts values are "images,videos", e.g. "3,0" shows " 3 image" and
                    // clears the video text.
                    String[] counts = mediaCounts.get(dateKeys.get(position)).split(Pattern.quote(","));
                    // Only this row type uses the singular " image" and " video"; the other types
                    // append " images" and " videos".
                    twoImageHolder.imageCountText.setText(" " + counts[0] + " image");
                    // The video count is shown only when the count is not the string "0".
                    if (!counts[1].equalsIgnoreCase("0"))
                        twoImageHolder.videoCountText.setText(" " + counts[1] + " video");
                    else
                        twoImageHolder.videoCountText.setText("");

                    break;
                // Only lists of exactly 4 items reach this case, so all three slots are always
                // filled and the size checks never skip one.
                case 3:
                    final ThreeImageHolder threeImageHolder = (ThreeImageHolder) holder;
                    items = moments.get(dateKeys.get(position));

                    Log.d("MomentDataAdapter", "onBindViewHolder:1 " + items.size());
                    if (items.size() != 0)
                        h5.a(activity).a(items.get(0).getPath()).a(new rd().a(n7.a).a(R.drawable.placeholder)).a(threeImageHolder.firstImage);
                    if (items.size() > 1)
                        h5.a(activity).a(items.get(1).getPath()).a(new rd().a(n7.a).a(R.drawable.placeholder)).a(threeImageHolder.secondImage);
                    if (items.size() > 2)
                        h5.a(activity).a(items.get(2).getPath()).a(new rd().a(n7.a).a(R.drawable.placeholder)).a(threeImageHolder.thirdImage);

                    String momentConnectPreference2 = MediaUtils.getConnectPreference(activity, dateKeys.get(position));
                    if (momentConnectPreference2.equalsIgnoreCase("")) {
                        threeImageHolder.dateText.setText(dateKeys.get(position).split(Pattern.quote("/"))[1]);
                    } else {
                        String[] split = momentConnectPreference2.split(Pattern.quote(","));
                        String year = split[0];
                        threeImageHolder.dateText.setText(year + "");
                    }
                    // The counts value needs at least two comma-separated fields. A value such as
                    // "5" alone throws here, and the catch below rethrows it.
                    String[] counts3 = mediaCounts.get(dateKeys.get(position)).split(Pattern.quote(","));
                    threeImageHolder.imageCountText.setText(" " + counts3[0] + " images");
                    if (!counts3[1].equalsIgnoreCase("0"))
                        threeImageHolder.videoCountText.setText(" " + counts3[1] + " videos");
                    else
                        threeImageHolder.videoCountText.setText("");

                    break;
                // Lists of 5 to 7 items reach this case. All four slots are filled and the
                // remaining items are not shown.
                case 4:
                    final FourImageHolder fourImageHolder = (FourImageHolder) holder;
                    items = moments.get(dateKeys.get(position));

                    Log.d("MomentDataAdapter", "onBindViewHolder:2 " + items.size());
                    if (items.size() != 0)
                        h5.a(activity).a(items.get(0).getPath()).a(new rd().a(n7.a).a(R.drawable.placeholder)).a(fourImageHolder.firstImage);

                    if (items.size() > 1)
                        h5.a(activity).a(items.get(1).getPath()).a(new rd().a(n7.a).a(R.drawable.placeholder)).a(fourImageHolder.secondImage);

                    if (items.size() > 2)
                        h5.a(activity).a(items.get(2).getPath()).a(new rd().a(n7.a).a(R.drawable.placeholder)).a(fourImageHolder.thirdImage);

                    if (items.size() > 3)
                        h5.a(activity).a(items.get(3).getPath()).a(new rd().a(n7.a).a(R.drawable.placeholder)).a(fourImageHolder.fourthImage);


                    String momentConnectPreference4 = MediaUtils.getConnectPreference(activity, dateKeys.get(position));
                    if (momentConnectPreference4.equalsIgnoreCase("")) {
                        fourImageHolder.dateText.setText(dateKeys.get(position).split(Pattern.quote("/"))[1]);
                    } else {
                        String[] split = momentConnectPreference4.split(Pattern.quote(","));
                        String year = split[0];
                        fourImageHolder.dateText.setText(year + "");
                    }
                    String[] counts4 = mediaCounts.get(dateKeys.get(position)).split(Pattern.quote(","));
                    fourImageHolder.imageCountText.setText(" " + counts4[0] + " images");
                    if (!counts4[1].equalsIgnoreCase("0"))
                        fourImageHolder.videoCountText.setText(" " + counts4[1] + " videos");
                    else
                        fourImageHolder.videoCountText.setText("");

                    break;
                // Lists of 8 to 15 items reach this case and fill all five slots.
                case 5:
                    final FiveImageHolder fiveImageHolder = (FiveImageHolder) holder;
                    items = moments.get(dateKeys.get(position));

                    Log.d("MomentDataAdapter", "onBindViewHolder:3 " + items.size());
                    if (items.size() != 0)
                        h5.a(activity).a(items.get(0).getPath()).a(new rd().a(n7.a).a(R.drawable.placeholder)).a(fiveImageHolder.firstImage);

                    if (items.size() > 1)
                        h5.a(activity).a(items.get(1).getPath()).a(new rd().a(n7.a).a(R.drawable.placeholder)).a(fiveImageHolder.secondImage);
                    if (items.size() > 2)
                        h5.a(activity).a(items.get(2).getPath()).a(new rd().a(n7.a).a(R.drawable.placeholder)).a(fiveImageHolder.thirdImage);
                    if (items.size() > 3)
                        h5.a(activity).a(items.get(3).getPath()).a(new rd().a(n7.a).a(R.drawable.placeholder)).a(fiveImageHolder.fourthImage);

                    if (items.size() > 4)
                        h5.a(activity).a(items.get(4).getPath()).a(new rd().a(n7.a).a(R.drawable.placeholder)).a(fiveImageHolder.fifthImage);

                    String momentConnectPreference5 = MediaUtils.getConnectPreference(activity, dateKeys.get(position));
                    if (momentConnectPreference5.equalsIgnoreCase("")) {
                        fiveImageHolder.dateText.setText(dateKeys.get(position).split(Pattern.quote("/"))[1]);
                    } else {
                        String[] split = momentConnectPreference5.split(Pattern.quote(","));
                        String year = split[0];
                        fiveImageHolder.dateText.setText(year + "");
                    }
                    String[] counts5 = mediaCounts.get(dateKeys.get(position)).split(Pattern.quote(","));
                    fiveImageHolder.imageCountText.setText(" " + counts5[0] + " images");
                    if (!counts5[1].equalsIgnoreCase("0"))
                        fiveImageHolder.videoCountText.setText(" " + counts5[1] + " videos");
                    else
                        fiveImageHolder.videoCountText.setText("");

                    break;
                // Lists of 16 or more items reach this case. With 40 items the first six are
                // shown, while the counts text still comes from mediaCounts, not from the list
                // size.
                case 6:
                    final SixImageHolder sixImageHolder = (SixImageHolder) holder;
                    items = moments.get(dateKeys.get(position));

                    Log.d("MomentDataAdapter", "onBindViewHolder:4 " + items.size());
                    if (items.size() != 0)
                        h5.a(activity).a(items.get(0).getPath()).a(new rd().a(n7.a).a(R.drawable.placeholder)).a(sixImageHolder.firstImage);

                    if (items.size() > 1)
                        h5.a(activity).a(items.get(1).getPath()).a(new rd().a(n7.a).a(R.drawable.placeholder)).a(sixImageHolder.secondImage);

                    if (items.size() > 2)
                        h5.a(activity).a(items.get(2).getPath()).a(new rd().a(n7.a).a(R.drawable.placeholder)).a(sixImageHolder.thirdImage);
                    if (items.size() > 3)
                        h5.a(activity).a(items.get(3).getPath()).a(new rd().a(n7.a).a(R.drawable.placeholder)).a(sixImageHolder.fourthImage);

                    if (items.size() > 4)
                        h5.a(activity).a(items.get(4).getPath()).a(new rd().a(n7.a).a(R.drawable.placeholder)).a(sixImageHolder.fifthImage);
                    if (items.size() > 5)
                        h5.a(activity).a(items.get(5).getPath()).a(new rd().a(n7.a).a(R.drawable.placeholder)).a(sixImageHolder.sixthImage);
                    String momentConnectPreference6 = MediaUtils.getConnectPreference(activity, dateKeys.get(position));
                    if (momentConnectPreference6.equalsIgnoreCase("")) {
                        sixImageHolder.dateText.setText(dateKeys.get(position).split(Pattern.quote("/"))[1]);
                    } else {
                        String[] split = momentConnectPreference6.split(Pattern.quote(","));
                        String year = split[0];
                        sixImageHolder.dateText.setText(year + "");
                    }
                    String[] counts6 = mediaCounts.get(dateKeys.get(position)).split(Pattern.quote(","));
                    sixImageHolder.imageCountText.setText(" " + counts6[0] + " images");
                    if (!counts6[1].equalsIgnoreCase("0"))
                        sixImageHolder.videoCountText.setText(" " + counts6[1] + " videos");
                    else
                        sixImageHolder.videoCountText.setText("");


                    break;

                default:
                    // Ad rows load their ad when the holder is created.
                    break;
            }
        } catch (Exception e) {
            // The stack trace is printed before rethrowing, so the failure is logged and still
            // propagates to the RecyclerView.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }


    /**
     * getItemViewType only returns 1 to 6, so every row gets a holder here. Types outside that
     * range return null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                // Creating an ad holder starts its ad load, so each new ad holder issues a
                // request. A recycled one keeps whatever it loaded before, since binding leaves
                // type 1 untouched.
                return new AdViewHolder(CollectionUtils.inflate(parent, R.layout.item_ads_layout, parent, false));
            case 2:
                return new TwoImageHolder(CollectionUtils.inflate(parent, R.layout.item_moment_2, parent, false));
            case 3:
                return new ThreeImageHolder(CollectionUtils.inflate(parent, R.layout.item_moment_3, parent, false));
            case 4:
                return new FourImageHolder(CollectionUtils.inflate(parent, R.layout.item_moment_4, parent, false));
            case 5:
                return new FiveImageHolder(CollectionUtils.inflate(parent, R.layout.item_moment_5, parent, false));
            case 6:
                return new SixImageHolder(CollectionUtils.inflate(parent, R.layout.item_moment_6, parent, false));
            default:
                return null;
        }
    }

    /**
     * Holder for rows of 1 to 3 items, with two image slots, a date label and the two count
     * labels.
     */
    public class TwoImageHolder extends RecyclerView.ViewHolder {
        public ImageView firstImage, secondImage;
        public LinearLayout imageRow;
        public TextView dateText;
        public TextView imageCountText, videoCountText;

        public TwoImageHolder(View view) {
            super(view);
            this.firstImage = view.findViewById(R.id.image21);
            this.secondImage = view.findViewById(R.id.image22);
            this.imageRow = view.findViewById(R.id.layout2);
            this.dateText = view.findViewById(R.id.txt_moment_date);
            this.imageCountText = view.findViewById(R.id.txt_no_image_count);
            this.videoCountText = view.findViewById(R.id.txt_no_video_count);

            // The cast requires imageRow's parent to be a LinearLayout. The row is sized to the
            // full screen width and a third of the screen height, e.g. a 1080×2340 display gives a
            // 1080×780 row.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageRow.getLayoutParams();
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int height = displayMetrics.heightPixels / 3;
            int width = displayMetrics.widthPixels;
            params.height = height;
            params.width = width;
            imageRow.setLayoutParams(params);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time, so it reflects moves made since
                    // binding. It is RecyclerView.NO_POSITION (-1) while the row is being removed.
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(getAdapterPosition());
                }
            });


        }
    }

    /**
     * Holder for rows of exactly 4 items, with three image slots. Sizing and click handling match
     * TwoImageHolder.
     */
    public class ThreeImageHolder extends RecyclerView.ViewHolder {
        public ImageView firstImage, secondImage, thirdImage;
        public LinearLayout imageRow;
        public TextView dateText;
        public TextView imageCountText, videoCountText;

        public ThreeImageHolder(View view) {
            super(view);
            this.firstImage = view.findViewById(R.id.image31);
            this.secondImage = view.findViewById(R.id.image32);
            this.thirdImage = view.findViewById(R.id.image33);
            this.imageRow = view.findViewById(R.id.layout3);
            this.dateText = view.findViewById(R.id.txt_moment_date);
            this.imageCountText = view.findViewById(R.id.txt_no_image_count);
            this.videoCountText = view.findViewById(R.id.txt_no_video_count);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageRow.getLayoutParams();
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int height = displayMetrics.heightPixels / 3;
            int width = displayMetrics.widthPixels;
            params.height = height;
            params.width = width;
            imageRow.setLayoutParams(params);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(getAdapterPosition());
                }
            });

        }
    }

    /**
     * Holder for rows of 5 to 7 items, with four image slots, sized and clickable like the other
     * collage holders.
     */
    public class FourImageHolder extends RecyclerView.ViewHolder {
        public ImageView firstImage, secondImage, thirdImage, fourthImage;
        public LinearLayout imageRow;
        public TextView dateText;
        public TextView imageCountText, videoCountText;

        public FourImageHolder(View view) {
            super(view);
            this.firstImage = view.findViewById(R.id.image41);
            this.secondImage = view.findViewById(R.id.image42);
            this.thirdImage = view.findViewById(R.id.image43);
            this.fourthImage = view.findViewById(R.id.image44);
            this.imageRow = view.findViewById(R.id.layout4);
            this.dateText = view.findViewById(R.id.txt_moment_date);
            this.imageCountText = view.findViewById(R.id.txt_no_image_count);
            this.videoCountText = view.findViewById(R.id.txt_no_video_count);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageRow.getLayoutParams();
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int height = displayMetrics.heightPixels / 3;
            int width = displayMetrics.widthPixels;
            params.height = height;
            params.width = width;
            imageRow.setLayoutParams(params);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(getAdapterPosition());
                }
            });

        }
    }

    /**
     * Holder for rows of 8 to 15 items, with five image slots.
     */
    public class FiveImageHolder extends RecyclerView.ViewHolder {
        public ImageView firstImage, secondImage, thirdImage, fourthImage, fifthImage;
        public LinearLayout imageRow;
        public TextView dateText;
        public TextView imageCountText, videoCountText;

        public FiveImageHolder(View view) {
            super(view);
            this.firstImage = view.findViewById(R.id.image51);
            this.secondImage = view.findViewById(R.id.image52);
            this.thirdImage = view.findViewById(R.id.image53);
            this.fourthImage = view.findViewById(R.id.image54);
            this.fifthImage = view.findViewById(R.id.image55);
            this.imageRow = view.findViewById(R.id.layout5);
            this.dateText = view.findViewById(R.id.txt_moment_date);
            this.imageCountText = view.findViewById(R.id.txt_no_image_count);
            this.videoCountText = view.findViewById(R.id.txt_no_video_count);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageRow.getLayoutParams();
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int height = displayMetrics.heightPixels / 3;
            int width = displayMetrics.widthPixels;
            params.height = height;
            params.width = width;
            imageRow.setLayoutParams(params);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(getAdapterPosition());
                }
            });

        }
    }

    /**
     * Holder for rows of 16 or more items, with six image slots.
     */
    public class SixImageHolder extends RecyclerView.ViewHolder {
        public ImageView firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage;
        public LinearLayout imageRow;
        public TextView dateText;
        public TextView imageCountText, videoCountText;

        public SixImageHolder(View view) {
            super(view);
            this.firstImage = view.findViewById(R.id.image61);
            this.secondImage = view.findViewById(R.id.image62);
            this.thirdImage = view.findViewById(R.id.image63);
            this.fourthImage = view.findViewById(R.id.image64);
            this.fifthImage = view.findViewById(R.id.image65);
            this.sixthImage = view.findViewById(R.id.image66);
            this.imageRow = view.findViewById(R.id.layout6);
            this.dateText = view.findViewById(R.id.txt_moment_date);
            this.imageCountText = view.findViewById(R.id.txt_no_image_count);
            this.videoCountText = view.findViewById(R.id.txt_no_video_count);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageRow.getLayoutParams();
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int height = displayMetrics.heightPixels / 3;
            int width = displayMetrics.widthPixels;
            params.height = height;
            params.width = width;
            imageRow.setLayoutParams(params);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(getAdapterPosition());
                }
            });

        }
    }

    /**
     * Holder for empty-list rows. It has no click listener, and onBindViewHolder leaves it alone.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout adContainer;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);


            // The container starts GONE and becomes visible only when the ad callback runs.
            // Exceptions while starting the load, such as from a missing layout_ads view, are
            // printed and the row stays empty.
            adContainer = itemView.findViewById(R.id.layout_ads);
            try {
                adContainer.setVisibility(View.GONE);
                loadAds(activity, true, true, adContainer);

            } catch (Exception ex) {
                ex.printStackTrace();

            }

        }
    }


}
