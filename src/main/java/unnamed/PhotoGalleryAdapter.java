/*
 * Feeds a RecyclerView grid of gallery media grouped under date headers, with one native ad cell
 * placed after the first row. rebuildItems picks the per-date maps held statically by
 * LoadDataService and VideoDataService according to GalleryFragment.selectedTab. It flattens them
 * into the items list as a DateHeader followed by that date's MediaItems, sorting each group with
 * sortItems. getItemViewType maps each entry to view type 1 (header), 2 (media cell) or 3 (ad),
 * and onCreateViewHolder and onBindViewHolder follow those numbers. The sticky-header and
 * fast-scroller callbacks read the same items list, and selection state is shared through the
 * static SelectionState.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.mivetec.pics.editor.photo.gallery.activity.FullImageViewActivity;
import com.mivetec.pics.editor.photo.gallery.customview.AutofitTextView;
import com.mivetec.pics.editor.photo.gallery.services.LoadDataService;
import com.mivetec.pics.editor.photo.gallery.services.VideoDataService;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as its own tap listener, sticky-header provider and fast-scroll section-title provider, so
 * all three roles read the same items list and the same cached headerText.
 */
public class PhotoGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MediaItemTapListener, StickyHeaderDecoration.HeaderProvider, FastScroller.SectionTitleProvider {
    public Activity activity;
    public MediaItemTapListener callback;
    /**
     * Mixed list of DateHeader and MediaItem entries that every position lookup indexes into;
     * rebuildItems clears and refills it in place, so the list object passed to the constructor is
     * the one that changes.
     */
    public List<Object> items;
    public RecyclerView recyclerView;
    /**
     * Number of grid columns: cell and ad sizes divide the screen width by it and sortItems uses
     * it as the ad insertion index, so it must not be zero.
     */
    public int spanCount;
    /**
     * Replaced in the constructor by LoadDataService.dateHeaders itself, so the constructor's
     * sorts reorder that shared list rather than a copy.
     */
    public ArrayList<String> folderNames;
    public String sortOrder;
    public String sortKey;
    /**
     * Only cleared here, in clearSelection; the selected look drawn in onBindViewHolder comes from
     * SelectionState.selectedItems instead.
     */
    public HashSet<Integer> selectedPositions;
    public boolean isGrouped;
    /**
     * Title of the last header seen by getHeaderText, kept so that positions below a header keep
     * reporting that header's title.
     */
    public String headerText;

