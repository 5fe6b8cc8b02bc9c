/*
 * Scans the device camera folder through the media store on a background task and files each photo
 * that has a place name into static collections shared with other classes. onStartCommand clears
 * isLoaded and queues LoadCameraImagesTask, whose loadCameraImages walks the cursor rows. It reads
 * EXIF GPS tags through parseGpsCoordinate, turns the coordinates into a name with reverseGeocode,
 * and caches that name per path in the momentsgallery preferences. The first photo of each new
 * place also triggers a message to LocationFragment's handler. isLoaded turns true only when the
 * task ends, so until then the collections may be incomplete.
 */
package com.mivetec.pics.editor.photo.gallery.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import unnamed.LocationFragment;
import unnamed.CollectionUtils;
import unnamed.MediaItem;
import unnamed.SelectionState;

public class LocationCameraDataService extends Service {
    /**
     * Set false when a load is queued and true in onPostExecute, after loadCameraImages has
     * returned or thrown.
     */
    public static volatile boolean isLoaded = false;
    /**
     * Only photos that got a place name are added here, in query order. The list is static and
     * never cleared in this class, so each run adds to it, apart from items the contains check
     * rejects.
     */
    public static ArrayList<MediaItem> images = new ArrayList<>();
    public static HashMap<String, ArrayList<MediaItem>> imagesByGroup = new LinkedHashMap<>();
    /**
     * A LinkedHashMap keeps place names in the order they were first met, which follows the
     * newest-first order of the query.
     */
    public static HashMap<String, ArrayList<MediaItem>> imagesByLocation = new LinkedHashMap<>();
    // Keys are formatted dates; newest date first
    public static Map<String, ArrayList<MediaItem>> imagesByDate = new TreeMap<>(new Comparator<String>() {
        // Both keys must parse with the EEEE, MMM dd yyyy pattern in the default locale. The
        // second date is compared to the first, so a later day sorts before an earlier one.
        @Override // java.util.Comparator
        public int compare(String first, String second) {
            Date date;
            Date date2 = null;
            try {
                date = new SimpleDateFormat("EEEE, MMM dd yyyy").parse(first);
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
            try {
                date2 = new SimpleDateFormat("EEEE, MMM dd yyyy").parse(second);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date2.compareTo(date);
        }
    });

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
        // On API 26 and up the service enters the foreground with a blank notification and leaves
        // it at once. Flag 1 to stopForeground is STOP_FOREGROUND_REMOVE, so the notification is
        // removed as well.
        if (Build.VERSION.SDK_INT >= 26) {
            startForeground(1, new NotificationCompat.Builder(this, "com.filemanager.globalFileexplorer.ANDROID").setContentTitle("").setContentText("").build());
            stopForeground(1);
        }


        // Cleared before the task is queued, so a finished flag from an earlier run does not stay
        // visible while this run fills the shared collections.
        isLoaded = false;
        new LoadCameraImagesTask().executeOnExecutor(SelectionState.getExecutor(), new String[0]);
        return super.onStartCommand(intent, flags, startId);
    }


    public class LoadCameraImagesTask extends AsyncTask<String, String, String> {
        public LoadCameraImagesTask() {
        }

        @Override // android.os.AsyncTask
        public String doInBackground(String[] params) {
            // Any exception from the scan is printed and swallowed, so onPostExecute still runs
            // and sets isLoaded with whatever was collected.
            try {
                loadCameraImages();
                return "";
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override // android.os.AsyncTask
        public void onPostExecute(String result) {
            isLoaded = true;
        }
    }

    public void loadCameraImages() {
        File file;
        String cameraDir = Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera";
        String[] projection = {"_data", "title", "date_modified", "bucket_display_name", "orientation", "longitude", "longitude"};
        // Rows are selected whose bucket_id equals the hashCode of the lower-cased camera folder
        // path, and they come newest first by datetaken.
        Cursor query = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "bucket_id = ?", new String[]{String.valueOf(cameraDir.toLowerCase().hashCode())}, "datetaken DESC");
        // With no rows the loop and the date filter are skipped, and only the cursor is closed.
        if (query.moveToFirst()) {
            query.getColumnIndexOrThrow("_data");
            do {
                String path = query.getString(query.getColumnIndex(projection[0]));
                String title = query.getString(query.getColumnIndex(projection[1]));
                String dateModified = query.getString(query.getColumnIndex(projection[2]));
                String bucketName = query.getString(query.getColumnIndex(projection[3]));
                int orientation = query.getInt(query.getColumnIndex(projection[4]));
                try {
                    file = new File(path);
                } catch (Exception e) {
                    e.printStackTrace();
                    file = null;
                }
                double random = Math.random();
                if (!(random > ((double) 0.2f))) {
                    Math.random();
                }
                // This probe carries only the path. Whether a photo is treated as already listed
                // therefore depends on how MediaItem defines equality.
                MediaItem mediaItem = new MediaItem();
                mediaItem.path = path;
                if (file != null && file.exists() && !images.contains(mediaItem)) {
                    MediaItem cameraItem = new MediaItem();
                    cameraItem.path = path;
                    cameraItem.title = title;
                    cameraItem.mediaType = 1;
                    cameraItem.orientation = orientation;
                    cameraItem.dateModified = dateModified;
                    cameraItem.bucketName = bucketName;


                    // The place name is cached per image path
                    String location;
                    // The default for an unknown path is an empty string, so a missing entry and a
                    // stored empty one both mean no cached name. In that case the EXIF and
                    // geocoder lookup runs; otherwise the cached name is reused without opening
                    // the file.
                    if (getApplicationContext().getSharedPreferences("momentsgallery", 0).getString(path, "").equalsIgnoreCase("")) {
                        location = null;
                        try {
                            ExifInterface exifInterface = new ExifInterface(path);
                            String latitudeValue = exifInterface.getAttribute("GPSLatitude");
                            String latitudeRef = exifInterface.getAttribute("GPSLatitudeRef");
                            String longitudeValue = exifInterface.getAttribute("GPSLongitude");
                            String longitudeRef = exifInterface.getAttribute("GPSLongitudeRef");
                            Float latitude;
                            Float longitude;
                            // If any of the four tags is absent, both coordinates stay null and
                            // the floatValue call below throws. The catch then leaves location
                            // null.
                            if (latitudeValue == null || latitudeRef == null || longitudeValue == null || longitudeRef == null) {
                                longitude = null;
                                latitude = null;
                            } else {
                                // Any reference other than N or E is read as south or west and
                                // negates the value; for example, 40.45 with ref S becomes -40.45.
                                latitude = latitudeRef.equals("N") ? parseGpsCoordinate(latitudeValue) : Float.valueOf(0.0f - parseGpsCoordinate(latitudeValue).floatValue());
                                longitude = longitudeRef.equals("E") ? parseGpsCoordinate(longitudeValue) : Float.valueOf(0.0f - parseGpsCoordinate(longitudeValue).floatValue());
                            }

                            location = reverseGeocode(latitude.floatValue(), longitude.floatValue());
                        } catch (Exception e) {
                            // No usable GPS tags or no address: the location stays unset
                        }


                        // Writing null through putString removes the key, so a photo without a
                        // name is looked up again on the next run. commit blocks until the write
                        // finishes, here on the background thread.
                        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("momentsgallery", 0).edit();
                        editor.putString(path, location);
                        editor.commit();
                    } else {
                        location = getApplicationContext().getSharedPreferences("momentsgallery", 0).getString(path, "");
                    }
                    Log.d("TAG", "getCameraImages:location " + location);
                    // Photos without a place name go into neither imagesByLocation nor images.
                    if (location != null) {
                        if (imagesByLocation.containsKey(location)) {
                            ArrayList<MediaItem> arrayList = imagesByLocation.get(location);
                            arrayList.add(cameraItem);
                            imagesByLocation.put(location, arrayList);
                        } else {
                            // Message what 100, carrying the name, is sent only for the first
                            // photo of a new place. It is dropped when no handler is registered.
                            ArrayList<MediaItem> arrayList2 = new ArrayList<>();
                            arrayList2.add(cameraItem);
                            imagesByLocation.put(location, arrayList2);
                            Message message = new Message();
                            message.what = 100;
                            message.obj = location;
                            Handler handler = LocationFragment.uiHandler;
                            if (handler != null) {
                                handler.sendMessage(message);
                            }
                        }
                        images.add(cameraItem);
                    }
                }
            } while (query.moveToNext());
            // The keys are copied first so that entries can be removed without iterating the live
            // key set.
            ArrayList dateKeys = CollectionUtils.toArrayList(imagesByDate.keySet());

            for (int i = 0; i < dateKeys.size(); i++) {
                // Only day groups of two to six photos survive. A day holding 1 or 7 photos is
                // removed.
                if (imagesByDate.get(dateKeys.get(i)).size() < 2 || imagesByDate.get(dateKeys.get(i)).size() > 6) {
                    imagesByDate.remove(dateKeys.get(i));
                }
            }
            Log.d("TAG", "getCameraImages: " + imagesByDate.size() + "  " + images.size());
        }
        query.close();
    }

    /**
     * Asks the platform Geocoder for at most one address. The name returned is the sub-locality,
     * else the locality, else the admin area, else the country name; with no sub-locality but a
     * locality, the locality is returned. An empty result makes get(0) throw, and that or any
     * geocoder failure returns null, which the caller treats as no location.
     */
    public String reverseGeocode(double latitude, double longitude) {
        try {
            List<Address> fromLocation = new Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            String addressLine = fromLocation.get(0).getAddressLine(0);
            String locality = fromLocation.get(0).getLocality();
            String adminArea = fromLocation.get(0).getAdminArea();
            String countryName = fromLocation.get(0).getCountryName();
            // This is reached only after get(0) above has succeeded, so the sub-locality always
            // replaces the full address line.
            if (fromLocation.size() > 0) {
                addressLine = fromLocation.get(0).getSubLocality();
            }
            if (addressLine == null) {
                if (locality == null) {
                    if (adminArea == null) {
                        addressLine = countryName;
                    } else {
                        addressLine = adminArea;
                    }
                } else {
                    addressLine = locality;
                }
            }
            Log.d("TAG", "getAddress: " + addressLine + " ++ " + locality + " ++  " + adminArea + " ++  " + countryName);
            return addressLine;
        } catch (Exception unused) {
            return null;
        }
    }

    // Converts an EXIF "deg/1,min/1,sec/100" rational triple to decimal degrees
    public static Float parseGpsCoordinate(String value) {
        // Splits on commas into three rationals and divides each one, then adds minutes over 60
        // and seconds over 3600. For example, "40/1,26/1,4614/100" gives 40 + 26/60 + 46.14/3600 ≈
        // 40.44615. Fewer than three parts, a missing slash or a non-numeric part throws, which
        // loadCameraImages catches. A zero denominator yields infinity or NaN instead of an
        // exception.
        String[] parts = value.split(",", 3);
        String[] degrees = parts[0].split("/", 2);
        Double degreeValue = Double.valueOf(new Double(degrees[0]).doubleValue() / new Double(degrees[1]).doubleValue());
        String[] minutes = parts[1].split("/", 2);
        Double withMinutes = Double.valueOf(degreeValue.doubleValue() + (new Double(minutes[0]).doubleValue() / new Double(minutes[1]).doubleValue() / 60.0d));
        String[] seconds = parts[2].split("/", 2);
        return new Float(withMinutes.doubleValue() + ((new Double(seconds[0]).doubleValue() / new Double(seconds[1]).doubleValue()) / 3600.0d));
    }

}
