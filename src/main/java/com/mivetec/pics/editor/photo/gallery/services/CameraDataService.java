/*
 * Scans MediaStore for images in the DCIM/Camera folder on a background task and groups them into
 * day-keyed lists held in static fields. onStartCommand clears dataLoaded and starts
 * CameraLoadTask on SelectionState's executor. The task runs loadCameraImages and sets dataLoaded
 * when it finishes, even if loading threw. loadCameraImages first appends unseen, existing files
 * to images in DATE_TAKEN descending order. It then walks that list in pairs, filing each image
 * under a day label chosen by the hour gap to the next image, and finally drops days holding fewer
 * than two images. Neither static collection is cleared here, so a later run adds to what earlier
 * runs left.
 */
package com.mivetec.pics.editor.photo.gallery.services;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import unnamed.CollectionUtils;
import unnamed.MediaItem;
import unnamed.MediaUtils;
import unnamed.SelectionState;

public class CameraDataService extends Service {
    /**
     * Every image found so far, in the order rows were read. Only loadCameraImages fills it, and
     * nothing in this class empties it.
     */
    public static ArrayList<MediaItem> images = new ArrayList<>();
    /**
     * Keys are day labels in the "EEEE, MMM dd yyyy" pattern and must parse with it. The
     * comparator parses both keys in the default locale and swaps them in the comparison, so the
     * newest day iterates first.
     */
    public static Map<String, ArrayList<MediaItem>> imagesByDate = new TreeMap<>(new Comparator<String>() {
        public int compare(String str1, String str2) {
            Date date1 = null;
            try {
                date1 = new SimpleDateFormat("EEEE, MMM dd yyyy").parse(str1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date date2 = null;
            try {
                date2 = new SimpleDateFormat("EEEE, MMM dd yyyy").parse(str2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date2.compareTo(date1);
        }
    });
    /**
     * Volatile so a reader on another thread sees the change. It is false from the start of a run
     * until that run's task reaches onPostExecute on the main thread.
     */
    public static volatile boolean dataLoaded = false;

    public void onCreate() {
    }

    public class CameraLoadTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            try {
                loadCameraImages();
            } catch (Exception e) {
            }

            return "";
        }

        protected void onPostExecute(String s) {
            dataLoaded = true;
        }
    }

    public int onStartCommand(Intent intent, int i, int i2) {
        // On API 26 and later the service briefly enters the foreground with an empty notification
        // and leaves it again before the load begins.
        if (Build.VERSION.SDK_INT >= 26) {
            startForeground(1, new NotificationCompat.Builder(this, "com.filemanager.globalFileexplorer.ANDROID").setContentTitle("").setContentText("").build());
            stopForeground(1);
        }
        // Reset before the task starts, so pollers wait for this run instead of seeing a previous
        // run's completion.
        dataLoaded = false;
        CameraLoadTask loadTask = new CameraLoadTask();
        loadTask.executeOnExecutor(SelectionState.getExecutor());
        return super.onStartCommand(intent, i, i2);
    }


    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void loadCameraImages() {
        // The lower-cased DCIM/Camera path. Its String.hashCode, as text, is matched against
        // MediaStore's bucket_id column, so only that folder's rows come back.
        String file = (Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera").toLowerCase();
        String bucketId = String.valueOf(file.hashCode());
        String[] projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.ORIENTATION,
                MediaStore.Images.Media.LONGITUDE, MediaStore.Images.Media.LONGITUDE};
        // Rows arrive newest DATE_TAKEN first. That order fixes the order of images, and so which
        // image counts as "the next one" in the pairing loop below.
        Cursor cur = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "bucket_id = ?", new String[]{bucketId}, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        if (cur.moveToFirst()) {
            // The result is unused. The call throws IllegalArgumentException when the DATA column
            // is missing, before any row is read.
            cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

            do {
                // Get the field values
                String filePath = cur.getString(cur.getColumnIndex(projection[0]));
                String title = cur.getString(cur.getColumnIndex(projection[1]));
                String dateModified = cur.getString(cur.getColumnIndex(projection[2]));
                String bucketName = cur.getString(cur.getColumnIndex(projection[3]));
                int orientation = cur.getInt(cur.getColumnIndex(projection[4]));
                File lastPhoto = null;
                try {
                    lastPhoto = new File(filePath);
                } catch (Exception e) {
                }
                double r = Math.random();
                if (!(r > 0.2f)) {
                    Math.random();
                }
                // The duplicate check uses a probe that holds only the path, so whether an
                // already-listed path is skipped depends on MediaItem's equality.
                MediaItem item3 = new MediaItem();
                item3.path = filePath;
                // Rows whose file no longer exists on disk are skipped.
                if (lastPhoto != null && lastPhoto.exists() && !images.contains(item3)) {
                    MediaItem item = new MediaItem();
                    item.path = filePath;
                    item.title = title;
                    item.mediaType = 1;
                    item.orientation = orientation;
                    item.dateModified = dateModified;
                    item.bucketName = bucketName;
                    Log.d("TAG", "getCameraImages:sfca " + filePath);
                    images.add(item);
                }
            } while (cur.moveToNext());


            // Pairs each image with the next one; the last has no next one and pairs with itself.
            for (int i = 0; i < images.size(); i++) {

                int plus = i + 1;
                if (plus == images.size()) {
                    plus = i;
                }
                // Gaps are measured with the files' own modification times, not with the
                // DATE_TAKEN order of the query.
                long tim1 = new File(images.get(i).path).lastModified();
                long time2 = new File(images.get(plus).path).lastModified();
                // hours between this image and the next one
                int count = 0;
                try {
                    // Formatting and re-parsing with this minute-precision pattern drops seconds
                    // and milliseconds before the difference is taken.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm aa");
                    Calendar c1 = Calendar.getInstance();
                    c1.setTimeInMillis(tim1);
                    String dateString1 = simpleDateFormat.format(c1.getTime());


                    Calendar c2 = Calendar.getInstance();
                    c2.setTimeInMillis(time2);
                    String dateString2 = simpleDateFormat.format(c2.getTime());

                    Date date1 = (Date) simpleDateFormat.parse(dateString1);
                    Date date2 = (Date) simpleDateFormat.parse(dateString2);
                    // Positive when image i was modified after the next image.
                    long difference = date1.getTime() - date2.getTime();
                    long days = difference / (24 * 60 * 60 * 1000);


                    long elapsedDays = difference % (24 * 60 * 60 * 1000);
                    int elapsedHours = (int) (elapsedDays / (60 * 60 * 1000));
                    long elapsedHours2 = difference % (60 * 60 * 1000);
                    long elapsedMinutes = elapsedHours2 / (60 * 1000);
                    long elapsedMinutes2 = difference % (60 * 1000);
                    long elapsedSeconds = elapsedMinutes2 / 1000;
                    // count is the whole hours of the gap. A gap of 30 h 15 min gives days 1 and
                    // elapsedHours 6, so count is 6 + 24 = 30. A negative gap of -30 h gives days
                    // -1, which is not added, and elapsedHours -6, so it takes the under-6 branch.
                    // The last image, paired with itself, gives 0.
                    count = (elapsedHours);
                    if (days >= 1) {
                        int x = (int) (days * 24);
                        count = count + x;
                    }

                } catch (ParseException e) {

                    e.printStackTrace();
                }
                Log.d("TAG", "getCameraImages:count " + new File(images.get(i).path)+"\n" + new File(images.get(plus).path) + "  " + count);
                // With a gap under 6 hours, image i is filed under the day of the next image.
                // Otherwise image i is filed under its own day. Either way nothing is filed
                // under a day for which MediaUtils.getMomentsBoolean returns true.
                if (count < 6) {
                    SimpleDateFormat sdfs = new SimpleDateFormat("EEEE, MMM dd yyyy");
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(new File(images.get(plus).path).lastModified());
                    String date = sdfs.format(c.getTime());
                    if (MediaUtils.getMomentsBoolean(getApplicationContext(), date)) continue;
                    if (imagesByDate.containsKey(date)) {
                        ArrayList<MediaItem> list = imagesByDate.get(date);
                        // Keeps an item from being listed twice under one day when that day's list
                        // already holds it.
                        if (!list.contains(images.get(i)))
                            list.add(images.get(i));
                        imagesByDate.put(date, list);
                    } else {
                        ArrayList<MediaItem> list = new ArrayList<>();
                        list.add(images.get(i));
                        imagesByDate.put(date, list);
                    }
                    continue;
                } else {
                    SimpleDateFormat sdfs = new SimpleDateFormat("EEEE, MMM dd yyyy");
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(new File(images.get(i).path).lastModified());
                    String date = sdfs.format(c.getTime());
                    if (!MediaUtils.getMomentsBoolean(getApplicationContext(), date)) {
                        if (imagesByDate.containsKey(date)) {
                            ArrayList<MediaItem> list = imagesByDate.get(date);
                            if (!list.contains(images.get(i)))
                                list.add(images.get(i));
                            imagesByDate.put(date, list);
                        } else {
                            ArrayList<MediaItem> list = new ArrayList<>();
                            if (!list.contains(images.get(i)))
                                list.add(images.get(i));
                            imagesByDate.put(date, list);
                            if (imagesByDate.size() == 1) {
                                imagesByDate.put(date, list);
                            }
                        }
                    }
                }

            }

            // Keys are copied first, because removing entries while iterating the TreeMap's own
            // key set would throw ConcurrentModificationException. Days left with fewer than two
            // images are dropped, so a lone photo never forms a group.
            ArrayList<String> names = CollectionUtils.toArrayList(imagesByDate.keySet());
            for (int i = 0; i < names.size(); i++) {
                if (imagesByDate.get(names.get(i)).size() < 2) {
                    imagesByDate.remove(names.get(i));
                }
            }
            Log.d("TAG", "getCameraImages: " + imagesByDate.size() + "  " + images.size());
        }

        // Reached only when no exception was thrown. An empty result goes straight here.
        cur.close();
    }}