    /**
     * Holder for date header rows (view type 1); the same txt_date view id is looked up again in
     * bindHeader for the sticky copy.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView headerText;

        public HeaderViewHolder(View view) {
            super(view);
            headerText = view.findViewById(R.id.txt_date);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;

        public AdViewHolder(@NonNull View adView) {
            super(adView);
            adContainer = adView.findViewById(R.id.layout_ads);
            // Sizes the ad container as a square one column wide, matching PhotoViewHolder cells:
            // on a 1080 px wide screen with spanCount 4 both sides become 270 px.
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            adContainer.getLayoutParams().height = metrics.widthPixels / spanCount;
            adContainer.getLayoutParams().width = metrics.widthPixels / spanCount;
            adContainer.invalidate();
        }
    }

    /**
     * Holder for media cells (view type 2); the constructor fixes the cell to a square of screen
     * width divided by spanCount before any binding.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView videoIcon;
        public ImageView selectIcon;
        public RelativeLayout selectLayout;
        public LinearLayout mainLayout;
        public TextView dateText;

        public PhotoViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.img_folder);
            videoIcon = (ImageView) view.findViewById(R.id.img_video);
            selectIcon = (ImageView) view.findViewById(R.id.img_select);
            selectLayout = (RelativeLayout) view.findViewById(R.id.rlt_select);
            mainLayout = (LinearLayout) view.findViewById(R.id.main_layout);
            // This id comes from the androidx.media resources; onBindViewHolder uses the view to
            // show a duration and hides it for images.
            dateText = (TextView) view.findViewById(androidx.media.R.id.time);
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            mainLayout.getLayoutParams().height = metrics.widthPixels / PhotoGalleryAdapter.this.spanCount;
            mainLayout.getLayoutParams().width = metrics.widthPixels / PhotoGalleryAdapter.this.spanCount;
            mainLayout.invalidate();
        }
    }

    /**
     * Reads sort key, sort order, grid size, grouping flag and filter from MediaUtils preferences;
     * items is kept by reference, so later rebuilds write into the caller's list.
     */
    public PhotoGalleryAdapter(Activity activity2, List<Object> items2, MediaItemTapListener itemClickListener) {
        this.spanCount = 4;
        this.folderNames = new ArrayList<>();
        this.sortOrder = "";
        this.sortKey = "";
        this.activity = activity2;
        this.callback = itemClickListener;
        this.folderNames = LoadDataService.dateHeaders;
        this.items = items2;
        this.sortKey = MediaUtils.getPhotoSortType(activity2);
        this.sortOrder = MediaUtils.getPhotoSortAscDesc(activity2);
        this.spanCount = MediaUtils.getGridSize(activity2);
        this.isGrouped = MediaUtils.isShowLabel(activity2);
        this.selectedPositions = new HashSet<>();
        // Only with grouping on, filter set to all and descending order is the shared header list
        // put into reverse string order; the ascending sort below needs grouping off, and every
        // other combination leaves the order unchanged.
        if (this.isGrouped && MediaUtils.getFilterBy(activity2).equals(activity2.getString(R.string.title_all)) && this.sortOrder.equals(activity2.getString(R.string.title_descending))) {
            Collections.sort(this.folderNames, new Comparator() {
                public int compare(Object obj, Object obj2) {
                    return ((String) obj2).compareTo((String) obj);
                }
            });
            return;
        }
        if (!this.isGrouped && MediaUtils.getFilterBy(activity2).equals(activity2.getString(R.string.title_all)) && this.sortOrder.equals(activity2.getString(R.string.title_ascending))) {
            Collections.sort(this.folderNames, new Comparator() {
                public int compare(Object obj, Object obj2) {
                    return ((String) obj).compareTo((String) obj2);
                }
            });
        }
    }

