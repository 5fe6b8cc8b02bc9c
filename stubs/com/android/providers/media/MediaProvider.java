/*
 * Stand-in for the device's media provider (authority "media"), a host part: it keeps the
 * MediaStore rows of images and videos in SQLite and answers query, insert, update and delete,
 * filling the columns the platform derives from a file's path, and scans the files named by
 * ACTION_MEDIA_SCANNER_SCAN_FILE broadcasts as the device's scanner does. The start and the tests
 * register it through Robolectric; the manifest does not name it.
 */
package com.android.providers.media;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.Locale;

/**
 * Rows live in one in-memory SQLite table, so they last only as long as the provider. Unlike the
 * platform provider, getType gives null for every uri and no media metadata is read, so width,
 * height, duration, orientation and location stay empty unless a caller puts them.
 */
public class MediaProvider extends ContentProvider {
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 3;

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " title TEXT, mime_type TEXT, _size INTEGER, date_added INTEGER, date_modified INTEGER,"
                + " datetaken INTEGER, bucket_id INTEGER, bucket_display_name TEXT, orientation INTEGER DEFAULT 0,"
                + " latitude REAL, longitude REAL, duration INTEGER, width INTEGER, height INTEGER, media_type INTEGER)");
        IntentFilter scans = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scans.addDataScheme("file");
        getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                scan(new File(intent.getData().getPath()));
            }
        }, scans, Context.RECEIVER_EXPORTED);
        return true;
    }

    /** A file that exists gets its row if it has none; a file that is gone loses its rows. */
    void scan(File file) {
        if (file.isDirectory()) return;
        String[] path = {file.getPath()};
        if (!file.exists()) {
            db.delete("files", "_data = ?", path);
            return;
        }
        try (Cursor rows = db.query("files", new String[]{"_id"}, "_data = ?", path, null, null, null)) {
            if (rows.getCount() > 0) return;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        // The platform scanner picks the table from a file's MIME type and skips files that are
        // not media; here these four extensions mean video, and any other file becomes an image
        // row.
        boolean video = name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mkv") || name.endsWith(".webm");
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** The media type the uri's path names (images or video), or 0 for every file. */
    private static int mediaType(Uri uri) {
        String path = uri.getPath();
        if (path.contains("/images/")) return MEDIA_TYPE_IMAGE;
        if (path.contains("/video/")) return MEDIA_TYPE_VIDEO;
        return 0;
    }

    /** Restricts a selection to the uri's media type and, for an item uri, to its row. */
    private static String where(Uri uri, String selection) {
        StringBuilder where = new StringBuilder("1");
        int type = mediaType(uri);
        if (type != 0) where.append(" AND media_type = ").append(type);
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) where.append(" AND _id = ").append(Long.parseLong(last));
        if (selection != null && !selection.isEmpty()) where.append(" AND (").append(selection).append(")");
        return where.toString();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String data = row.getAsString("_data");
        int type = mediaType(uri);
        if (type != 0) row.put("media_type", type);
        if (data != null) {
            File file = new File(data);
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            File parent = file.getParentFile();
            putIfAbsent(row, "_display_name", name);
            putIfAbsent(row, "title", dot > 0 ? name.substring(0, dot) : name);
            putIfAbsent(row, "_size", file.length());
            putIfAbsent(row, "date_modified", file.lastModified() / 1000);
            putIfAbsent(row, "date_added", System.currentTimeMillis() / 1000);
            if (parent != null) {
                putIfAbsent(row, "bucket_id", parent.toString().toLowerCase(Locale.ROOT).hashCode());
                putIfAbsent(row, "bucket_display_name", parent.getName());
            }
            if (row.getAsString("mime_type") == null && dot > 0) {
                String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
                row.put("mime_type", (type == MEDIA_TYPE_VIDEO ? "video/" : "image/") + (ext.equals("jpg") ? "jpeg" : ext));
            }
        }
        // datetaken comes from date_modified alone, in milliseconds, where the platform scanner
        // prefers the date stored in an image's EXIF data.
        putIfAbsent(row, "datetaken", row.getAsLong("date_modified") == null ? null : row.getAsLong("date_modified") * 1000);
        long id = db.insert("files", null, row);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    private static void putIfAbsent(ContentValues row, String key, Object value) {
        if (row.get(key) != null || value == null) return;
        if (value instanceof Long) row.put(key, (Long) value);
        else if (value instanceof Integer) row.put(key, (Integer) value);
        else row.put(key, value.toString());
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = db.update("files", values, where(uri, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db.delete("files", where(uri, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
