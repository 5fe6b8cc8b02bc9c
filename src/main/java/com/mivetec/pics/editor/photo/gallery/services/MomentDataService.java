/*
 * Regroups the folder-to-photos map held by LoadDataService into per-folder, per-day moments on a
 * background task. The result is published back into LoadDataService.sortedDateImages and
 * countsByDate. LoadMomentsTask groups photos with hoursBetween against an anchor photo and sorts
 * the day keys. It swaps in any lists saved as JSON in default preferences, keeps days with at
 * least six camera photos and, with a network, inserts empty placeholder entries. isMomentsReady
 * is cleared in onPreExecute and set in onPostExecute; in between, the static maps are replaced
 * step by step.
 */
package com.mivetec.pics.editor.photo.gallery.services;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.mivetec.pics.editor.photo.gallery.activity.MomentDataActivity;

import java.io.File;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import unnamed.MediaItem;
import com.google.gson.reflect.TypeToken;
import unnamed.SelectionState;
import com.google.gson.Gson;
import unnamed.MediaUtils;
import unnamed.DateNameComparator;
import unnamed.MediaItemComparator;

public class MomentDataService extends Service {
    /**
     * Read as the signal that LoadDataService.sortedDateImages holds the finished moment map.
     */
    public static volatile boolean isMomentsReady;
    public Map<String, ArrayList<MediaItem>> momentsByDate = new TreeMap();
    public ParseException parseError;
    public Gson jsonParser = new Gson();
    /**
     * A Gson type token is needed because the ArrayList element type is erased at runtime. It is
     * used to read MediaItem lists stored as JSON in preferences.
     */
    public Type mediaListType = new TypeToken<ArrayList<MediaItem>>() {
    }.getType();


    public class LoadMomentsTask extends AsyncTask<String, String, String> {
        // Each run, even one overlapping another, groups into its own map.
        public Map<String, ArrayList<MediaItem>> momentsByDate = new TreeMap();

        public LoadMomentsTask() {
        }

        /**
         * doInBackground swallows its exceptions, so the flag is set true even after a failed run.
         */
        @Override
        public void onPostExecute(String result) {
            Log.d("moment data ----->", " end");
            MomentDataService.isMomentsReady = true;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Cleared on the main thread before the background work starts, so the flag reads
            // false while this run rebuilds the maps.
            MomentDataService.isMomentsReady = false;
        }