    /**
     * Must run after the data services have filled their date maps. Only the first date group (i
     * == 0) is offered an ad slot, so at most one placeholder appears per rebuild. With an
     * unrecognized tab the list is left as it was, but the view is still refreshed.
     */
    public void rebuildItems() {
        if (GalleryFragment.selectedTab.equals(this.activity.getString(R.string.title_photos))) {
            this.items.clear();
            // Each tab orders its date keys with its own comparator object, and each of those
            // comparators receives this adapter.
            ArrayList<String> dateKeys = CollectionUtils.toArrayList(LoadDataService.imagesByDate.keySet());
            Collections.sort(dateKeys, new DateComparator(this));
            for (int i = 0; i < dateKeys.size(); i++) {
                ArrayList<MediaItem> dateItems = LoadDataService.imagesByDate.get(dateKeys.get(i));
                this.items.add(new DateHeader(dateKeys.get(i)));
                // sortItems works on the list stored in imagesByDate, so that list is sorted and
                // gets the ad placeholder too. Its first step removes any earlier placeholders
                // before another is added.
                sortItems(dateItems, this.sortKey, this.sortOrder, i == 0);
                this.items.addAll(dateItems);
            }
        } else if (GalleryFragment.selectedTab.equals(this.activity.getString(R.string.title_video))) {
            this.items.clear();
            ArrayList<String> dateKeys2 = CollectionUtils.toArrayList(VideoDataService.itemsByDate.keySet());
            Collections.sort(dateKeys2, new VideoDateComparator(this));
            for (int i = 0; i < dateKeys2.size(); i++) {
                ArrayList<MediaItem> dateItems2 = VideoDataService.itemsByDate.get(dateKeys2.get(i));
                this.items.add(new DateHeader(dateKeys2.get(i)));
                sortItems(dateItems2, this.sortKey, this.sortOrder, i == 0);
                this.items.addAll(dateItems2);
            }
        } else if (GalleryFragment.selectedTab.equals(this.activity.getString(R.string.title_all))) {
            // All tab: the union of image and video date keys gives one header per date even when
            // both kinds share a date. Each date's images and videos are copied into a fresh list,
            // so sorting and the placeholder leave the service maps untouched.
            this.items.clear();
            Set<String> imagesKeys = LoadDataService.imagesByDate.keySet();
            ArrayList<String> imageDate = new ArrayList<>();
            imageDate.addAll(imagesKeys);
            Set<String> videoKeys = VideoDataService.itemsByDate.keySet();
            ArrayList<String> videoDate = new ArrayList<>();
            videoDate.addAll(videoKeys);
            Set<String> dateSet = new HashSet<>();
            dateSet.addAll(imagesKeys);
            dateSet.addAll(videoKeys);
            ArrayList<String> dateList = new ArrayList<>(dateSet);
            Collections.sort(dateList, new StringComparatorAdapter(this));
            for (int i = 0; i < dateList.size(); i++) {
                ArrayList<MediaItem> dateItems3 = new ArrayList<>();
                if (LoadDataService.imagesByDate.containsKey(dateList.get(i))) {
                    dateItems3.addAll(LoadDataService.imagesByDate.get(dateList.get(i)));
                }
                if (VideoDataService.itemsByDate.containsKey(dateList.get(i))) {
                    dateItems3.addAll(VideoDataService.itemsByDate.get(dateList.get(i)));
                }
                this.items.add(new DateHeader(dateList.get(i)));
                sortItems(dateItems3, this.sortKey, this.sortOrder, i == 0);
                this.items.addAll(dateItems3);
            }
        }
        // recyclerView may still be null here; when it is set and items is not empty, the view
        // cache is sized to the whole list so cells scrolled off screen can come back without a
        // fresh bind.
        RecyclerView recyclerView2 = this.recyclerView;
        if (!(recyclerView2 == null || this.items.size() == 0)) {
            recyclerView2.setItemViewCacheSize(this.items.size());
        }
        notifyDataSetChanged();
    }

    /**
     * Resets both the local position set and the shared SelectionState, then redraws every cell so
     * the selection icons and highlights disappear.
     */
    public void clearSelection() {
        this.selectedPositions.clear();
        SelectionState.selectedItems = new ArrayList<>();
        SelectionState.selectionMode = false;
        notifyDataSetChanged();
    }

    @Override
    public boolean isHeader(int itemPosition) {
        List<Object> list = this.items;
        boolean result = false;
        if (!(list == null || list.size() == 0 || this.items.size() <= itemPosition)) {
            result = this.items.get(itemPosition) instanceof DateHeader;
        }
        return result;
    }

    @Override
    public int getLayoutId(int position) {
        // Anything that is not a MediaItem at a valid position, including out-of-range positions,
        // gets the header layout.
        return (this.items == null || this.items.size() == 0 || this.items.size() <= position || !(this.items.get(position) instanceof MediaItem)) ? R.layout.list_item_photos_header : R.layout.item_gallery;
    }

    @Override
    public int findHeaderPosition(int itemPosition) {
        while (!isHeader(itemPosition)) {
            itemPosition--;
            if (itemPosition < 0) {
                return 0;
            }
        }
        return itemPosition;
    }

