/*
 * Loads every external-storage image from MediaStore into shared static collections, and patches
 * those collections in place when single files are added or removed. onStartCommand resets the
 * collections and runs LoadDataTask on SelectionState's executor. The task's background step calls
 * loadAllImages. Its onPostExecute then sets loadComplete, broadcasts a completion intent and
 * posts messages to fragment handlers according to the selection mode. loadAllImages fills
 * allImages, imagesByDate and folderImages, then derives dateHeaders, the flat displayItems list
 * (each DateHeader followed by its images), folderGroups and totalCount. removeImage,
 * addDefaultImage and addFileToGallery each edit several of these collections together and keep
 * displayItems' header-then-items layout.
 */
package com.mivetec.pics.editor.photo.gallery.services;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import unnamed.AlbumFragment;
import unnamed.Category;
import unnamed.CollectionUtils;
import unnamed.DateHeader;
import unnamed.DateKeyComparator;
import unnamed.GalleryFragment;
import unnamed.ItemComparator;
import unnamed.LocationFragment;
import unnamed.MediaItem;
import unnamed.MediaUtils;
import unnamed.SelectionState;

public class LoadDataService extends Service {
    /**
     * Images per bucket name, in the order buckets were first met. Each list is the same object as
     * the children of the matching Category created by a load or an add.
     */
    public static LinkedHashMap<String, ArrayList<MediaItem>> folderImages = new LinkedHashMap<>();
    public static ArrayList<Category> folderGroups = new ArrayList<>();
    /**
     * Per-day totals stored as "images,videos" text, written by updateSectionCounts.
     */
    public static LinkedHashMap<String, String> countsByDate = new LinkedHashMap<>();
    /**
     * Number of loaded images. A load sums it from the folder lists, and each add or removal moves
     * it by one.
     */
    public static int totalCount = 0;

    public static ArrayList<MediaItem> allImages = new ArrayList<>();
    /**
     * Day lists used by removeImage and updateSectionCounts. loadAllImages does not fill this map.
     */
    public static Map<String, ArrayList<MediaItem>> sortedDateImages = new TreeMap<>();
    /**
     * Volatile flag read across threads. It is false from onStartCommand until the task's
     * onPostExecute.
     */
    public static volatile boolean loadComplete = false;


