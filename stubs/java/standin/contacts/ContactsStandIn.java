// Stand-in for the device's contacts (ContactsContract's provider, a part of the phone that the host lacks): the phone's
// contacts, one row per phone number with its contact's id and name, in an SQLite table that answers the contacts
// (contacts/<id>: _id, display_name) and their phones (data/phones[/<id>] and a number's row data/<id>: contact_id,
// display_name, data1, the number)
// by the app's own conditions. The start's `contact` step puts one there.
package standin.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContactsStandIn extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, display_name TEXT, data1 TEXT)");
        return true;
    }

    /** Puts the phone number on the phone under the contact of that name (a new one if there is none): the contact's uri. */
    public Uri add(String name, String phone) {
        long id;
        try (Cursor same = db.rawQuery("SELECT contact_id FROM data WHERE display_name = ?", new String[]{name})) {
            id = same.moveToFirst() ? same.getLong(0) : 0;
        }
        ContentValues row = new ContentValues();
        row.put("display_name", name);
        row.put("data1", phone);
        long phoneId = db.insert("data", null, row);
        if (id == 0) id = phoneId;
        db.execSQL("UPDATE data SET contact_id = ? WHERE _id = ?", new Object[]{id, phoneId});
        return ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        boolean contacts = uri.getPathSegments().get(0).equals("contacts");
        String where = selection == null || selection.isEmpty() ? "1" : "(" + selection + ")";
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) where += " AND _id = " + last;
        return db.rawQuery("SELECT " + (projection == null ? "*" : String.join(", ", projection)) + " FROM "
                + (contacts ? "(SELECT contact_id AS _id, display_name FROM data GROUP BY contact_id)" : "data") + " WHERE " + where
                + (sortOrder == null || sortOrder.isEmpty() ? "" : " ORDER BY " + sortOrder), args);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
