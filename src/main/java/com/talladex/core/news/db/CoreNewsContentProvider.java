/*
 * Exposes one SQLite table, News, through the ContentProvider interface: onCreate builds the
 * NewsDatabaseHelper, insert, update and delete write through its writable database, and query
 * reads through its readable one. Each call to delete or update, and each successful insert, tells
 * the content resolver about the change. Each query cursor watches the URI it was asked for, so
 * loaders holding such cursors reload after those writes.
 */
package com.talladex.core.news.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.talladex.core.news.activity.AppConfig;

public class CoreNewsContentProvider extends ContentProvider {
    /**
     * Columns handed back to the list and detail loaders, which look each one up by name rather
     * than by position.
     */
    public static final String[] PROJECTION = { "_id", "title", "description", "url", "source", "time", "isnew" };
    public static final String SORT_ORDER =  "time" + " DESC";
    public static final String[] SORT_COLUMNS = { "time", "_id" };
    public static final String SELECTION_SOURCE = "source" + "=?";
    public static final String DEFAULT_SORT_ORDER =  "time" + " DESC";
    /**
     * Takes exactly one selection argument, the row id as a string, as NewsDetailFragment passes
     * it.
     */
    public static final String SELECTION_ID = "_id" + "=?";
    public static final String SELECTION_UNREAD = "isnew" + "= '1'";
    private NewsDatabaseHelper dbHelper;

    @Override
    public int delete(final Uri uri, String selection, String[] selectionArgs) {
        // The uri is not matched here: the selection alone picks the rows of News, and the uri
        // only decides who is notified, even when zero rows are removed.
        int r = dbHelper.getWritableDatabase().delete("News", selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return r;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(final Uri uri, ContentValues values) {
        long rowId = dbHelper.getWritableDatabase().insert("News", null, values);
        Uri result = null;
        // SQLiteDatabase.insert returns -1 when the row can't be added, so the caller then gets
        // null and no change is announced; new AUTOINCREMENT ids start at 1.
        if (rowId > 0) {
            // The id is added as a path segment, e.g. row 42 gives the content URI followed by
            // /42; cursors watching the plain content URI also hear about it, as they watch
            // descendants too.
            result = ContentUris.withAppendedId(AppConfig.INSTANCE.getContentUri(), rowId);
            getContext().getContentResolver().notifyChange(result, null);
        }
        return result;
    }

    @Override
    public boolean onCreate() {
        dbHelper = new NewsDatabaseHelper(this, getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only the exact content URI is accepted; a URI carrying an appended id, like the one
        // insert returns, throws here.
        if (!uri.equals(AppConfig.INSTANCE.getContentUri())) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        SQLiteQueryBuilder query = new SQLiteQueryBuilder();
        query.setTables("News");
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = query.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        // Ties the cursor to the request URI, so a notifyChange from insert, update or delete
        // makes a CursorLoader using it reload.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public int update(final Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // As in delete, the selection alone picks the rows, and the uri is only used for the
        // change notification.
        final int r = dbHelper.getWritableDatabase().update("News", values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return r;
    }
}
