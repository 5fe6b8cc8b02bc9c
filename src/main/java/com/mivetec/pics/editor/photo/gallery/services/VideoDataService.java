/*
 * Builds and keeps in-memory indexes of the device's videos: a flat list, a map from day label to
 * items, per-folder lists and categories held by VideoListFragment, and a flat display list in
 * which each DateHeader is followed by that day's items. onStartCommand resets the shared static
 * state and runs LoadVideosTask, which queries MediaStore on a background executor, fills the day
 * and folder maps, then derives displayItems, sectionTitles, folder categories and count before
 * setting loaded. addNewVideo, addVideoFile and removeVideo patch these same static structures for
 * a single file and keep count in step. formatDuration reads appContext, which onStartCommand
 * sets, so durations come out as "00:00" if it runs before that.
 */
package com.mivetec.pics.editor.photo.gallery.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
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
import java.util.TreeMap;

import unnamed.VideoNameComparator;
import unnamed.Category;
import unnamed.MediaItem;
import unnamed.CollectionUtils;
import unnamed.DateHeader;
import unnamed.SelectionState;
import unnamed.LocationFragment;
import unnamed.VideoListFragment;
import unnamed.ModifiedComparator;

/**
 * Service that owns the static video indexes; it offers no binding and is started only to trigger
 * a full reload.
 */
public class VideoDataService extends Service
{
    /**
     * Set false when a load starts and true in onPostExecute; volatile so a read from any thread
     * sees the latest write.
     */
    public static volatile boolean loaded = false;
    /**
     * Day label to that day's videos, in insertion order; during a load, labels arrive in the
     * query's "datetaken DESC" order, and addVideoFile re-sorts the keys with VideoNameComparator
     * whenever it adds a new label.
     */
    public static LinkedHashMap<String, ArrayList<MediaItem>> itemsByDate = new LinkedHashMap<>();
    /**
     * Flat list of every indexed video; addNewVideo prepends to it, while addVideoFile appends and
     * then re-sorts it with ModifiedComparator.
     */
    public static ArrayList<MediaItem> allVideos = new ArrayList<>();
    public static Context appContext;
    /**
     * Number of indexed videos: the load sets it to the sum of all folder list sizes, each add
     * increments it by one and removeVideo decrements it by one.
     */
    public static int count = 0;
    /**
     * Holds DateHeader objects and MediaItem objects mixed, so readers must check the type of each
     * entry.
     */
    public static List<Object> displayItems = new ArrayList<>();
    /**
     * Day labels in display order; only the load fills it, so single-file adds and removals leave
     * it unchanged.
     */
    public static ArrayList<String> sectionTitles = new ArrayList<>();

    /**
     * Files the new video under "Today" without checking the file's actual date, and puts it first
     * in each list so it shows as newest. Only allVideos is guarded by contains; the day, folder
     * and display lists receive the item unconditionally.
     */
    public static void addNewVideo(File file) {
        MediaItem libraryItem = new MediaItem();
        // 2 marks a video item
        libraryItem.mediaType = 2;
        libraryItem.path = file.getPath();
        libraryItem.title = file.getName();
        // Duration is read synchronously by opening the file with MediaMetadataRetriever, so this
        // call blocks for the time that takes.
        libraryItem.duration = formatDuration(file.getPath());
        libraryItem.dateModified = String.valueOf(file.lastModified());
        String folderName = file.getParentFile().getName();
        libraryItem.bucketName = folderName;
        if (!allVideos.contains(libraryItem)) {
            allVideos.add(0, libraryItem);
        }
        if (itemsByDate.containsKey("Today")) {
            ArrayList<MediaItem> todayList = itemsByDate.get("Today");
            todayList.add(0, libraryItem);
            itemsByDate.put("Today", todayList);
        } else {
            ArrayList<MediaItem> todayList = new ArrayList<>();
            todayList.add(libraryItem);
            itemsByDate.put("Today", todayList);
        }
        // A new folder gets a folderVideos entry and a Category at the front of
        // VideoListFragment.allVideos that share one list object, so later adds through
        // folderVideos also show in the category.
        if (VideoListFragment.folderVideos.containsKey(folderName)) {
            ArrayList<MediaItem> folderList = VideoListFragment.folderVideos.get(folderName);
            folderList.add(0, libraryItem);
            VideoListFragment.folderVideos.put(folderName, folderList);
        } else {
            ArrayList<MediaItem> folderList = new ArrayList<>();
            folderList.add(libraryItem);
            VideoListFragment.folderVideos.put(folderName, folderList);
            Category category = new Category();
            category.name = folderName;
            category.children = folderList;
            VideoListFragment.allVideos.add(0, category);
        }
        // A non-empty displayItems must start with a DateHeader; otherwise the cast throws. After
        // this step index 0 is the "Today" header, so index 1 is the newest slot.
        if (displayItems.isEmpty() || !((DateHeader) displayItems.get(0)).title.equals("Today")) {
            displayItems.add(0, new DateHeader("Today"));
        }
        displayItems.add(1, libraryItem);
        count++;
    }

