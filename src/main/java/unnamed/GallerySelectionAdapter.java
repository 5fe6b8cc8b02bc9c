/*
 * Backs a grid RecyclerView that mixes media thumbnails with native ad cells and supports
 * multi-selection. Rows of type 1 are media items bound through ItemViewHolder; any other type
 * gets an AdViewHolder that requests a new native ad on each bind. Selection lives in the static
 * list SelectionState.selectedItems, shared with the host screen. Clicks, long presses and the
 * bulk methods edit that list, report its size to the host activity through updateSelectedCount,
 * and trigger rebinds that draw selected items with a margin and tinted background. A long press
 * outside selection mode turns selectionMode on, after which plain clicks toggle items instead of
 * reaching itemClickListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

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
import com.mivetec.pics.editor.photo.gallery.activity.GalleryViewActivity;
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;
import com.mivetec.pics.editor.photo.gallery.customview.AutofitTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class GallerySelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<MediaItem> items;
    /**
     * Filled and emptied only by setRangeSelected; binding and the click handlers read
     * SelectionState.selectedItems instead.
     */
    public HashSet<Integer> selectedPositions;
    public ItemClickListener itemClickListener;
    public ItemLongClickListener itemLongClickListener;
    public Activity activity;
    public RecyclerView recyclerView;
    /**
     * Divisor for the ad cell size and for shrinking the ad's call-to-action button; 3 matches the
     * divisor used for item cells.
     */
    public int spanCount = 3;
    /**
     * Turned on by the first long press and off by exitSelectionMode; while true, clicks toggle
     * selection and bound items show the select icon and overlay.
     */
    public boolean selectionMode = false;

    /**
     * selectedPositions starts empty, and recyclerView stays null until a caller assigns it, which
     * exitSelectionMode checks before using it.
     */
    public GallerySelectionAdapter(Activity activity, ArrayList<MediaItem> items, ItemClickListener itemClickListener,ItemLongClickListener itemLongClickListener) {
        this.activity = activity;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.selectedPositions = new HashSet<>();
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * Inclusive on both ends. Selecting adds each item to the shared list once, so an item that
     * is already selected stays selected. Deselecting always removes.
     */
    public void setRangeSelected(int startPos, int endPos, boolean isSelected) {
        for (int i = startPos; i <= endPos; i++) {
            // Index -1 is skipped, so a range given as (-1, 2) touches positions 0 to 2; rows
            // whose viewType is 2 are never selected or deselected.
            if (i != -1 && items.get(i).viewType != 2) {
                if (isSelected) {
                    selectedPositions.add(i);

                    if (items.get(i) != null) {
                        // The contains check keeps the shared list free of duplicates when a range
                        // overlaps items selected earlier.
                        if (!SelectionState.selectedItems.contains(items.get(i))) {
                            SelectionState.selectedItems.add(items.get(i));
                        }
                    }

                } else {
                    selectedPositions.remove(i);

                    if (items.get(i) != null) {
                        // List.remove drops only the first matching entry.
                        SelectionState.selectedItems.remove(items.get(i));
                    }

                }
                // Redraws only the touched row; the host count is updated once, after the whole
                // loop.
                notifyItemChanged(i);
            }
        }
        // The count reaches the host only when it is one of these two activity types; any other
        // host gets no update.
        if (activity instanceof GalleryViewActivity) {
            ((GalleryViewActivity) activity).updateSelectedCount(SelectionState.selectedItems.size());
        } else if (activity instanceof MainActivity) {
            ((MainActivity) activity).updateSelectedCount(SelectionState.selectedItems.size());
        }
    }

    public void exitSelectionMode() {
        selectionMode = false;
        // Assigning a new list instead of clearing the old one leaves any other holder of the old
        // reference with its old contents.
        SelectionState.selectedItems = new ArrayList<>();
        if (recyclerView != null && items.size() != 0) {
            // Sizes the view cache to the item count; for example, 120 items keep up to 120
            // off-screen views before recycling.
            recyclerView.setItemViewCacheSize(items.size());
        }
        // The full rebind hides the select icon and overlay and restores the unselected look on
        // every visible cell.
        notifyDataSetChanged();
    }

    public void selectAllImages() {
        // Rebuilds the list from scratch with only viewType 1 items, so ad rows are never counted;
        // selectionMode is left as it is.
        SelectionState.selectedItems = new ArrayList<>();
        for (MediaItem ph : items) {
            if (ph.viewType == 1) {
                SelectionState.selectedItems.add(ph);
            }
        }

        if (activity instanceof GalleryViewActivity) {
            ((GalleryViewActivity) activity).updateSelectedCount(SelectionState.selectedItems.size());
        } else if (activity instanceof MainActivity) {
            ((MainActivity) activity).updateSelectedCount(SelectionState.selectedItems.size());
        }


        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    // Type 1 is a media item, every other type is shown as an ad slot
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).viewType == 1) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on the same rule as getItemViewType, so a type 1 row receives the
        // ItemViewHolder that onCreateViewHolder made for that type.
        if (items.get(position).viewType == 1) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            try {
                MediaItem item = items.get(position);
                // Caches the source data on disk and shows the placeholder drawable until the file
                // loads.
                ImageLoader.with(activity).load(item.path).apply(new ImageRequestOptions().diskCacheStrategy(CacheStrategy.DATA).placeholder(R.drawable.placeholder)).into(viewHolder.thumbnail);
                // mediaType 1 hides the video badge; every other media type shows it.
                if (item.mediaType == 1) {
                    viewHolder.videoIcon.setVisibility(View.GONE);
                } else {
                    viewHolder.videoIcon.setVisibility(View.VISIBLE);
                }

                // Show or hide selection UI
                if (selectionMode) {
                    viewHolder.selectIcon.setVisibility(View.VISIBLE);
                    viewHolder.selectLayout.setVisibility(View.VISIBLE);

                } else {
                    viewHolder.selectIcon.setVisibility(View.GONE);
                    viewHolder.selectLayout.setVisibility(View.GONE);
                }

                // Both branches set margins, background and icon because a recycled holder still
                // carries the previous row's look; a selected item's thumbnail is inset by the
                // _8sdp dimension on all four sides.
                if (SelectionState.selectedItems.contains(item)) {
                    int margin = (int) activity.getResources().getDimension(R.dimen._8sdp);
                    viewHolder.mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.back_transparncy));
                    //SET THUMBNAIL MARGIN
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    lp.setMargins(margin, margin, margin, margin);
                    viewHolder.thumbnail.setLayoutParams(lp);
                    viewHolder.selectIcon.setImageResource(R.drawable.radio_select);
                } else {
                    viewHolder.mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    lp.setMargins(0, 0, 0, 0);
                    viewHolder.thumbnail.setLayoutParams(lp);
                    viewHolder.selectIcon.setImageResource(R.drawable.radio_unselect);
                }

            } catch (Exception e) {
                // A failure here is only printed, so the cell keeps whatever parts were already
                // set.
                e.printStackTrace();
            }

        } else {
            try {
                AdViewHolder adholder = (AdViewHolder) holder;
                // Every bind of an ad row, including rebinds from notifyDataSetChanged, starts a
                // new ad request into the same container.
                loadNativeAd(activity, true, true, adholder.adContainer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Matches getItemViewType: type 2 gets an ad cell, and every other type gets a gallery
        // cell.
        if (viewType == 2) {
            View adspitem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_layout, parent, false);
            return new AdViewHolder(adspitem);
        } else {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false));
        }

    }

    /**
     * Empties the shared selection and reports a count of 0, but keeps selectionMode on, so after
     * the rebind the cells still show unselected select icons.
     */
    public void clearSelection() {
        ArrayList<MediaItem> selectedItems = new ArrayList<>();
        SelectionState.selectedItems = selectedItems;
        if (activity instanceof GalleryViewActivity) {
            ((GalleryViewActivity) activity).updateSelectedCount(selectedItems.size());
        } else if (activity instanceof MainActivity) {
            ((MainActivity) activity).updateSelectedCount(selectedItems.size());
        }

        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail, videoIcon, selectIcon;
        public LinearLayout mainLayout;
        public RelativeLayout selectLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.img_folder);
            videoIcon = itemView.findViewById(R.id.img_video);
            selectIcon = itemView.findViewById(R.id.img_select);
            selectLayout = itemView.findViewById(R.id.rlt_select);
            mainLayout = itemView.findViewById(R.id.main_layout);
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            // Item cells are square at one third of the screen width; for example, a 1080 px wide
            // screen gives 360 by 360.
            int height = displayMetrics.widthPixels / 3;
            int width = displayMetrics.widthPixels / 3;
            mainLayout.getLayoutParams().height = height;
            mainLayout.getLayoutParams().width = width;
            mainLayout.invalidate();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectionMode) {
                        try {
                            // getAdapterPosition is read again at each use; a position outside the
                            // list throws inside the try and is only printed.
                            if (SelectionState.selectedItems.contains(items.get(getAdapterPosition()))) {
                                SelectionState.selectedItems.remove(items.get(getAdapterPosition()));
                            } else {
                                SelectionState.selectedItems.add(items.get(getAdapterPosition()));
                            }
                            if (activity instanceof GalleryViewActivity) {
                                ((GalleryViewActivity) activity).updateSelectedCount(SelectionState.selectedItems.size());
                            } else if (activity instanceof MainActivity) {
                                ((MainActivity) activity).updateSelectedCount(SelectionState.selectedItems.size());
                            }
                            // Only this row is redrawn, which switches its margin, tint and radio
                            // icon.
                            notifyItemChanged(getAdapterPosition());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (itemClickListener != null) {
                        // Outside selection mode the click is forwarded with the current adapter
                        // position.
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });


            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!selectionMode) {
                        try {
                            // The bounds check guards the first selection against a position past
                            // the end of the list.
                            if (items != null && items.size() > getAdapterPosition()) {
                                if (activity instanceof GalleryViewActivity) {
                                    ((GalleryViewActivity) activity).selectionBar.setVisibility(View.VISIBLE);
                                    ((GalleryViewActivity) activity).selectionMenu.setVisibility(View.VISIBLE);
                                } else if (activity instanceof MainActivity) {
                                    ((MainActivity) activity).showSelectLayout();
                                }
                                // The mode is set before the full rebind below so every visible
                                // cell draws its select icon; one row's update would leave the
                                // others without it.
                                selectionMode = true;
                                SelectionState.selectedItems.add(items.get(getAdapterPosition()));
                                if (activity instanceof GalleryViewActivity) {
                                    ((GalleryViewActivity) activity).updateSelectedCount(SelectionState.selectedItems.size());
                                } else if (activity instanceof MainActivity) {
                                    ((MainActivity) activity).updateSelectedCount(SelectionState.selectedItems.size());
                                }
                                if(itemLongClickListener != null){
                                    itemLongClickListener.onItemLongClick(getAdapterPosition());
                                }
                                notifyDataSetChanged();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // In selection mode a long press toggles the item as a click does, and
                        // also notifies itemLongClickListener.
                        if (SelectionState.selectedItems.contains(items.get(getAdapterPosition()))) {
                            SelectionState.selectedItems.remove(items.get(getAdapterPosition()));
                        } else {
                            SelectionState.selectedItems.add(items.get(getAdapterPosition()));
                        }
                        if (activity instanceof GalleryViewActivity) {
                            ((GalleryViewActivity) activity).updateSelectedCount(SelectionState.selectedItems.size());
                        } else if (activity instanceof MainActivity) {
                            ((MainActivity) activity).updateSelectedCount(SelectionState.selectedItems.size());
                        }
                        if(itemLongClickListener != null){
                            itemLongClickListener.onItemLongClick(getAdapterPosition());
                        }
                        notifyItemChanged(getAdapterPosition());
                    }
                    // True consumes the long press so no click follows on release.
                    return true;
                }
            });
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.layout_ads);
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            // Ad cells are square at screen width divided by spanCount; for example, 1080 px with
            // 3 gives 360.
            int height = displayMetrics.widthPixels / spanCount;
            int width = displayMetrics.widthPixels / spanCount;
            adContainer.getLayoutParams().height = height;
            adContainer.getLayoutParams().width = width;
            adContainer.invalidate();
        }
    }

    public void loadNativeAd(Context context, boolean loadnative, boolean loadgrid, FrameLayout frameLayout) {
        // Does nothing when both flags are false; loadgrid only gates entry, and only loadnative
        // registers the callback that fills the container.
        if (loadnative || loadgrid) {
            AdLoader.Builder builder = new AdLoader.Builder(context, activity.getString(R.string.native_id));
            if (loadnative) {
                // On load, the new ad view replaces whatever the container held, so repeated binds
                // never stack ads.
                builder.forUnifiedNativeAd(new NativeAd2.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(NativeAd2 nativeAd2) {
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_app_install1, null);
                        populateAppInstallAdView(nativeAd2, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });
            }
            AdOptions.NativeAdOptionsBuilder optionsBuilder = new AdOptions.NativeAdOptionsBuilder();
            // Video ads in this request start with sound on.
            optionsBuilder.videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
            builder.withNativeAdOptions(optionsBuilder.build());

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The container becomes visible only after a successful load; a failed load
                    // leaves its visibility unchanged.
                    frameLayout.setVisibility(View.VISIBLE);

                }
                @Override
                public void onAdFailedToLoad(int i) {

                }
            }).build();
            // The request runs asynchronously, and results arrive through the callbacks registered
            // above.
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }
    private void populateAppInstallAdView(NativeAd2 nativeAd2, UnifiedNativeAdView adView) {

        VideoController mVideoController = nativeAd2.getVideoController();
        mVideoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // Shrink the call-to-action button to fit the grid cell
        Button button1=adView.findViewById(R.id.appinstall_call_to_action);
        // Divides both layout dimensions by spanCount; for example, 120 px becomes 40 with the
        // default of 3.
        button1.getLayoutParams().height = button1.getLayoutParams().height / spanCount;
        button1.getLayoutParams().width=button1.getLayoutParams().width/spanCount;
        // Text shrinks by 2 sp per column, so 3 columns give 16 − 6 = 10 sp.
        int textSize=16-spanCount*2;
        button1.setTextSize(textSize);
        button1.invalidate();

        // Each asset view is registered with the ad view before content is set, so the getters
        // below return these views.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(button1);
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));

        ((AutofitTextView) adView.getHeadlineView()).setText(nativeAd2.getHeadline());
        ((AutofitTextView) adView.getBodyView()).setText(nativeAd2.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd2.getCallToAction());
        // The optional main image, when present, is shown in the icon slot.
        if (((NativeAdImpl2) nativeAd2).mainImage != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(((NativeAdImpl2) nativeAd2).mainImage.drawable);
        }
        MediaView mediaView = adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = adView.findViewById(R.id.appinstall_image);
        // Video ads use the MediaView and hide the static image; otherwise the ImageView is used
        // and the MediaView is hidden.
        if (mVideoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAdImages.NativeImageData> images = ((NativeAdImpl2) nativeAd2).images;
            // An empty images list leaves the ImageView without a drawable.
            if (images.size() > 0) {
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            }
        }

        // Price, store and rating are each hidden when the ad gives no value, and shown with that
        // value otherwise.
        if (nativeAd2.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((AutofitTextView) adView.getPriceView()).setText(nativeAd2.getPrice());
        }

        if (nativeAd2.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((AutofitTextView) adView.getStoreView()).setText(nativeAd2.getStore());
        }

        if (nativeAd2.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd2.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd2);
    }
}
