// Stand-in for the device's calendar (CalendarContract's provider, a part of the phone that the host lacks): keeps the
// inserted calendars, events and reminders in memory, each under a new id, and answers queries by their
// "column = ?" conditions; updates and deletes work on the rows that match.
package standin.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CalendarStandIn extends ContentProvider {
    private static final Pattern CONDITION = Pattern.compile("(\\w+)\\s*=\\s*\\?");
    private final Map<String, List<ContentValues>> tables = new HashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Rows are kept by the uri's first path segment, so events/5 means all events here, unlike the
     * provider.
     */
    private List<ContentValues> table(Uri uri) {
        return tables.computeIfAbsent(uri.getPathSegments().get(0), t -> new ArrayList<>());
    }

    /**
     * Unlike the provider's SQL, every "column = ?" must match, other terms such as OR are
     * ignored, and values compare as text.
     */
    private static boolean matches(ContentValues row, String selection, String[] args) {
        if (selection == null) return true;
        Matcher condition = CONDITION.matcher(selection);
        for (int i = 0; condition.find(); i++) {
            if (!String.valueOf(row.get(condition.group(1))).equals(args[i])) return false;
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : table(uri)) {
            if (!matches(row, selection, args)) continue;
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // One id counter serves every table here.
        row.put("_id", nextId);
        table(uri).add(row);
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), nextId++);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        int count = 0;
        for (ContentValues row : table(uri)) {
            if (matches(row, selection, args)) {
                row.putAll(values);
                count++;
            }
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        List<ContentValues> rows = table(uri);
        int before = rows.size();
        rows.removeIf(row -> matches(row, selection, args));
        return before - rows.size();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
