/*
 * Opens the database file named News at schema version 2 and, when the file does not exist yet,
 * creates the News table that CoreNewsContentProvider reads and writes.
 */
package com.talladex.core.news.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class NewsDatabaseHelper extends SQLiteOpenHelper {
    final CoreNewsContentProvider provider;

    public NewsDatabaseHelper(CoreNewsContentProvider pProvider, Context context) {
        super(context, "News", null, 2);
        this.provider = pProvider;
    }

    /**
     * time is stored as TEXT, so the provider's "time DESC" order compares strings, not dates.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        final StringBuffer createQuery = new StringBuffer("CREATE TABLE ");
        createQuery.append("News").append(" (").append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        createQuery.append("title").append(" TEXT,");
        createQuery.append("description").append(" TEXT,");
        createQuery.append("url").append(" TEXT,");
        createQuery.append("time").append(" TEXT,");
        createQuery.append("source").append(" TEXT,");
        createQuery.append("isnew").append(" INTEGER);");
        db.execSQL(createQuery.toString());
    }

    /**
     * An existing database from version 1 keeps its table unchanged; the helper still records
     * version 2 after this returns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