    public class LoadDataTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            // Exceptions are printed and swallowed, so onPostExecute still runs and reports
            // completion after a failed load.
            try {
                Log.d("load data ----->", " start");
                loadAllImages();


            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        protected void onPostExecute(String s) {
            Log.d("load data ----->", " end");

            loadComplete = true;
            // Receivers must register for this exact action string. The extra is always true.
            Intent intent = new Intent("LoardDataComplete");
            intent.putExtra("completed", true);
            LoadDataService.this.sendBroadcast(intent);

            // Multi-select is checked first, so it wins when both flags are set. Either mode sends
            // what 100 to AlbumFragment's handler. The gallery handler gets 300 in multi-select
            // and 400 in single-select. With neither mode set, only the broadcast goes out.
            if (SelectionState.multiSelectMode) {
                if (AlbumFragment.moveHandler != null) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.obj = "done";
                    AlbumFragment.moveHandler.sendMessage(msg);
                }

                if (GalleryFragment.mediaLoadHandler != null) {
                    Message m = new Message();
                    m.what = 300;
                    m.obj = "done";
                    GalleryFragment.mediaLoadHandler.sendMessage(m);
                }
            } else if (SelectionState.singleSelectMode) {
                if (AlbumFragment.moveHandler != null) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.obj = "done";
                    AlbumFragment.moveHandler.sendMessage(msg);
                }

                if (GalleryFragment.mediaLoadHandler != null) {
                    Message m = new Message();
                    m.what = 400;
                    m.obj = "done";
                    GalleryFragment.mediaLoadHandler.sendMessage(m);
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    public void onCreate() {
    }

    public int onStartCommand(Intent intent, int i, int i2) {

        try {
            // On API 26 and later the service enters and leaves the foreground at once with an
            // empty notification. A RuntimeException there is printed, and the load still starts.
            if (Build.VERSION.SDK_INT >= 26) {
                startForeground(1, new NotificationCompat.Builder(this, "com.filemanager.globalFileexplorer.ANDROID").setContentTitle("").setContentText("").build());
                stopForeground(1);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        // New empty collections replace the old ones. Code still holding the old references keeps
        // the previous data, while readers of the static fields see empty collections until the
        // load fills them. loadAllImages replaces all of them again at its start, except
        // sortedDateImages.
        folderGroups = new ArrayList<>();
        imagesByDate = new LinkedHashMap<>();
        displayItems = new ArrayList<>();
        sortedDateImages = new TreeMap<>();
        folderImages = new LinkedHashMap<>();
        allImages = new ArrayList<>();
        dateHeaders = new ArrayList<>();
        loadComplete = false;
        MediaUtils.getPhotoSortType(LoadDataService.this);
        MediaUtils.getPhotoSortAscDesc(LoadDataService.this);

        LoadDataTask loadTask = new LoadDataTask();
        loadTask.executeOnExecutor(SelectionState.getExecutor());

        return super.onStartCommand(intent, i, i2);
    }


    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    public LoadDataService() {
    }

    /**
     * Day label to images, in insertion order. loadAllImages keys it with
     * LocationFragment.getDateLabel. The add methods key it with "Today", "Yesterday" or text in
     * the "EEEE, MMM dd yyyy" pattern.
     */
    public static LinkedHashMap<String, ArrayList<MediaItem>> imagesByDate = new LinkedHashMap<>();
    /**
     * Header labels kept in step with the DateHeader entries of displayItems.
     */
    public static ArrayList<String> dateHeaders = new ArrayList<>();

    /**
     * Flat display list in which each DateHeader is followed by the MediaItems of that day. A
     * header's neighbours therefore show whether its section is empty.
     */
    public static List<Object> displayItems = new ArrayList<>();

    /**
     * Removes one image from the shared collections. It builds two labels for the same instant, in
     * the "MMM dd,yyyy-a" and "EEEE, MMM dd yyyy" patterns; both become "Today" or "Yesterday"
     * when the day matches. Each lookup below tries the first label, then the second.
     */
    public static void removeImage(long mediaModified, MediaItem favouritePostItem) {

        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd,yyyy-a");
        SimpleDateFormat sdfs = new SimpleDateFormat("EEEE, MMM dd yyyy");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(mediaModified);
        String date = sdf.format(c.getTime());
        String date2 = sdfs.format(c.getTime());
        String todayStr = sdfs.format(Calendar.getInstance().getTime());

        // The yesterday check runs afterwards but can only match a different day, so at most one
        // override applies.
        if (sdfs.format(c.getTime()).equalsIgnoreCase(todayStr)) {
            date = "Today";
            date2 = "Today";
        }
        //isYesterday
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        todayStr = sdfs.format(calendar.getTime());
        if (sdfs.format(c.getTime()).equalsIgnoreCase(todayStr)) {
            date = "Yesterday";
            date2 = "Yesterday";
        }

        //remove header
        int index = displayItems.indexOf(favouritePostItem);
        // The item must be in displayItems after a header, or the index arithmetic throws. The
        // header before it is dropped when the item is last or sits between two headers.
        if (index == displayItems.size() - 1) {
            if (displayItems.get(index - 1) instanceof DateHeader) {
                displayItems.remove(index - 1);
                // dateHeaders stays in step by dropping whichever label form it holds.
                if (dateHeaders.contains(date)) dateHeaders.remove(date);
                else if (dateHeaders.contains(date2)) dateHeaders.remove(date2);
            }
        } else {
            String className1 = displayItems.get(index - 1).getClass().getName();
            String className2 = displayItems.get(index + 1).getClass().getName();
            if (className1.equalsIgnoreCase(DateHeader.class.getName()) &&
                    className2.equalsIgnoreCase(DateHeader.class.getName())) {
                displayItems.remove(index - 1);
                if (dateHeaders.contains(date)) dateHeaders.remove(date);
                else if (dateHeaders.contains(date2)) dateHeaders.remove(date2);
            }
        }
        // Section counts are recomputed only when sortedDateImages holds the day under one of the
        // two labels.
        if (sortedDateImages.containsKey(date)) {
            updateSectionCounts(favouritePostItem, date);
        } else if (sortedDateImages.containsKey(date2)) {
            updateSectionCounts(favouritePostItem, date2);
        }
        //update folder items
        Category category = new Category();
        // The folder is found through a probe Category holding only the name, so the lookup
        // depends on Category's equality. A folder emptied by this removal is dropped from
        // folderGroups.
        category.name = favouritePostItem.bucketName;
        if (folderGroups.contains(category)) {
            int indxx = folderGroups.indexOf(category);
            ArrayList<MediaItem> items = folderGroups.get(indxx).children;
            if (items.contains(favouritePostItem))
                items.remove(favouritePostItem);
            if (folderGroups.get(indxx).children.size() == 0) {
                folderGroups.remove(indxx);
            }

        }
        //remove from all images
        allImages.remove(favouritePostItem);
        //remove from group
        String dateKey = LocationFragment.getDateLabel(mediaModified);
        // The day group is looked up with the same LocationFragment.getDateLabel that
        // loadAllImages used as key. The item leaves displayItems only when it is in that group.
        // This happens after the header removal above, so the index arithmetic used the original
        // positions.
        ArrayList<MediaItem> items = imagesByDate.get(dateKey);
        if (items.contains(favouritePostItem)) {
            displayItems.remove(favouritePostItem);
            items.remove(favouritePostItem);
        }
        if (items.size() == 0) imagesByDate.remove(dateKey);
        totalCount--;
    }

    /**
     * Removes the item from one day's list in sortedDateImages and recounts that day; the caller
     * must make sure the key exists. mediaType 1 counts as an image and any other value as a
     * video, so 3 images and 1 video give "3,1". An emptied day leaves sortedDateImages but still
     * gets "0,0" in countsByDate.
     */
    public static void updateSectionCounts(MediaItem favouritePostItem, String date) {
        ArrayList<MediaItem> items = sortedDateImages.get(date);
        if (items.contains(favouritePostItem)) {
            items.remove(favouritePostItem);
        }
        if (items.size() == 0) {
            sortedDateImages.remove(date);
        } else {
            sortedDateImages.put(date, items);
        }

        int imageCount = 0;
        int videoCount = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).mediaType == 1) {
                ++imageCount;
            } else ++videoCount;
        }
        String value = imageCount + "," + videoCount;
        countsByDate.put(date, value);
    }


    /**
     * Compares day labels, where "today" and "yesterday" in any case resolve to now and to now
     * minus one day; other labels are parsed with the "EEEE, MMM dd yyyy" pattern. The arguments
     * are swapped, so the later day orders first: ("Today", "Yesterday") compares yesterday with
     * now and returns -1. Because "Today" is the current time, it also orders before a parsed
     * label for today's date, which resolves to midnight.
     */
    public static int compareDateStrings(String str1, String str2) {

        Date date1 = null;
        SimpleDateFormat sdfs = new SimpleDateFormat("EEEE, MMM dd yyyy");
        if (str1.equalsIgnoreCase("yesterday")) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -1);
            date1 = calendar.getTime();

        } else if (str1.equalsIgnoreCase("today")) {
            Calendar calendar = Calendar.getInstance();
            date1 = calendar.getTime();

        } else {
            try {
                date1 = sdfs.parse(str1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Date date2 = null;


        if (str2.equalsIgnoreCase("yesterday")) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -1);
            date2 = calendar.getTime();

        } else if (str2.equalsIgnoreCase("today")) {
            Calendar calendar = Calendar.getInstance();
            date2 = calendar.getTime();

        } else {
            try {
                date2 = sdfs.parse(str2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date2.compareTo(date1);
    }

    /**
     * Both strings are parsed as millisecond Long values and ordered newest first: ("2000",
     * "1000") returns -1, so the larger timestamp comes first. Non-numeric text makes Long.valueOf
     * throw NumberFormatException.
     */
    public static int compareTimestamps(String str1, String str2) {
        Date date1 = new Date(Long.valueOf(str2));
        Date date2 = new Date(Long.valueOf(str1));
        return date1.compareTo(date2);
    }

    /**
     * Adds one file to the shared collections, slotting it into the existing orders. Its day label
     * is "Today", "Yesterday" or the "EEEE, MMM dd yyyy" text of its modification time, fixed at
     * the moment of the call. Its bucket is the parent folder's name.
     */
    public static void addDefaultImage(File lastFile) {
        Log.e("flepathhhh", "--loadDefaultImage---" + lastFile.getAbsolutePath());
        MediaItem item = new MediaItem();
        item.mediaType = 1;
        item.path = lastFile.getPath();
        item.title = lastFile.getName();
        // This value is in milliseconds, like the file times loadAllImages stores.
        item.dateModified = String.valueOf(lastFile.lastModified());
        //get the date
        long dateLong = lastFile.lastModified();

        SimpleDateFormat sdfs = new SimpleDateFormat("EEEE, MMM dd yyyy");
        Date mainDate = new Date(dateLong);

        String todayStr = sdfs.format(Calendar.getInstance().getTime());
        //isToday
        String date;
        if (sdfs.format(mainDate).equalsIgnoreCase(todayStr)) {
            date = "Today";

        } else {
            //isYesterday
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -1);
            todayStr = sdfs.format(calendar.getTime());
            if (sdfs.format(mainDate).equalsIgnoreCase(todayStr)) {
                date = "Yesterday";

            } else {
                date = sdfs.format(mainDate);
            }
        }
        File parent = lastFile.getParentFile();
        String folderPath = parent.getName();

        item.bucketName = folderPath;


        // Only allImages is guarded against a duplicate. After adding, the whole list is re-sorted
        // with ItemComparator.
        if (!allImages.contains(item)) {
            allImages.add(item);
            Collections.sort(allImages, ItemComparator.INSTANCE);

        }

        if (imagesByDate.containsKey(date)) {
            ArrayList<MediaItem> list = imagesByDate.get(date);

            list.add(item);
            Collections.sort(list, ItemComparator.INSTANCE);

            imagesByDate.put(date, list);
        } else {
            ArrayList<MediaItem> list = new ArrayList<>();
            list.add(item);
            imagesByDate.put(date, list);
            // A new key lands at the end of the LinkedHashMap. The map is therefore re-sorted
            // through a TreeMap with DateKeyComparator and copied back, so iteration follows that
            // order.
            TreeMap<String, ArrayList<MediaItem>> map = new TreeMap<>(DateKeyComparator.INSTANCE);
            map.putAll(imagesByDate);
            imagesByDate.clear();
            imagesByDate.putAll(map);
        }

        if (folderImages.containsKey(folderPath)) {
            ArrayList<MediaItem> list = folderImages.get(folderPath);
            list.add(item);
            Collections.sort(list, ItemComparator.INSTANCE);
            folderImages.put(folderPath, list);
        } else {
            ArrayList<MediaItem> list = new ArrayList<>();
            list.add(item);
            folderImages.put(folderPath, list);

            Category category = new Category();
            category.name = folderPath;
            category.children = list;
            // A new folder goes first in folderGroups and shares its list with folderImages.
            folderGroups.add(0, category);
        }

        //date header in the display list
        DateHeader header = new DateHeader(date);
        // When the day's header is already shown, the item goes straight after it, at the top of
        // that section, without sorting.
        if (displayItems.contains(header)) {
            int position = displayItems.indexOf(header);
            displayItems.add(position + 1, item);
        } else {

            if (!dateHeaders.contains(date)) {
                dateHeaders.add(date);
            }
            // Otherwise the label is sorted into dateHeaders to find the label that should follow
            // it, and the new header and item are inserted just before that label's header. With
            // sorted labels "Today", "Yesterday", D and a new "Yesterday", nextIndex is 2, so both
            // go in front of D's header. When no displayed header carries the following label,
            // including when the new label sorts last, both are appended.
            Collections.sort(dateHeaders, DateKeyComparator.INSTANCE);
            Log.e("ccccccccc", "---" + dateHeaders.size());
            Log.e("ccccccccc", "-datteee--" + date);
            int nextIndex = dateHeaders.indexOf(date) + 1;
            String insertedDate = nextIndex < dateHeaders.size() ? dateHeaders.get(nextIndex) : "";

            boolean added = false;
            for (int i = 0; i < displayItems.size() && !added; i++) {
                if (displayItems.get(i) instanceof DateHeader && ((DateHeader) displayItems.get(i)).title.equalsIgnoreCase(insertedDate)) {
                    displayItems.add(i, header);
                    displayItems.add(i + 1, item);
                    added = true;
                }
            }
            if (!added) {
                displayItems.add(header);
                displayItems.add(item);
            }
        }
        totalCount++;
    }

    /**
     * Prepends a newly saved file as an item of today. displayItems must be empty or start with a
     * DateHeader; otherwise the exception is swallowed after the earlier collections were already
     * updated.
     */
    public static void addFileToGallery(File lastFile) {
        try {
            MediaItem item = new MediaItem();
            item.mediaType = 1;
            item.path = lastFile.getPath();
            item.title = lastFile.getName();
            item.dateModified = String.valueOf(lastFile.lastModified());
            File parent = lastFile.getParentFile();
            String folderPath = parent.getName();
            item.bucketName = folderPath;
            // The item goes to the front of the "Today" group. A newly created "Today" key is
            // placed last in the LinkedHashMap's order, since nothing re-sorts the map here.
            if (imagesByDate.containsKey("Today")) {
                ArrayList<MediaItem> list = imagesByDate.get("Today");

                list.add(0, item);

                imagesByDate.put("Today", list);
            } else {
                ArrayList<MediaItem> list = new ArrayList<>();
                list.add(item);
                imagesByDate.put("Today", list);

            }

            // Folder lists are prepended as well, and a new folder becomes the first Category.
            if (folderImages.containsKey(folderPath)) {
                ArrayList<MediaItem> list = folderImages.get(folderPath);
                list.add(0, item);
                folderImages.put(folderPath, list);
            } else {
                ArrayList<MediaItem> list = new ArrayList<>();
                list.add(item);
                folderImages.put(folderPath, list);

                Category category = new Category();
                category.name = folderPath;
                category.children = list;
                folderGroups.add(0, category);
            }

            DateHeader header = displayItems.isEmpty() ? null : (DateHeader) displayItems.get(0);

            // A "Today" header is added only when there is no first header or it is not "Today".
            // The item always goes at index 1, directly after the first header.
            if (header == null || !header.title.equals("Today")) {
                displayItems.add(0, new DateHeader("Today"));
                dateHeaders.add("Today");
            }

            // allImages is prepended without sorting, unlike in addDefaultImage.
            allImages.add(0, item);
            displayItems.add(1, item);
            totalCount++;
        } catch (Exception e) {

        }
    }

    /**
     * Runs on the background thread. It replaces the shared collections again before reading, so
     * the lists it fills are new objects.
     */
    public void loadAllImages() {
        allImages = new ArrayList<>();
        folderGroups = new ArrayList<>();
        imagesByDate = new LinkedHashMap<>();
        displayItems = new ArrayList<>();
        folderImages = new LinkedHashMap<>();
        dateHeaders = new ArrayList<>();
        Uri icexternalcnturi = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.ORIENTATION,
                MediaStore.Images.Media.LATITUDE, MediaStore.Images.Media.LONGITUDE};
        // Fetches all external images, newest DATE_TAKEN first. A null cursor leaves every
        // collection empty and totalCount at 0.
        Cursor cur = getContentResolver().query(icexternalcnturi, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        ArrayList<MediaItem> list;
        if (cur != null) {
            displayItems = new ArrayList<>();
            File lastPhoto = null;

            while (cur.moveToNext()) {
                // Get the field values
                String filePath = cur.getString(cur.getColumnIndex(projection[0]));
                String title = cur.getString(cur.getColumnIndex(projection[1]));
                if (title == null) title = "";
                String dateModified = cur.getString(cur.getColumnIndex(projection[2]));
                String bucketName = cur.getString(cur.getColumnIndex(projection[3]));
                int orientation = cur.getInt(cur.getColumnIndex(projection[4]));
                try {
                    lastPhoto = new File(filePath);
                } catch (Exception e) {
                    lastPhoto = null;
                }
                // Rows are skipped when their file is missing or when allImages already contains a
                // probe holding only the path, under MediaItem's equality.
                MediaItem item3 = new MediaItem();
                item3.path = filePath;
                if (lastPhoto != null && lastPhoto.exists() && !allImages.contains(item3)) {
                    MediaItem item = new MediaItem();
                    item.path = filePath;
                    item.title = title;

                    item.mediaType = 1;

                    item.orientation = orientation;

                    // dateModified stores the file's own modification time in milliseconds, not
                    // the cursor's DATE_MODIFIED value read above. The same time picks the day
                    // label.
                    item.dateModified = String.valueOf(lastPhoto.lastModified());
                    item.bucketName = bucketName;
                    //get the date
                    long dateLong = lastPhoto.lastModified();
                    String date = LocationFragment.getDateLabel(dateLong);
                    Log.d("TAG", "getAllImagesAndVideoData: ");
                    // The parent-folder fallback changes only the folder key; item.bucketName was
                    // already set from the cursor.
                    if (TextUtils.isEmpty(bucketName))
                        bucketName = lastPhoto.getParentFile().getName();
                    //add to all images
                    allImages.add(item);
                    //add to date group
                    if (imagesByDate.containsKey(date)) {
                        list = imagesByDate.get(date);
                        list.add(item);
                        imagesByDate.put(date, list);
                    } else {
                        list = new ArrayList<>();
                        list.add(item);
                        imagesByDate.put(date, list);
                    }
                    //add to folder

                    if (folderImages.containsKey(bucketName)) {
                        list = folderImages.get(bucketName);
                        list.add(item);
                        folderImages.put(bucketName, list);
                    } else {
                        list = new ArrayList<>();
                        list.add(item);
                        folderImages.put(bucketName, list);

                    }
                }
            }
            cur.close();
        }


        // imagesByDate keeps first-seen order, so headers come out in the order their labels first
        // appeared in the rows. Each header is followed by its images in row order.
        ArrayList<String> keys = CollectionUtils.toArrayList(imagesByDate.keySet());
        for (int i = 0; i < keys.size(); i++) {
            dateHeaders.add(keys.get(i));
            displayItems.add(new DateHeader(keys.get(i)));
            displayItems.addAll(imagesByDate.get(keys.get(i)));
        }

        ArrayList<String> folderKeys = CollectionUtils.toArrayList(folderImages.keySet());
        // totalCount is the sum of the folder list sizes. This equals the size of allImages,
        // because every item added goes into exactly one folder list.
        totalCount = 0;
        for (int i = 0; i < folderKeys.size(); i++) {
            ArrayList<MediaItem> items = folderImages.get(folderKeys.get(i));


            Log.d("TAG", "=====getAllImagesAndVideoData 123 ===================: " + folderKeys.get(i) + "   " + items.size());
            totalCount += items.size();
            Category category = new Category();
            category.name = folderKeys.get(i);
            category.children = items;
            folderGroups.add(category);

        }

    }
}
