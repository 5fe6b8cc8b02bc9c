/*
 * Shows a RecyclerView grid of folder rows (Category level 1) with one ad row (level 2) that
 * sortItems keeps at index 0. Selection state is shared through static SelectionState:
 * selectionMode shows or hides each row's selection controls, selectedFolderItems holds the chosen
 * Category objects, and each change pushes the new count to MainActivity.updateSelectedCount. A
 * first long press on a folder row enters selection mode, and later clicks and long presses toggle
 * rows. setItems and loadItems refill the list, sort it by the saved type and order, and redraw.
 * The ad row binds by requesting a native ad and inflating it into its container once loaded.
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
import android.widget.RelativeLayout;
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
import com.mivetec.pics.editor.photo.gallery.activity.MainActivity;
import com.mivetec.pics.editor.photo.gallery.customview.AutofitTextView;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter {
    /**
     * Column count. Each cell side is the screen width divided by it with integer division, for
     * example 1080 / 3 = 360 px, and the ad button size and text are scaled by it too.
     */
    public int spanCount = 2;
    public ItemClickListener itemClickListener;

    public ItemLongClickListener itemLongClickListener;
    public Activity activity;
    /**
     * Rows of the grid: level 1 is a folder row and level 2 is the ad row. The constructor keeps
     * the caller's list by reference, so setItems and loadItems, which clear and refill it, change
     * that list as well.
     */
    public ArrayList<Category> items;
    /**
     * Holds row indexes; SelectionState.selectedFolderItems holds the Category objects themselves.
     */
    public HashSet<Integer> selectedPositions;
    /**
     * Sort settings are read from MediaUtils in the constructor. sortItems compares them with
     * localized resource strings, so they take effect only when they hold those same strings.
     */
    public String sortOrder = "";
    public String sortType = "";



    /**
     * i becomes spanCount, so it must be positive; a zero makes the cell-size division in both
     * holders throw ArithmeticException.
     */
    public FolderAdapter(Activity context, int i, ArrayList<Category> arrayList, ItemClickListener itemClickListener, ItemLongClickListener longClickListener) {
        this.activity = context;
        this.spanCount = i;
        this.items = arrayList;
        this.itemClickListener = itemClickListener;
        this.itemLongClickListener = longClickListener;
        this.sortType = MediaUtils.getPhotoSortType(this.activity);
        this.sortOrder = MediaUtils.getPhotoSortAscDesc(this.activity);
        this.selectedPositions = new HashSet<>();
        AdManager.getInstance(this.activity);
    }

    /**
     * Walks i through i2 inclusive and skips ad rows. With z true each row is added once, so an
     * already selected row stays selected; with z false rows are removed. Nothing happens when i is
     * greater than i2.
     */
    public void setSelectedRange(int i, int i2, boolean z) {
        while (i <= i2) {
            // Ad rows are passed over without touching either selection store or the count.
            if (this.items.get(i).level != 2) {
                if (i != -1) {
                    if (z) {
                        // Indexes and Category objects are tracked in separate stores, and the
                        // contains check keeps the shared list free of duplicates.
                        this.selectedPositions.add(Integer.valueOf(i));
                        if (this.items.get(i) != null) {
                            if (!SelectionState.selectedFolderItems.contains(this.items.get(i))) {
                                SelectionState.selectedFolderItems.add(this.items.get(i));
                            }
                        }
                    } else {
                        this.selectedPositions.remove(Integer.valueOf(i));
                        if (this.items.get(i) != null) {
                            SelectionState.selectedFolderItems.remove(this.items.get(i));
                        }
                    }
                    // Only this row redraws, and the count sent to MainActivity next is refreshed
                    // once per non-ad row.
                    notifyItemChanged(i);
                }
                ((MainActivity) this.activity).updateSelectedCount(SelectionState.selectedFolderItems.size());
            }
            // Returning at i2 ends the walk before i is incremented past the range. An index
            // outside items throws from get.
            if (i == i2) {
                return;
            }
            i++;
        }
    }

    public void exitSelectionMode() {
        // A new list replaces the old one instead of clearing it, so any holder of the previous
        // list keeps its contents. The full redraw hides the selection controls on every row.
        SelectionState.selectedFolderItems = new ArrayList();
        SelectionState.selectionMode = false;
        notifyDataSetChanged();
    }

    public void selectAll() {
        // Only folder rows join the shared list, while selectedPositions receives every index,
        // including the ad row at 0. For example, [ad, A, B] gives items {A, B} and positions {0,
        // 1, 2}.
        SelectionState.selectedFolderItems.clear();
        for (Category category : this.items) {
            if (category.level == 1) {
                SelectionState.selectedFolderItems.add(category);
            }
        }
        for (int i = 0; i < this.items.size(); i++) {
            this.selectedPositions.add(Integer.valueOf(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // The row's level doubles as its view type, so 1 picks the folder layout and 2 the ad
        // layout in onCreateViewHolder.
        return this.items.get(i).level;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        if (i == 1) {
            // Holders are built per view type, and the holder constructors size their views from
            // spanCount immediately.
            return new FolderAdapter.FolderViewHolder(CollectionUtils.inflate(viewGroup, R.layout.item_folder, viewGroup, false));
        }
        if (i != 2) {
            return null;
        }
        return new FolderAdapter.AdViewHolder(CollectionUtils.inflate(viewGroup, R.layout.item_ads_layout, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // Binding branches on level in the same way; any other level binds nothing.
        int level = this.items.get(i).level;
        if (level != 1) {
            if (level == 2) {
                try {
                    // A new native ad is requested each time the ad row is bound, including when
                    // it scrolls back into view. Errors are only printed.
                    loadNativeAd(this.activity, true, true, ((AdViewHolder) viewHolder).adContainer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {

                FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
                // children is read unchecked, so a folder row's Category must carry a non-null
                // children list, or the exception is caught and the row is left partly bound.
                Category category = (Category) this.items.get(i);
                ArrayList children = category.children;
                StringBuilder sb = new StringBuilder();
                sb.append("onBindViewHolder: ");
                sb.append(children.size());
                Log.d("TAG", sb.toString());
                // Selection controls show on each folder row while selectionMode is set, so
                // switching the mode needs a full redraw to reach every row.
                if (SelectionState.selectionMode) {
                    folderViewHolder.selectIcon.setVisibility(View.VISIBLE);
                    folderViewHolder.selectView.setVisibility(View.VISIBLE);
                } else {
                    folderViewHolder.selectIcon.setVisibility(View.GONE);
                    folderViewHolder.selectView.setVisibility(View.GONE);
                }
                if (children.size() != 0) {
                    // Only the first child decides the icon: mediaType 1 hides the video icon, and
                    // any other value shows it.
                    if (((MediaItem) children.get(0)).mediaType == 1) {
                        folderViewHolder.videoIcon.setVisibility(View.GONE);
                    } else {
                        folderViewHolder.videoIcon.setVisibility(View.VISIBLE);
                    }
                    Glide.a(this.activity).a(((MediaItem) children.get(0)).path).a(((RequestOptions) new RequestOptions().a(CacheStrategy.a)).a(R.drawable.placeholder)).a(folderViewHolder.thumbnail);
                    folderViewHolder.folderName.setText(category.name);
                    // The count label uses the plural above one: 5 children give "5 items" and 1
                    // child gives "1 item".
                    if (children.size() > 1) {
                        TextView textView = folderViewHolder.noImagesText;
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(children.size());
                        sb2.append(" items");
                        textView.setText(sb2.toString());
                    } else {
                        TextView textView2 = folderViewHolder.noImagesText;
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(children.size());
                        sb3.append(" item");
                        textView2.setText(sb3.toString());
                    }
                }
                // The highlight follows the Category's membership in the shared list, not
                // selectedPositions.
                if (SelectionState.selectedFolderItems.contains(category)) {
                    this.activity.getResources().getDimension(R.dimen._8sdp);
                    folderViewHolder.mainLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.back_transparncy));
                    folderViewHolder.selectIcon.setImageResource(R.drawable.radio_select);
                } else {
                    folderViewHolder.mainLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
                    folderViewHolder.selectIcon.setImageResource(R.drawable.radio_unselect);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setItems(ArrayList<Category> arrayList) {
        // Clears, copies, then re-sorts, which also strips and re-adds the ad row before the full
        // redraw.
        this.items.clear();
        this.items.addAll(arrayList);
        sortItems(this.sortType, this.sortOrder);
        notifyDataSetChanged();
    }

    public void loadItems() {
        this.items.clear();
        // Tab titles are compared with localized strings. Photos take the folder groups, video
        // takes the video categories only when that list exists and is non-empty, and all takes
        // both. Any other tab leaves items empty, and sortItems adds no ad row to an empty list.
        if (GalleryFragment.selectedTab.equals(this.activity.getString(R.string.title_photos))) {
            this.items.clear();
            this.items.addAll(LoadDataService.folderGroups);
        } else if (GalleryFragment.selectedTab.equals(this.activity.getString(R.string.title_video))) {
            ArrayList<Category> arrayList2 = VideoListFragment.allVideos;
            if (!(arrayList2 == null || arrayList2.size() == 0)) {
                this.items.addAll(VideoListFragment.allVideos);
            }
        } else if (GalleryFragment.selectedTab.equals(this.activity.getString(R.string.title_all))) {
            this.items.addAll(LoadDataService.folderGroups);
            this.items.addAll(VideoListFragment.allVideos);
        }
        sortItems(this.sortType, this.sortOrder);
        notifyDataSetChanged();
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView folderName;
        public TextView noImagesText;
        public ImageView videoIcon;
        public RelativeLayout selectView;
        public ImageView selectIcon;
        public FrameLayout mainLayout;

        /**
         * Sizes the thumbnail square for one column and wires click and long-press handling for
         * the row.
         */
        public FolderViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.img_folder);
            this.folderName = (TextView) view.findViewById(R.id.txt_folder_name);
            this.noImagesText = (TextView) view.findViewById(R.id.txt_no_images);
            this.videoIcon = view.findViewById(R.id.img_video);
            this.selectView = view.findViewById(R.id.rlt_select);
            this.selectIcon = view.findViewById(R.id.img_select);
            this.mainLayout = view.findViewById(R.id.main_layout);
            DisplayMetrics displayMetrics = FolderAdapter.this.activity.getResources().getDisplayMetrics();
            // The square thumbnail side comes from integer division; for example, 1080 px across 2
            // columns gives 540 px.
            this.thumbnail.getLayoutParams().height = (displayMetrics.widthPixels / FolderAdapter.this.spanCount);
            this.thumbnail.getLayoutParams().width = (displayMetrics.widthPixels / FolderAdapter.this.spanCount);
            this.thumbnail.invalidate();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // -1 is RecyclerView.NO_POSITION, and such clicks are ignored.
                    if (FolderViewHolder.this.getAdapterPosition() != -1) {
                        int adapterPosition = FolderViewHolder.this.getAdapterPosition();
                        // In selection mode a click toggles the row's Category in the shared list
                        // and redraws just that row. Otherwise the position goes to
                        // itemClickListener, if one is set.
                        if (SelectionState.selectionMode) {
                            if (SelectionState.selectedFolderItems.contains(FolderAdapter.this.items.get(adapterPosition))) {
                                SelectionState.selectedFolderItems.remove(FolderAdapter.this.items.get(adapterPosition));
                            } else {
                                SelectionState.selectedFolderItems.add(FolderAdapter.this.items.get(adapterPosition));
                            }
                            ((MainActivity) FolderAdapter.this.activity).updateSelectedCount(SelectionState.selectedFolderItems.size());
                            // Redrawing only this row updates its highlight and radio icon.
                            FolderAdapter.this.notifyItemChanged(adapterPosition);
                        } else if (FolderAdapter.this.itemClickListener != null) {
                            FolderAdapter.this.itemClickListener.onItemClick(adapterPosition);
                        }
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    FolderViewHolder holder = FolderViewHolder.this;
                    int adapterPosition = holder.getAdapterPosition();

                    // The first long press starts selection mode: the select layout shows, a fresh
                    // shared list holds only this row, allSelected resets, and a full redraw
                    // reveals the selection controls on every row.
                    if (!SelectionState.selectionMode) {
                        try {
                            if (holder.getAdapter().items != null && holder.getAdapter().items.size() >= adapterPosition) {
                                ((MainActivity) holder.getAdapter().activity).showSelectLayout();
                                SelectionState.selectedFolderItems = new ArrayList();
                                SelectionState.selectionMode = true;
                                SelectionState.allSelected = false;
                                SelectionState.selectedFolderItems.add(holder.getAdapter().items.get(adapterPosition));
                                ((MainActivity) holder.getAdapter().activity).updateSelectedCount(SelectionState.selectedFolderItems.size());
                                if (holder.getAdapter().itemLongClickListener != null) {
                                    holder.getAdapter().itemLongClickListener.onItemLongClick(adapterPosition);
                                }
                                // A full redraw is needed here because entering the mode changes
                                // every row, not just the pressed one.
                                holder.getAdapter().notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (adapterPosition != -1) {
                        if (SelectionState.selectedFolderItems.contains(holder.getAdapter().items.get(adapterPosition))) {
                            SelectionState.selectedFolderItems.remove(holder.getAdapter().items.get(adapterPosition));
                        } else {
                            SelectionState.selectedFolderItems.add(holder.getAdapter().items.get(adapterPosition));
                        }
                        ((MainActivity) holder.getAdapter().activity).updateSelectedCount(SelectionState.selectedFolderItems.size());
                        if (holder.getAdapter().itemLongClickListener != null) {
                            holder.getAdapter().itemLongClickListener.onItemLongClick(adapterPosition);
                        }
                        holder.getAdapter().notifyItemChanged(adapterPosition);
                    }
                    // Returning true consumes the long press, so the click listener does not run
                    // when the finger lifts.
                    return true;
                }
            });
        }

        /**
         * Lets the anonymous listeners reach the enclosing adapter.
         */
        final FolderAdapter getAdapter() {
            return FolderAdapter.this;
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;

        public AdViewHolder(@NonNull View view) {
            super(view);
            this.adContainer = view.findViewById(R.id.layout_ads);
            DisplayMetrics displayMetrics = FolderAdapter.this.activity.getResources().getDisplayMetrics();
            // The ad cell is one column wide less _10sdp and taller by _45sdp. With 1080 px and 2
            // columns the base is 540 px, and the float result is truncated to int.
            this.adContainer.getLayoutParams().height = (int) (((float) (displayMetrics.widthPixels / FolderAdapter.this.spanCount)) + FolderAdapter.this.activity.getResources().getDimension(R.dimen._45sdp));
            this.adContainer.getLayoutParams().width = (int) (((float) (displayMetrics.widthPixels / FolderAdapter.this.spanCount)) - FolderAdapter.this.activity.getResources().getDimension(R.dimen._10sdp));
            this.adContainer.invalidate();
        }
    }

    /** Sorts the items and keeps one ad entry at the top of the list. */
    public void sortItems(String str, String str2) {
        ArrayList<Category> arrayList = this.items;
        if (arrayList != null && arrayList.size() != 0) {
            // Only index 0 is checked for the ad row. It is removed so the comparators see folder
            // rows alone.
            if (this.items.get(0).level == 2) {
                this.items.remove(0);
            }
            // Six type and order pairs each pick a comparator; any other pair keeps the current
            // order.
            if (str.equals(this.activity.getString(R.string.title_name)) && str2.equals(this.activity.getString(R.string.title_descending))) {
                Collections.sort(this.items, AlbumNameDescendingComparator.INSTANCE);
            } else if (str.equals(this.activity.getString(R.string.title_name)) && str2.equals(this.activity.getString(R.string.title_ascending))) {
                Collections.sort(this.items, AlbumNameAscendingComparator.INSTANCE);
            } else if (str.equals(this.activity.getString(R.string.title_size)) && str2.equals(this.activity.getString(R.string.title_descending))) {
                Collections.sort(this.items, AlbumSizeDescendingComparator.INSTANCE);
            } else if (str.equals(this.activity.getString(R.string.title_size)) && str2.equals(this.activity.getString(R.string.title_ascending))) {
                Collections.sort(this.items, AlbumSizeAscendingComparator.INSTANCE);
            } else if (str.equals(this.activity.getString(R.string.title_last_modified)) && str2.equals(this.activity.getString(R.string.title_descending))) {
                Collections.sort(this.items, AlbumDateDescendingComparator.INSTANCE);
            } else if (str.equals(this.activity.getString(R.string.title_last_modified)) && str2.equals(this.activity.getString(R.string.title_ascending))) {
                Collections.sort(this.items, AlbumDateAscendingComparator.INSTANCE);
            }
            // A fresh ad Category goes back at 0 when rows remain. For example, [ad, B, A] sorted
            // by name ascending gives [ad, A, B], while a list holding only the ad row ends up
            // empty.
            if (this.items.size() >= 1 && this.items.get(0).level != 2) {
                Category category = new Category();
                category.level = 2;
                this.items.add(0, category);
            }
        }
    }

    private void bindNativeAd(FrameLayout frameLayout, NativeAd2 nativeAd) {
        FrameLayout targetLayout = frameLayout;
        // A new ad view is inflated on every bind, so nothing from an earlier ad carries over.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_app_install1, null);
        VideoController videoController = nativeAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoEndCallback());
        Button button = (Button) adView.findViewById(R.id.appinstall_call_to_action);
        // The button shrinks with the column count, and its text size is 16 minus twice spanCount:
        // 12 for 2 columns and 10 for 3.
        button.getLayoutParams().height /= this.spanCount;
        button.getLayoutParams().width = button.getLayoutParams().width / this.spanCount;
        button.setTextSize((float) (16 - (this.spanCount * 2)));
        button.invalidate();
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
        // The icon and image list are read from the NativeAdImpl2 cast, so the loaded ad must be
        // of that type.
        NativeAdImpl2 nativeAdImpl = (NativeAdImpl2) nativeAd;
        if (nativeAdImpl.icon != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.icon.drawable);
        }
        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
        ImageView imageView = (ImageView) adView.findViewById(R.id.appinstall_image);
        // Video ads play in the MediaView. Otherwise the first image, if there is one, fills the
        // ImageView and the MediaView is hidden.
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            List<AdImage> list = nativeAdImpl.images;
            if (list.size() > 0) {
                imageView.setImageDrawable(((AdImage) list.get(0)).getDrawable());
            }
        }
        // The optional price, store and rating views are hidden when the ad supplies null for
        // them.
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
        // setNativeAd runs after every asset view is registered, and the container is emptied
        // first so it holds only this ad view.
        adView.setNativeAd(nativeAd);
        targetLayout.removeAllViews();
        targetLayout.addView(adView);
    }

    /**
     * frameLayout is captured by both listeners below, so the ad binds into the container of the
     * row that requested it.
     */
    public void loadNativeAd(Context context, boolean z, boolean z2, FrameLayout frameLayout) {
        // Nothing is requested unless z or z2 is set. z adds the listener that binds the loaded ad
        // into frameLayout.
        if (z || z2) {
            AdLoader.Builder builder = new AdLoader.Builder(context, this.activity.getString(R.string.native_id));
            if (z) {
                builder.forUnifiedNativeAd(new NativeAd2.NativeAdLoadedListener() {
                    @Override
                    public final void onNativeAdLoaded(NativeAd2 nativeAd) {
                        FolderAdapter.this.bindNativeAd(frameLayout, nativeAd);
                    }
                });
            }
            NativeAdOptions.NativeAdOptionsBuilder optionsBuilder = new NativeAdOptions.NativeAdOptionsBuilder();
            // Ad video is set to start with sound on.
            optionsBuilder.e = new VideoOptions.Builder().setStartMuted(false).build();
            builder.withNativeAdOptions(optionsBuilder.a());
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The container becomes visible once an ad loads.
                    frameLayout.setVisibility(View.VISIBLE);
                }
            }).build().loadAd(new AdRequest.Builder().build());
        }
    }
}