    /**
     * Returns "H:MM:SS" when the duration reaches an hour, else "MM:SS". Example: 3725000 ms gives
     * 3725 s, so hours 1, minutes 2, seconds 5, and "1:02:05"; 75000 ms gives "01:15". Any
     * exception, including an unreadable source or a non-numeric value, yields "00:00".
     */
    public static String formatDuration(String str) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // An empty path skips setDataSource, so extraction runs without a source and the
            // result falls back to "00:00".
            if (!TextUtils.isEmpty(str)) {
                retriever.setDataSource(appContext, Uri.parse(str));
            }
            String durationMs = retriever.extractMetadata(9);
            if (TextUtils.isEmpty(durationMs)) {
                return "00:00";
            }
            // The extracted value is treated as milliseconds; integer division drops any partial
            // second.
            long totalSeconds = Long.parseLong(durationMs) / 1000;
            retriever.release();
            long seconds = totalSeconds % 60;
            long minutes = (totalSeconds / 60) % 60;
            // Hours are reduced modulo 24, so a duration of 25 hours is shown as 1 hour.
            long hours = (totalSeconds / 3600) % 24;
            if (hours != 0) {
                Object[] args = new Object[3];
                args[0] = Long.valueOf(hours);
                args[1] = Long.valueOf(minutes);
                args[2] = Long.valueOf(seconds);
                return String.format("%d:%02d:%02d", args);
            }
            Object[] args = new Object[2];
            args[0] = Long.valueOf(minutes);
            args[1] = Long.valueOf(seconds);
            return String.format("%02d:%02d", args);
        } catch (Exception e) {
            e.printStackTrace();
            return "00:00";
        } finally {
            try {
                // The finally block releases the retriever on every path, including the early
                // "00:00" return; an error from this release is only printed.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes one item from every index. Two candidate keys are built for itemsByDate, one per
     * date format, and both become "Today" or "Yesterday" when the day matches, so the item is
     * found whichever of the two formats its day list was stored under.
     */
    public static void removeVideo(long modifiedTime, MediaItem libraryItem) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd,yyyy-a");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("EEEE, MMM dd yyyy");
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(modifiedTime);
        String strDate = simpleDateFormat.format(cal1.getTime());
        String sDate = simpleDateFormat2.format(cal1.getTime());

        // Both sides are formatted as weekday, month, day and year, so time of day is ignored and
        // only the calendar day counts.
        if (simpleDateFormat2.format(cal1.getTime()).equalsIgnoreCase(simpleDateFormat2.format(Calendar.getInstance().getTime()))) {
            sDate = strDate = "Today";

        }

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (simpleDateFormat2.format(cal1.getTime()).equalsIgnoreCase(simpleDateFormat2.format(yesterday.getTime()))) {
            strDate = "Yesterday";
            sDate = strDate;
        }
        // Before the item leaves displayItems, its DateHeader is dropped if it would be left
        // empty: either the item is last and directly follows a header, or it sits between two
        // headers. This needs the item's index while it is still in the list.
        int indexOf = displayItems.indexOf(libraryItem);
        if (indexOf == displayItems.size() - 1) {
            if (displayItems.get(indexOf - 1) instanceof DateHeader) {
                displayItems.remove(indexOf - 1);
            }
        } else {
            int i = indexOf - 1;
            // Exact class names are compared, which for DateHeader gives the same result as
            // instanceof unless subclasses exist.
            String name = displayItems.get(i).getClass().getName();
            String nextName = displayItems.get(indexOf + 1).getClass().getName();
            if (name.equalsIgnoreCase(DateHeader.class.getName()) && nextName.equalsIgnoreCase(DateHeader.class.getName())) {
                displayItems.remove(i);
            }

        }

        // The strDate key is tried first and sDate only if strDate is absent; a day list that
        // becomes empty loses its key so no empty section remains.
        if (itemsByDate.containsKey(strDate)) {
            ArrayList<MediaItem> dateList = itemsByDate.get(strDate);
            if (dateList.contains(libraryItem)) {
                dateList.remove(libraryItem);
            }
            if (dateList.size() == 0) {
                itemsByDate.remove(strDate);
            } else {
                itemsByDate.put(strDate, dateList);
            }

        } else if (itemsByDate.containsKey(sDate)) {
            ArrayList<MediaItem> dateList = itemsByDate.get(sDate);
            if (dateList.contains(libraryItem)) {
                dateList.remove(libraryItem);
            }
            if (dateList.size() == 0) {
                itemsByDate.remove(sDate);
            } else {
                itemsByDate.put(sDate, dateList);
            }

        }
        // The folder is located through Category equality with a probe holding only the name; its
        // children list is the same object stored in folderVideos, so removing from it updates
        // both.
        Category category = new Category();
        category.name = libraryItem.bucketName;
        if (VideoListFragment.allVideos.contains(category)) {
            int categoryIndex = VideoListFragment.allVideos.indexOf(category);
            ArrayList<MediaItem> folderList = VideoListFragment.allVideos.get(categoryIndex).children;
            if (folderList.contains(libraryItem)) {
                folderList.remove(libraryItem);
            }
            // A folder left with no videos is removed from the category list; its folderVideos
            // entry keeps the now empty list.
            if (VideoListFragment.allVideos.get(categoryIndex).children.size() == 0) {
                VideoListFragment.allVideos.remove(categoryIndex);
            }
        }
        // The item leaves the flat lists last, after the header check above has used its position.
        allVideos.remove(libraryItem);
        displayItems.remove(libraryItem);
        decreaseCount(1);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
    }

    /**
     * On Android O and later the service briefly enters the foreground with an empty notification
     * and at once leaves it, removing that notification. It then resets state and starts the load.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(1, new NotificationCompat.Builder(this, "com.filemanager.globalFileexplorer.ANDROID").setContentTitle("").setContentText("").build());
            stopForeground(STOP_FOREGROUND_REMOVE);
        }
        // Must be set before the task runs, because formatDuration opens each file through
        // appContext.
        appContext = this;
        // itemsByDate and allVideos are replaced here and again in onPreExecute; the second reset
        // is the one the background load fills.
        loaded = false;
        itemsByDate = new LinkedHashMap<>();
        allVideos = new ArrayList<>();
        // Runs on SelectionState's executor; the empty parameter array is ignored by
        // doInBackground.
        new LoadVideosTask().executeOnExecutor(SelectionState.getExecutor(), new String[0]);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Files a video under its real day label, "Today", "Yesterday" or "EEEE, MMM dd yyyy", and
     * keeps every list ordered by re-sorting with ModifiedComparator after each add.
     */
    public static void addVideoFile(File file) {
        MediaItem libraryItem = new MediaItem();
        // 2 marks a video item
        libraryItem.mediaType = 2;
        libraryItem.path = file.getPath();
        libraryItem.title = file.getName();
        libraryItem.duration = formatDuration(file.getPath());
        libraryItem.dateModified = String.valueOf(file.lastModified());
        long modifiedTime = file.lastModified();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE, MMM dd yyyy");
        Date date = new java.util.Date(modifiedTime);
        String sDate = simpleDateFormat.format(date);
        if (sDate.equalsIgnoreCase(simpleDateFormat.format(Calendar.getInstance().getTime()))) {
            sDate = "Today";
        } else {
            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.DAY_OF_MONTH, -1);
            if (sDate.equalsIgnoreCase(simpleDateFormat.format(instance.getTime()))) {
                sDate = "Yesterday";
            }

        }
        String folderName = file.getParentFile().getName();
        libraryItem.bucketName = folderName;
        if (!VideoDataService.allVideos.contains(libraryItem)) {
            VideoDataService.allVideos.add(libraryItem);
            Collections.sort(VideoDataService.allVideos, ModifiedComparator.INSTANCE);
        }
        if (VideoDataService.itemsByDate.containsKey(sDate)) {
            ArrayList<MediaItem> dateList = VideoDataService.itemsByDate.get(sDate);
            dateList.add(libraryItem);
            Collections.sort(dateList, ModifiedComparator.INSTANCE);
            VideoDataService.itemsByDate.put(sDate, dateList);
        } else {
            ArrayList<MediaItem> dateList = new ArrayList<>();
            dateList.add(libraryItem);
            VideoDataService.itemsByDate.put(sDate, dateList);
            // A new label forces a full reorder of the keys: the map is copied into a TreeMap
            // ordered by VideoNameComparator, then cleared and refilled, because a LinkedHashMap
            // cannot be reordered in place.
            TreeMap sortedMap = new TreeMap(VideoNameComparator.INSTANCE);
            sortedMap.putAll(VideoDataService.itemsByDate);
            VideoDataService.itemsByDate.clear();
            VideoDataService.itemsByDate.putAll(sortedMap);
        }
        if (VideoListFragment.folderVideos.containsKey(folderName)) {
            ArrayList<MediaItem> folderList = VideoListFragment.folderVideos.get(folderName);
            folderList.add(libraryItem);
            Collections.sort(folderList, ModifiedComparator.INSTANCE);
            VideoListFragment.folderVideos.put(folderName, folderList);
        } else {
            ArrayList<MediaItem> folderList = new ArrayList<>();
            folderList.add(libraryItem);
            VideoListFragment.folderVideos.put(folderName, folderList);
            Category category = new Category();
            category.name = folderName;
            category.children = folderList;
            // New folders are appended here, whereas addNewVideo puts them first.
            VideoListFragment.allVideos.add(category);
        }
        // If a header for this day already exists, the item goes straight after it, as the first
        // item of that day. Otherwise the header and the item are placed just before the header of
        // the key that follows sDate in the newly sorted map. Example: keys [Today, X, Yesterday]
        // with X new put X's header and item before Yesterday's header.
        DateHeader header = new DateHeader(sDate);
        // Existing headers are matched by DateHeader equality against a fresh header with the same
        // title.
        if (VideoDataService.displayItems.contains(header)) {
            List<Object> items = VideoDataService.displayItems;
            items.add(items.indexOf(header) + 1, libraryItem);
        } else {
            ArrayList dateKeys = new ArrayList(VideoDataService.itemsByDate.keySet());
            int nextIndex = dateKeys.indexOf(sDate) + 1;
            if (nextIndex < dateKeys.size()) {
                String nextDate = (String) dateKeys.get(nextIndex);
                boolean inserted = false;
                int i = 0;
                // The inserted flag stops the scan after the first matching header, so the pair is
                // added only once.
                while (i < VideoDataService.displayItems.size() && !inserted) {
                    if ((VideoDataService.displayItems.get(i) instanceof DateHeader) && ((DateHeader) VideoDataService.displayItems.get(i)).title.equalsIgnoreCase(nextDate)) {
                        VideoDataService.displayItems.add(i, header);
                        VideoDataService.displayItems.add(i + 1, libraryItem);
                        inserted = true;
                    }
                    i++;
                }
            } else {

                // When sDate is the last key, the header and the item go at the end. A failed
                // header insert is only logged; the item is still added.
                try {
                    List<Object> items = VideoDataService.displayItems;
                    items.add(header);
                } catch (Exception e) {
                    e.printStackTrace();
                    StringBuilder sb = new StringBuilder();
                    sb.append("---");
                    sb.append(e.getMessage());
                    Log.e("excccccccc", sb.toString());
                }
                List<Object> items = VideoDataService.displayItems;
                items.add(libraryItem);
            }
        }
        count++;
    }

    /**
     * Parses both values as epoch milliseconds and compares second to first, so newer sorts first:
     * first "2000", second "1000" compares Date(1000) to Date(2000), gives -1 and puts first
     * ahead. Non-numeric input throws NumberFormatException.
     */
    public static int compareModifiedTimes(String first, String second) {
        return new java.util.Date((long) Long.valueOf(second)).compareTo(new java.util.Date((long) Long.valueOf(first)));
    }

    /**
     * Maps "today" and "yesterday", in any case, to now and now minus one day, and parses other
     * labels with "EEEE, MMM dd yyyy". Comparing second to first orders later days first; "today"
     * carries the current time while parsed labels are at midnight, so it still sorts before every
     * earlier day.
     */
    public static int compareDateStrings(String first, String second) {
        Date firstDate;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE, MMM dd yyyy");
        Date secondDate = null;
        if (first.equalsIgnoreCase("yesterday")) {
            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.DAY_OF_MONTH, -1);
            firstDate = instance.getTime();
        } else if (first.equalsIgnoreCase("today")) {
            firstDate = Calendar.getInstance().getTime();
        } else {
            try {
                firstDate = simpleDateFormat.parse(first);
            } catch (ParseException e) {
                e.printStackTrace();
                firstDate = null;
            }
        }
        if (second.equalsIgnoreCase("yesterday")) {
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_MONTH, -1);
            secondDate = yesterday.getTime();
        } else if (second.equalsIgnoreCase("today")) {
            secondDate = Calendar.getInstance().getTime();
        } else {
            try {
                secondDate = simpleDateFormat.parse(second);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return secondDate.compareTo(firstDate);
    }

    /**
     * Subtracts without any lower bound, so count can drop below zero.
     */
    public static void decreaseCount(int i) {
        count -= i;
    }

    /**
     * Inner, not static, so doInBackground can reach the service's content resolver.
     */
    public class LoadVideosTask extends AsyncTask<String, String, String> {
        LoadVideosTask() {
        }

        /**
         * Runs on the main thread before the query and empties every shared index, including
         * VideoListFragment's, so the load always rebuilds from scratch.
         */
        public void onPreExecute() {
            super.onPreExecute();
            VideoListFragment.allVideos = new ArrayList<>();
            VideoListFragment.folderVideos = new LinkedHashMap<>();
            VideoDataService.itemsByDate = new LinkedHashMap<>();
            VideoDataService.allVideos = new ArrayList<>();
            VideoDataService.displayItems.clear();
            VideoDataService.sectionTitles.clear();
        }

        /**
         * Queries external video media for path, title, date modified and bucket name, newest
         * taken first, then builds the day and folder maps in that order. dateModified is taken
         * from the file's lastModified, not from the queried column, and the day label comes from
         * LocationFragment.getDateLabel.
         */
        public String doInBackground(String... params) {
            String[] projection = {"_data", "title", "date_modified", "bucket_display_name"};
            Cursor query = VideoDataService.this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, "datetaken DESC");
            if (query != null) {
                while (query.moveToNext()) {
                    String path = query.getString(query.getColumnIndex(projection[0]));
                    String title = query.getString(query.getColumnIndex(projection[1]));
                    String dateModified = query.getString(query.getColumnIndex(projection[2]));
                    String bucketName = query.getString(query.getColumnIndex(projection[3]));
                    File file = new File(path);
                    MediaItem libraryItem = new MediaItem();
                    libraryItem.path = path;
                    // Rows whose file no longer exists on disk are skipped, so they are indexed
                    // nowhere and not counted.
                    if (file.exists()) {
                        libraryItem.path = path;
                        libraryItem.title = title;
                        // 2 marks a video item
                        libraryItem.mediaType = 2;
                        libraryItem.dateModified = String.valueOf(file.lastModified());
                        libraryItem.bucketName = bucketName;
                        // Each file is opened to read its duration, so load time grows with the
                        // number of videos.
                        libraryItem.duration = VideoDataService.formatDuration(path);
                        String dateLabel = LocationFragment.getDateLabel(file.lastModified());
                        VideoDataService.allVideos.add(libraryItem);
                        if (VideoDataService.itemsByDate.containsKey(dateLabel)) {
                            ArrayList<MediaItem> dateList = VideoDataService.itemsByDate.get(dateLabel);
                            dateList.add(libraryItem);
                            VideoDataService.itemsByDate.put(dateLabel, dateList);
                        } else {
                            ArrayList<MediaItem> dateList = new ArrayList<>();
                            dateList.add(libraryItem);
                            VideoDataService.itemsByDate.put(dateLabel, dateList);
                        }
                        if (VideoListFragment.folderVideos.containsKey(bucketName)) {
                            ArrayList<MediaItem> folderList = VideoListFragment.folderVideos.get(bucketName);
                            folderList.add(libraryItem);
                            VideoListFragment.folderVideos.put(bucketName, folderList);
                        } else {
                            ArrayList<MediaItem> folderList = new ArrayList<>();
                            folderList.add(libraryItem);
                            VideoListFragment.folderVideos.put(bucketName, folderList);
                        }
                    }
                }
                query.close();
            }
            // Display data is derived from itemsByDate in key order: two items labelled A and one
            // labelled B give [Header A, a1, a2, Header B, b1], with sectionTitles [A, B].
            ArrayList dateKeys = CollectionUtils.toArrayList(VideoDataService.itemsByDate.keySet());
            for (int i = 0; i < dateKeys.size(); i++) {
                VideoDataService.sectionTitles.add((String) dateKeys.get(i));
                VideoDataService.displayItems.add(new DateHeader((String) dateKeys.get(i)));
                VideoDataService.displayItems.addAll(VideoDataService.itemsByDate.get(dateKeys.get(i)));
            }
            ArrayList folderNames = CollectionUtils.toArrayList(VideoListFragment.folderVideos.keySet());
            // count is reset and recomputed as the sum of folder sizes, so it matches the number
            // of existing files that were indexed.
            VideoDataService.count = 0;
            for (int i = 0; i < folderNames.size(); i++) {
                ArrayList<MediaItem> folderList = VideoListFragment.folderVideos.get(folderNames.get(i));
                StringBuilder sb = new StringBuilder();
                sb.append("=====getAllImagesAndVideoData===================: ");
                sb.append((String) folderNames.get(i));
                sb.append("   ");
                sb.append(folderList.size());
                Log.d("TAG", sb.toString());
                VideoDataService.count += folderList.size();
                Category category = new Category();
                category.name = (String) folderNames.get(i);
                category.children = folderList;
                // Categories are added in the order their folders were first seen, and each shares
                // its list with folderVideos.
                VideoListFragment.allVideos.add(category);
            }
            return "";
        }

        /**
         * Runs on the main thread after doInBackground returns; loaded tells readers that all
         * indexes are complete.
         */
        public void onPostExecute(String str) {
            VideoDataService.loaded = true;
        }
    }
}