        @Override
        public String doInBackground(String... params) {
            Log.d("moment data ----->", " start");
            // countsByDate is replaced up front so that counts from an earlier run do not mix with
            // this one. sortedDateImages first refers to the same map object as folderImages and
            // is only read until the grouped map replaces it.
            LoadDataService.countsByDate = new LinkedHashMap();
            LoadDataService.sortedDateImages = LoadDataService.folderImages;
            Set<String> keys;
            try {
                keys = LoadDataService.sortedDateImages.keySet();
                ArrayList<String> keyList = new ArrayList<>();
                keyList.addAll(keys);
                for (int i = 0; i < keyList.size(); i++) {
                    ArrayList<MediaItem> mediaItems = LoadDataService.sortedDateImages.get(keyList.get(i));
                    // Folders whose key contains this name are left out of moments entirely.
                    if (!keyList.get(i).contains("WhatsApp Images")) {
                        int time = 0;

                        Calendar calendar;
                        SimpleDateFormat simpleDateFormat;
                        String key;

                        // Photos within an hour of the current anchor photo form one moment
                        for (int j = 0; j < mediaItems.size(); j++) {
                            // time is the index of the anchor photo. hoursBetween returns anchor
                            // minus photo in whole hours, so a photo modified less than an hour
                            // before the anchor, or at any time after it, is filed under the
                            // anchor's day. Otherwise that photo becomes the new anchor and is
                            // filed under its own day. For example, a photo 40 minutes before an
                            // anchor taken just after midnight lands under the anchor's day. Keys
                            // hold only folder and day, so several anchors on one day share one
                            // list.
                            if (((double) hoursBetween(new File(mediaItems.get(time).path).lastModified(), new File(mediaItems.get(j).path).lastModified()))
                                    < 1.0d) {
                                simpleDateFormat = new SimpleDateFormat("EEEE, MMM dd yyyy");
                                calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(new File(mediaItems.get(time).path).lastModified());
                                // The key is the folder key, a slash, and then the anchor's day in
                                // the EEEE, MMM dd yyyy pattern.
                                key = keyList.get(i) + "/" + simpleDateFormat.format(calendar.getTime());
                                if (momentsByDate.containsKey(key)) {
                                    momentsByDate.get(key).add(mediaItems.get(j));
                                } else {
                                    ArrayList<MediaItem> arrayList = new ArrayList<>();
                                    arrayList.add(mediaItems.get(j));
                                    momentsByDate.put(key, arrayList);
                                }

                            } else {
                                time = j;
                                simpleDateFormat = new SimpleDateFormat("EEEE, MMM dd yyyy");
                                calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(new File(mediaItems.get(time).path).lastModified());
                                key = keyList.get(i) + "/" + simpleDateFormat.format(calendar.getTime());


                                if (momentsByDate.containsKey(key)) {
                                    momentsByDate.get(key).add(mediaItems.get(time));
                                } else {
                                    ArrayList<MediaItem> arrayList3 = new ArrayList<>();
                                    arrayList3.add(mediaItems.get(time));
                                    momentsByDate.put(key, arrayList3);
                                }

                            }
                        }

                    }
                }


                // The grouped map is published unsorted at first. The rebuild below replaces it
                // with a LinkedHashMap whose insertion order is the DateNameComparator order of
                // the keys.
                LoadDataService.sortedDateImages = momentsByDate;
                Set<String> keys2 = LoadDataService.sortedDateImages.keySet();
                ArrayList<String> keyList2 = new ArrayList<>();
                keyList2.addAll(keys2);
                SimpleDateFormat df = new SimpleDateFormat("EEEE, MMM dd yyyy");
                Collections.sort(keyList2, new DateNameComparator(this, df));
                LoadDataService.sortedDateImages = new LinkedHashMap<>();
                for (int jj = 0; jj < keyList2.size(); jj++) {
                    LoadDataService.sortedDateImages.put(keyList2.get(jj), momentsByDate.get(keyList2.get(jj)));
                }

                for (int k = 0; k < keyList2.size(); k++) {
                    ArrayList<MediaItem> m = new ArrayList<>();
                    // A non-empty JSON string saved in default preferences under the same key
                    // replaces the grouped list for that day.
                    if (!MediaUtils.getDefaultPreference(getApplicationContext(), keyList2.get(k)).equals("")) {
                        m = (ArrayList<MediaItem>) MomentDataService.this.jsonParser.fromJson(MediaUtils.getDefaultPreference(getApplicationContext(), keyList2.get(k)), MomentDataService.this.mediaListType);
                        LoadDataService.sortedDateImages.put(keyList2.get(k), m);
                    } else {
                        m = LoadDataService.sortedDateImages.get(keyList2.get(k));
                    }
                    Collections.sort(m, new MediaItemComparator(this));
                    int camCount = 0;
                    int notCamCount = 0;
                    for (int n = 0; n < m.size(); n++) {
                        if (m.get(n).mediaType == 1) {
                            camCount++;
                        } else {
                            notCamCount++;
                        }
                    }
                    // Only mediaType 1 counts as camera, and a day needs at least six such photos.
                    // A kept day records "camera,other"; for example, 7 camera and 3 other photos
                    // give "7,3". Removing from the LinkedHashMap keeps the order of the remaining
                    // days.
                    if (camCount < 6) {
                        LoadDataService.sortedDateImages.remove(keyList2.get(k));
                    } else {
                        LoadDataService.countsByDate.put(keyList2.get(k), String.valueOf(camCount) + "," + String.valueOf(notCamCount));
                    }
                }
                // Placeholders are inserted only with a network connection; offline, the sorted
                // and filtered map is left as it is.
                if (MomentDataActivity.isNetworkConnected(MomentDataService.this)) {
                    if (LoadDataService.sortedDateImages.size() != 0) {
                        Set<String> keys3 = LoadDataService.sortedDateImages.keySet();
                        ArrayList<String> keyList3 = new ArrayList<>();
                        keyList3.addAll(keys3);
                        LinkedHashMap<String, ArrayList<MediaItem>> data = new LinkedHashMap<>();
                        int page = 1;
                        // An empty placeholder entry goes before the first key and after every 8 keys
                        for (int index = 0; index < keyList3.size(); index++) {
                            // total is the index before which the next placeholder goes: 8 on the
                            // first page, then page*8+1. Placeholders "abc"+index therefore
                            // precede key indices 0, 8, 17, 25, 33 and onward, which gives eight
                            // keys, then nine, then eight per group. Each placeholder key includes
                            // its index, so the keys stay distinct.
                            int total = 0;
                            if (page == 1) {
                                total = page * 8;
                            } else {
                                total = (page * 8) + 1;
                            }
                            if (index == 0) {
                                data.put("abc" + index, new ArrayList<>());
                                data.put(keyList3.get(index), LoadDataService.sortedDateImages.get(keyList3.get(index)));
                            } else if (index == total) {
                                page++;
                                data.put("abc" + index, new ArrayList<>());
                                data.put(keyList3.get(index), LoadDataService.sortedDateImages.get(keyList3.get(index)));
                            } else {
                                data.put(keyList3.get(index), LoadDataService.sortedDateImages.get(keyList3.get(index)));
                            }
                        }
                        ArrayList<String> keyList4 = new ArrayList<>(data.keySet());
                        if (data.size() != 0) {
                            // Drop duplicate items from every list
                            for (int n = 0; n < data.size(); n++) {
                                LinkedHashSet tempSet = new LinkedHashSet(data.get(keyList4.get(n)));
                                data.get(keyList4.get(n)).clear();
                                data.get(keyList4.get(n)).addAll(tempSet);
                            }
                        }
                        LoadDataService.sortedDateImages = data;
                    }
                }
            } catch (Exception e) {
                // Keep whatever has been built so far
            }
            return null;

        }
    }


