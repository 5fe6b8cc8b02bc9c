package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivetec.pics.editor.photo.gallery.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Preference stores and small media helpers shared by the screens.
 * "gallery_settings": sort, filter, grid size, label choices and favourites (key = path).
 * "momentsgallery": PIN, security question and answer, the hidden-path map, the security-lock and
 * rate flags and dismissed collage days (key = day).
 * "ConnectPreferences": moment title/location. The default preferences hold the moment lists.
 */
public final class MediaUtils {
    public static final String SETTINGS = "gallery_settings";
    public static final String MOMENTS = "momentsgallery";
    public static final String CONNECT = "ConnectPreferences";

    public static InterstitialAd interstitialAd;
    public static Exception lastException;

    private MediaUtils() {
    }

    private static SharedPreferences settings(Context context) {
        return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
    }

    private static SharedPreferences moments(Context context) {
        return context.getSharedPreferences(MOMENTS, Context.MODE_PRIVATE);
    }

    // Album sort: "Name", "Size" or "Last Modified"; order "Ascending" or "Descending".
    public static String getSortType(Context context) {
        return settings(context).getString("sort_type", context.getString(R.string.title_last_modified));
    }

    public static void setSortType(Context context, String value) {
        settings(context).edit().putString("sort_type", value).apply();
    }

    public static String getSortAscDesc(Context context) {
        return settings(context).getString("sort_asc_desc", context.getString(R.string.title_descending));
    }

    public static void setSortAscDesc(Context context, String value) {
        settings(context).edit().putString("sort_asc_desc", value).apply();
    }

    // Photo sort: "Name", "Size" or "Date".
    public static String getPhotoSortType(Context context) {
        return settings(context).getString("photo_sort_type", context.getString(R.string.title_date));
    }

    public static void setPhotoSortType(Context context, String value) {
        settings(context).edit().putString("photo_sort_type", value).apply();
    }

    public static String getPhotoSortAscDesc(Context context) {
        return settings(context).getString("photo_sort_asc_desc", context.getString(R.string.title_descending));
    }

    public static void setPhotoSortAscDesc(Context context, String value) {
        settings(context).edit().putString("photo_sort_asc_desc", value).apply();
    }

    // "All", "Photos" or "Video".
    public static String getFilterBy(Context context) {
        return settings(context).getString("filter_by", context.getString(R.string.title_all));
    }

    public static void setFilterBy(Context context, String value) {
        settings(context).edit().putString("filter_by", value).apply();
    }

    // Columns of the photo grid, 1 to 4.
    public static int getGridSize(Context context) {
        return settings(context).getInt("grid_size", 3);
    }

    public static void setGridSize(Context context, int value) {
        settings(context).edit().putInt("grid_size", value).apply();
    }

    // Columns of the album grid, 1 to 4.
    public static int getGridSize1(Context context) {
        return settings(context).getInt("grid_size_album", 2);
    }

    public static void setGridSize1(Context context, int value) {
        settings(context).edit().putInt("grid_size_album", value).apply();
    }

    // Photos grouped under date labels.
    public static boolean isShowLabel(Context context) {
        return settings(context).getBoolean("show_label", true);
    }

    public static void setShowLabel(Context context, boolean value) {
        settings(context).edit().putBoolean("show_label", value).apply();
    }

    public static String getMomentsString(Context context, String key) {
        return moments(context).getString(key, null);
    }

    public static void putMomentsString(Context context, String key, String value) {
        moments(context).edit().putString(key, value).apply();
    }

    // Where a viewer's shown item stands in its list after a copy or move: the item itself, or
    // the first of its file name (a move gives it a new path); -1 when it is gone.
    public static int indexOfShown(List<MediaItem> list, MediaItem shown) {
        int index = list.indexOf(shown);
        for (int i = 0; index < 0 && shown != null && i < list.size(); i++) {
            if (new File(list.get(i).path).getName().equals(new File(shown.path).getName())) index = i;
        }
        return index;
    }

    // The saved hidden-path map (hidden file name -> original path), which each hide adds to.
    public static HashMap<String, String> getActualPhotoPaths(Context context) {
        HashMap<String, String> map = new Gson().fromJson(getMomentsString(context, "actualphotopathist"), new TypeToken<HashMap<String, String>>() {
        }.getType());
        return map == null ? new HashMap<String, String>() : map;
    }

    public static boolean getMomentsBoolean(Context context, String key) {
        return moments(context).getBoolean(key, false);
    }

    public static void putMomentsBoolean(Context context, String key, boolean value) {
        moments(context).edit().putBoolean(key, value).apply();
    }

    // Favourites are keyed by path in the settings store: "momentsgallery" keeps place names
    // (strings) under the same paths.
    public static boolean isFavorite(Context context, String path) {
        return settings(context).getBoolean(path, false);
    }

    public static void setFavorite(Context context, String path, boolean value) {
        settings(context).edit().putBoolean(path, value).apply();
    }

    public static String getConnectPreference(Context context, String key) {
        return context.getSharedPreferences(CONNECT, Context.MODE_PRIVATE).getString(key, "");
    }

    public static String getDefaultPreference(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    /** Starts loading a new interstitial into interstitialAd; callers show it once isLoaded(). */
    public static void loadInterstitialAd(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("1234");
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** File path behind a file:, media content: or media document uri; null when none. */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String selection = null;
        String[] args = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if (split.length < 2) {
                return null;
            }
            if ("video".equals(split[0])) {
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else {
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }
            selection = "_id=?";
            args = new String[]{split[1]};
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, args, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Applies an EXIF orientation (1 to 8) to the bitmap; other values return it unchanged. */
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case 2:
                matrix.setScale(-1, 1);
                break;
            case 3:
                matrix.setRotate(180);
                break;
            case 4:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case 5:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case 6:
                matrix.setRotate(90);
                break;
            case 7:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case 8:
                matrix.setRotate(-90);
                break;
            default:
                return bitmap;
        }
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /** The blurred, tinted copy of a bitmap for the given blur settings (Blurry's Blur.of). */
    public static Bitmap createFilteredThumbnail(Context context, Bitmap source, BlurParams params) {
        return BlurHelper.blur(context, source, params);
    }
}
