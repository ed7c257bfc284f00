// Stand-in for the device's contacts provider, which is not here: a ContentProvider over SQLite
// for the authority com.android.contacts that serves the Data table only. Selections and their
// arguments are passed on to SQLite as given.
package provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public final class ContactsDataProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.contacts";
    public SQLiteOpenHelper database;

    @Override
    public boolean onCreate() {
        // no file name: the table lives in memory for as long as the provider does
        database = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                        + " mimetype TEXT, is_primary INTEGER NOT NULL DEFAULT 0, data1 TEXT, data2 TEXT,"
                        + " data3 TEXT, data4 TEXT, data5 TEXT, data6 TEXT, data7 TEXT, data8 TEXT,"
                        + " data9 TEXT, data10 TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The URI is ignored, so every path reads the data table here, unlike the Android contacts
        // provider, which picks its table by URI.
        return database.getReadableDatabase().query("data", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, database.getWritableDatabase().insert("data", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return database.getWritableDatabase().update("data", values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return database.getWritableDatabase().delete("data", selection, selectionArgs);
    }

    @Override
    public void shutdown() {
        database.close();
    }

    @Override
    public String getType(Uri uri) {
        // One fixed type for every URI in this stub, where the Android contacts provider answers
        // by URI.
        return "vnd.android.cursor.dir/data";
    }
}