    /**
     * Formats both instants with a pattern that has no seconds and parses them back, so seconds
     * and milliseconds are dropped. The difference first minus second is then split into whole
     * days and remaining hours; a difference of 26 h 30 min gives 1 day and 2 hours, returned as
     * 26. A negative difference gives a result of zero or less. On a parse failure it records the
     * error and returns 0, which the grouping treats as within the hour.
     */
    public int hoursBetween(long first, long second) {
        int hours;
        int dayHours;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm aa");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(first);
            String format = simpleDateFormat.format(calendar.getTime());
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(second);
            String format2 = simpleDateFormat.format(calendar2.getTime());
            long time = simpleDateFormat.parse(format).getTime() - simpleDateFormat.parse(format2).getTime();
            long days = time / 86400000L;
            time %= 86400000L;
            hours = (int) (time / 3600000L);
            time %= 3600000L;
            long minutes = time / 60000L;
            long seconds = (time % 60000L) / 1000L;
            dayHours = days >= 1L ? (int) (days * 24L) : 0;
        } catch (ParseException e) {
            this.parseError = e;
            e.printStackTrace();
            return 0;
        }

        return dayHours + hours;
    }

    @Nullable
    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
    }


    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // On API 26 and up the service enters the foreground with a blank notification and
            // leaves it at once, removing it with flag 1. Any exception is ignored, so the task is
            // still queued.
            if (Build.VERSION.SDK_INT >= 26) {
                startForeground(1, new NotificationCompat.Builder(this, "com.filemanager.globalFileexplorer.ANDROID").setContentTitle("").setContentText("").build());
                stopForeground(1);
            }
        } catch (Exception e) {
        }
        new LoadMomentsTask().executeOnExecutor(SelectionState.getExecutor(), new String[0]);

        return super.onStartCommand(intent, flags, startId);
    }
}