    @Override
    public int getItemCount() {
        List<Object> list = this.items;
        if (list == null || list.size() <= 0) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // MediaItem viewType 1 is a real photo or video cell (view type 2); any other MediaItem
        // viewType, such as the 2 given to the placeholder in sortItems, becomes the ad cell (3).
        // DateHeaders are 1.
        if (this.items.get(position) instanceof MediaItem) {
            return ((MediaItem) this.items.get(position)).viewType == 1 ? 2 : 3;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (!(this.items.get(position) instanceof MediaItem)) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            DateHeader object = (DateHeader) this.items.get(position);
            // The first header gets no top padding so the grid starts flush with the top; later
            // headers get 32 px on every side to separate the groups.
            if (position == 0) {
                headerViewHolder.headerText.setPadding(32, 0, 32, 32);
            } else {
                headerViewHolder.headerText.setPadding(32, 32, 32, 32);
            }
            // With a null or empty title the text view is not updated and keeps whatever a
            // recycled holder last showed.
            if (object != null && !TextUtils.isEmpty(object.title)) {
                headerViewHolder.headerText.setText(formatDateLabel(object.title));
            }
        } else if (((MediaItem) this.items.get(position)).viewType == 1) {
            final PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            final MediaItem mediaItem = (MediaItem) this.items.get(position);

            h5.a(this.activity)
                    .a(mediaItem.path)
                    .a(((rd) new rd()
                            .a(n7.a))
                            .a(R.drawable.placeholder1))
                    .a(photoViewHolder.thumbnail);

            // A mediaType of 1 (image) hides the time text; any other value shows the duration.
            if (mediaItem.mediaType == 1) {
                photoViewHolder.dateText.setVisibility(View.GONE);
            } else {
                photoViewHolder.dateText.setVisibility(View.VISIBLE);
                photoViewHolder.dateText.setText(mediaItem.duration);
            }
            // Selection controls show on every cell while SelectionState.selectionMode is set,
            // whether or not this particular item is selected.
            if (SelectionState.selectionMode) {
                photoViewHolder.selectIcon.setVisibility(View.VISIBLE);
                photoViewHolder.selectLayout.setVisibility(View.VISIBLE);
            } else {
                photoViewHolder.selectIcon.setVisibility(View.GONE);
                photoViewHolder.selectLayout.setVisibility(View.GONE);
            }
            StringBuilder stringBuilder4 = new StringBuilder();
            stringBuilder4.append("onBindViewHolder:videoselect ");
            stringBuilder4.append(SelectionState.selectedItems.size());
            Log.d("TAG", stringBuilder4.toString());
            // Selected items get an inset thumbnail (an 8sdp margin on each side) over a
            // translucent background and a filled radio icon. The else branch resets margins,
            // background and icon explicitly because holders are recycled and may still carry the
            // selected look.
            if (SelectionState.selectedItems.contains(mediaItem)) {
                int p = (int) this.activity.getResources().getDimension(R.dimen._8sdp);
                photoViewHolder.mainLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.back_transparncy));
                RelativeLayout.LayoutParams relativeParam = new RelativeLayout.LayoutParams(-1, -1);
                relativeParam.setMargins(p, p, p, p);
                photoViewHolder.thumbnail.setLayoutParams(relativeParam);
                photoViewHolder.selectIcon.setImageResource(R.drawable.radio_select);
            } else {
                photoViewHolder.mainLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
                RelativeLayout.LayoutParams relativeParam2 = new RelativeLayout.LayoutParams(-1, -1);
                relativeParam2.setMargins(0, 0, 0, 0);
                photoViewHolder.thumbnail.setLayoutParams(relativeParam2);
                photoViewHolder.selectIcon.setImageResource(R.drawable.radio_unselect);
            }
            // The click listener captures the adapter position at bind time, while the long-click
            // listener gets the holder itself.
            photoViewHolder.mainLayout.setOnClickListener(new MediaItemClickListener(this, position));
            photoViewHolder.mainLayout.setOnLongClickListener(new MediaItemLongClickListener(this, photoViewHolder));
        } else {
            try {
                // Each bind of an ad cell starts a new native-ad request aimed at that holder's
                // container; an exception while starting it is printed and the cell stays as it
                // is.
                loadNativeAd(this.activity, true, true, ((AdViewHolder) holder).adContainer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        if (position == 1) {
            return new HeaderViewHolder(CollectionUtils.inflate(parent, R.layout.list_item_photos_header, parent, false));
        } else if (position == 2) {
            return new PhotoViewHolder(CollectionUtils.inflate(parent, R.layout.item_gallery, parent, false));
        } else if (position != 3) {
            return null;
        } else {
            return new AdViewHolder(CollectionUtils.inflate(parent, R.layout.item_ads_layout, parent, false));
        }
    }

    @Override
    public CharSequence getHeaderText(int pos) {
        if (this.items.get(pos) instanceof DateHeader) {
            this.headerText = ((DateHeader) this.items.get(pos)).title;
        } else if (TextUtils.isEmpty(this.headerText)) {
            this.headerText = "";
        }
        return this.headerText;
    }

    /**
     * Parses both labels with the header pattern, mapping "today" to now and "yesterday" to now
     * minus one day (Calendar field 5 is DAY_OF_MONTH). It returns d2.compareTo(d1), so newer
     * dates come first: "today" against "yesterday" gives a negative result.
     */
    public int compareDates(String str1, String str2) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM dd yyyy");
        Date d1;
        Date d2 = null;
        if (str1.equalsIgnoreCase("yesterday")) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(5, -1);
            d1 = calendar.getTime();
        } else if (str1.equalsIgnoreCase("today")) {
            d1 = Calendar.getInstance().getTime();
        } else {
            try {
                d1 = sdf.parse(str1);
            } catch (ParseException e) {
                e.printStackTrace();
                d1 = null;
            }
        }
        if (str2.equalsIgnoreCase("yesterday")) {
            Calendar calendar2 = Calendar.getInstance();
            calendar2.add(5, -1);
            d2 = calendar2.getTime();
        } else if (str2.equalsIgnoreCase("today")) {
            d2 = Calendar.getInstance().getTime();
        } else {
            try {
                d2 = sdf.parse(str2);
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        }
        return d2.compareTo(d1);
    }

    @Override
    public void bindHeader(View header, int position) {
        List<Object> list = this.items;
        if (!(list == null || list.size() == 0 || this.items.size() <= position)) {
            DateHeader header2 = (DateHeader) this.items.get(position);
            TextView textView = (TextView) header.findViewById(R.id.txt_date);
            if (position == 0) {
                textView.setPadding(32, 0, 32, 32);
            } else {
                textView.setPadding(32, 32, 32, 32);
            }
            textView.setText(formatDateLabel(header2.title));
        }
    }

    /**
     * Sorts list in place by name, size or modification date in either direction, chosen by
     * matching localized strings; a pair that matches none of the six cases keeps its order. Null
     * or empty lists are skipped. Any exception is printed and swallowed, leaving the list in
     * whatever state it had reached.
     */
    public final void sortItems(List<MediaItem> list, String sortType, String sortOrder2, boolean addAdSlot) {
        try {
            if (!(list == null || list.size() == 0)) {
                // Drop an ad placeholder left over from an earlier pass
                int adRemoved = 0;
                // Walks from the end so every placeholder is removed, including several in a merged list.
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (((MediaItem) list.get(i)).viewType == 2) {
                        list.remove(i);
                        adRemoved++;
                    }
                }
                if (sortType.equals(this.activity.getString(R.string.title_name)) && sortOrder2.equals(this.activity.getString(R.string.title_descending))) {
                    Collections.sort(list, new Comparator() {
                        public int compare(Object obj, Object obj2) {
                            return ((MediaItem) obj2).title.compareTo(((MediaItem) obj).title);
                        }
                    });
                } else if (sortType.equals(this.activity.getString(R.string.title_name)) && sortOrder2.equals(this.activity.getString(R.string.title_ascending))) {
                    Collections.sort(list, new Comparator() {
                        public int compare(Object obj, Object obj2) {
                            return ((MediaItem) obj).title.compareTo(((MediaItem) obj2).title);
                        }
                    });
                } else if (sortType.equals(this.activity.getString(R.string.title_size)) && sortOrder2.equals(this.activity.getString(R.string.title_descending))) {
                    // Size order needs sizes read from disk first, because sorting compares the
                    // size field that loadFileSizes fills.
                    loadFileSizes(list);
                    Collections.sort(list, new Comparator() {
                        public int compare(Object obj, Object obj2) {
                            return Double.valueOf(((MediaItem) obj2).size).compareTo(Double.valueOf(((MediaItem) obj).size));
                        }
                    });
                } else if (sortType.equals(this.activity.getString(R.string.title_size)) && sortOrder2.equals(this.activity.getString(R.string.title_ascending))) {
                    loadFileSizes(list);
                    Collections.sort(list, new Comparator() {
                        public int compare(Object obj, Object obj2) {
                            return Double.valueOf(((MediaItem) obj).size).compareTo(Double.valueOf(((MediaItem) obj2).size));
                        }
                    });
                } else if (sortType.equals(this.activity.getString(R.string.title_date)) && sortOrder2.equals(this.activity.getString(R.string.title_descending))) {
                    Collections.sort(list, new Comparator() {
                        public int compare(Object obj, Object obj2) {
                            return ((MediaItem) obj2).dateModified.compareTo(((MediaItem) obj).dateModified);
                        }
                    });
                } else if (sortType.equals(this.activity.getString(R.string.title_date)) && sortOrder2.equals(this.activity.getString(R.string.title_ascending))) {
                    Collections.sort(list, new Comparator() {
                        public int compare(Object obj, Object obj2) {
                            return ((MediaItem) obj).dateModified.compareTo(((MediaItem) obj2).dateModified);
                        }
                    });
                }
                // Put an ad placeholder after the first row
                if (addAdSlot && list.size() >= this.spanCount + 1) {
                    // With spanCount 4 and 6 items the placeholder goes to index 4, starting the
                    // second row; with exactly 4 items there is no second row, so nothing is
                    // added.
                    MediaItem galleryItem = new MediaItem();
                    galleryItem.viewType = 2;
                    list.add(this.spanCount, galleryItem);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Overwrites each item's size with the byte length of the file at its path; File.length
     * returns 0 for a missing file, so such items sort as the smallest.
     */
    public void loadFileSizes(List<MediaItem> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).size = new File(list.get(i).path).length();
            list.set(i, list.get(i));
        }
    }

    @Override
    public void onItemClick(MediaItem item) {
        int realPosition = 0;
        if (LoadDataService.allImages.contains(item)) {
            realPosition = LoadDataService.allImages.indexOf(item);
        }
        new FullImageViewActivity();
        FullImageViewActivity.imageList = LoadDataService.allImages;
        AppState.currentPath = "";
        AppState.backPressed = false;
        Intent intentPreview = new Intent(this.activity, FullImageViewActivity.class);
        intentPreview.putExtra("position", realPosition);
        this.activity.startActivity(intentPreview);
    }

    /**
     * Does nothing unless unified or large is true, and only unified registers the callback that
     * fills adContainer; the ad unit id comes from the native_id string resource.
     */
    public void loadNativeAd(Context mContext, boolean unified, boolean large, final FrameLayout adContainer) {
        if (unified || large) {
            AdLoader.Builder builder = new AdLoader.Builder(mContext, this.activity.getString(R.string.native_id));
            if (unified) {
                // Callback given to forUnifiedNativeAd: it inflates a fresh ad layout, scales it
                // down for the grid and fills its views, then swaps it into adContainer.
                builder.forUnifiedNativeAd(new sh.a() {
                    @Override
                    public final void a(sh unifiedNativeAd) {
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) PhotoGalleryAdapter.this.activity.getLayoutInflater().inflate(R.layout.ad_app_install1, null);
                        PhotoGalleryAdapter adapter = PhotoGalleryAdapter.this;
                        int fontReduce = 2;
                        int fontSize = 16;
                        VideoController vc = unifiedNativeAd.g();
                        vc.setVideoLifecycleCallbacks(new VideoEndCallback());
                        Button buttonInstall = (Button) adView.findViewById(R.id.appinstall_call_to_action);
                        // Divides the button's layout size by the column count and sets its text
                        // size to 16 - 2 × spanCount sp, which gives 8 sp at 4 columns and 10 sp
                        // at 3.
                        buttonInstall.getLayoutParams().height /= adapter.spanCount;
                        buttonInstall.getLayoutParams().width /= adapter.spanCount;
                        buttonInstall.setTextSize((float) (fontSize - adapter.spanCount * fontReduce));
                        buttonInstall.invalidate();
                        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
                        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
                        adView.setCallToActionView(buttonInstall);
                        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
                        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
                        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
                        adView.setStoreView(adView.findViewById(R.id.appinstall_store));
                        ((AutofitTextView) adView.getHeadlineView()).setText(unifiedNativeAd.c());
                        ((AutofitTextView) adView.getBodyView()).setText(unifiedNativeAd.a());
                        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.b());
                        ru nativeAdImpl = (ru) unifiedNativeAd;
                        if (nativeAdImpl.c != null) {
                            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
                        }
                        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
                        ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);
                        // Video ads use the MediaView and hide the static image; otherwise the
                        // first image, if there is one, fills the ImageView and the MediaView is
                        // hidden.
                        if (vc.hasVideoContent()) {
                            adView.setMediaView(mediaView);
                            mainImageView.setVisibility(View.GONE);
                        } else {
                            adView.setImageView(mainImageView);
                            mediaView.setVisibility(View.GONE);
                            List<jh.a> images = nativeAdImpl.b;
                            if (images.size() > 0) {
                                mainImageView.setImageDrawable(images.get(0).a());
                            }
                        }
                        // Price, store and star rating are each hidden when the ad leaves that
                        // value null, and shown otherwise.
                        if (unifiedNativeAd.d() == null) {
                            adView.getPriceView().setVisibility(View.GONE);
                        } else {
                            adView.getPriceView().setVisibility(View.VISIBLE);
                            ((AutofitTextView) adView.getPriceView()).setText(unifiedNativeAd.d());
                        }
                        if (unifiedNativeAd.f() == null) {
                            adView.getStoreView().setVisibility(View.GONE);
                        } else {
                            adView.getStoreView().setVisibility(View.VISIBLE);
                            ((AutofitTextView) adView.getStoreView()).setText(unifiedNativeAd.f());
                        }
                        if (unifiedNativeAd.e() == null) {
                            adView.getStarRatingView().setVisibility(View.GONE);
                        } else {
                            ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.e().floatValue());
                            adView.getStarRatingView().setVisibility(View.VISIBLE);
                        }
                        // setNativeAd comes after every asset view is filled; the container is
                        // then cleared so a rebind replaces the previous ad instead of stacking a
                        // second one.
                        adView.setNativeAd(unifiedNativeAd);
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                    }
                });
            }
            kh.a nativeAdOptionsBuilder = new kh.a();
            // The options built here make video ads start with sound on.
            nativeAdOptionsBuilder.e = new VideoOptions.Builder().setStartMuted(false).build();
            builder.withNativeAdOptions(nativeAdOptionsBuilder.a());
            // Load failures are ignored, leaving the container as it was; a successful load only
            // makes the container visible.
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            }).build().loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onPositionChanged(int pos) {
    }

    /**
     * "today" and "yesterday" pass through unchanged. Other labels are parsed with the same
     * pattern as compareDates; when their year equals the current year (Calendar field 1 is YEAR),
     * they are shortened to the two-digit day and abbreviated month. Labels from other years, or
     * labels that fail to parse, are returned as given.
     */
    public final String formatDateLabel(String dateLabel) {
        SimpleDateFormat format2 = new SimpleDateFormat("EEEE, MMM dd yyyy");
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
        if (dateLabel.equalsIgnoreCase("today") || dateLabel.equalsIgnoreCase("yesterday")) {
            return dateLabel;
        }
        try {
            Date d = format2.parse(dateLabel);
            if (format.format(d).equalsIgnoreCase(String.valueOf(Calendar.getInstance().get(1)))) {
                return sdf.format(d);
            }
            return dateLabel;
        } catch (ParseException e) {
            e.printStackTrace();
            return dateLabel;
        }
    }
}
