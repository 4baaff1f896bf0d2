// Stand-in for the device's media store (MediaStore's provider, a part of the phone that the host lacks): the phone's
// pictures and videos, one row each with the media store's columns, in an SQLite table that answers the album pickers'
// own conditions, sort order and page. An insert (a camera's output) makes a row whose file lies in the pictures folder;
// a row's file opens by its uri.
package standin.media;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Keeps the phone's pictures and videos in an SQLite table that lives only in this process's
 * memory, so its rows are gone when the process ends, unlike Android's MediaStore, which keeps
 * them across runs.
 */
public class MediaStoreStandIn extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, mime_type TEXT,"
                + " media_type INTEGER, _size INTEGER DEFAULT 0, width INTEGER, height INTEGER, duration INTEGER DEFAULT 0,"
                + " orientation INTEGER DEFAULT 0, bucket_id INTEGER, bucket_display_name TEXT, relative_path TEXT,"
                + " date_added INTEGER, date_modified INTEGER, datetaken INTEGER, owner_package_name TEXT, is_pending INTEGER DEFAULT 0)");
        return true;
    }

    /** Puts the picture or video on the phone, in its camera folder, as a shot of now: its uri. */
    public Uri add(File file) throws IOException {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        File kept = new File(camera, file.getName());
        Files.copy(file.toPath(), kept.toPath(), StandardCopyOption.REPLACE_EXISTING);
        String name = file.getName().toLowerCase();
        boolean video = name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mov");
        ContentValues row = new ContentValues();
        row.put("_display_name", file.getName());
        row.put("mime_type", video ? "video/mp4" : name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif" : "image/jpeg");
        if (!video) {
            BitmapFactory.Options size = new BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(kept.getPath(), size);
            row.put("width", size.outWidth);
            row.put("height", size.outHeight);
        } else {
            row.put("duration", duration(kept));
        }
        return insert(video ? android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row, kept);
    }

    /** A video's length in milliseconds, as the machine's ffprobe reads it (0 when it can't). */
    private static long duration(File video) {
        try {
            Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", video.getPath()).start();
            return (long) (Double.parseDouble(new String(probe.getInputStream().readAllBytes()).trim()) * 1000);
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
    }

    /** The row's condition that the uri names: its kind (images, videos) and its id. */
    private static String where(Uri uri, String selection) {
        String where = selection == null || selection.isEmpty() ? "1" : "(" + selection + ")";
        if (uri.getPathSegments().contains("images")) where += " AND media_type = 1";
        if (uri.getPathSegments().contains("video")) where += " AND media_type = 3";
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) where += " AND _id = " + last;
        return where;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return select(uri, projection, selection, args, sortOrder, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancel) {
        if (queryArgs == null) return select(uri, projection, null, null, null, null);
        String limit = queryArgs.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
        if (limit == null && queryArgs.containsKey(ContentResolver.QUERY_ARG_LIMIT)) {
            limit = queryArgs.getInt(ContentResolver.QUERY_ARG_LIMIT) + " OFFSET " + queryArgs.getInt(ContentResolver.QUERY_ARG_OFFSET, 0);
        }
        String order = queryArgs.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
        String[] columns = queryArgs.getStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS);
        if (order == null && columns != null) {
            order = String.join(", ", columns) + (queryArgs.getInt(ContentResolver.QUERY_ARG_SORT_DIRECTION) == ContentResolver.QUERY_SORT_DIRECTION_DESCENDING ? " DESC" : "");
        }
        return select(uri, projection, queryArgs.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                queryArgs.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), order, limit);
    }

    private Cursor select(Uri uri, String[] projection, String selection, String[] args, String order, String limit) {
        // a file written since its row was made (a camera's shot) has its size now
        try (Cursor rows = db.rawQuery("SELECT _id, _data FROM files WHERE _size = 0", null)) {
            while (rows.moveToNext()) db.execSQL("UPDATE files SET _size = ? WHERE _id = ?", new Object[]{new File(rows.getString(1)).length(), rows.getLong(0)});
        }
        return db.rawQuery("SELECT " + (projection == null ? "*" : String.join(", ", projection)) + " FROM files WHERE " + where(uri, selection)
                + (order == null || order.isEmpty() ? "" : " ORDER BY " + order) + (limit == null || limit.isEmpty() ? "" : " LIMIT " + limit), args);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return insert(uri, values, new File(pictures, values.containsKey("_display_name") ? values.getAsString("_display_name")
                : "IMG_" + System.currentTimeMillis() + (uri.getPathSegments().contains("video") ? ".mp4" : ".jpg")));
    }

    private Uri insert(Uri uri, ContentValues values, File file) {
        ContentValues row = new ContentValues(values);
        // Any relative_path the app sets is dropped, so a new item's file lies where _data says or
        // else in the Pictures folder under its display name, unlike Android's MediaStore, which
        // places the new file under that relative path.
        row.remove("relative_path");
        boolean video = uri.getPathSegments().contains("video");
        long now = System.currentTimeMillis();
        if (!row.containsKey("_data")) row.put("_data", file.getPath());
        file = new File(row.getAsString("_data"));
        row.put("_display_name", file.getName());
        row.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
        if (!row.containsKey("mime_type")) row.put("mime_type", video ? "video/mp4" : "image/jpeg");
        row.put("media_type", video ? 3 : 1);
        row.put("_size", file.length());
        row.put("bucket_id", file.getParent().hashCode());
        row.put("bucket_display_name", file.getParentFile().getName());
        row.put("date_added", now / 1000);
        row.put("date_modified", now / 1000);
        row.put("datetaken", now);
        long id = db.insert("files", null, row);
        return ContentUris.withAppendedId(video ? android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        ContentValues row = new ContentValues(values);
        // As on insert, a relative_path in the update is dropped, so the row's file never moves,
        // unlike Android's MediaStore, which moves the file to the new relative path.
        row.remove("relative_path");
        return db.update("files", row, where(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("files", where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor row = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor row = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!row.moveToFirst()) throw new FileNotFoundException(uri.toString());
            File file = new File(row.getString(0));
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }
}
