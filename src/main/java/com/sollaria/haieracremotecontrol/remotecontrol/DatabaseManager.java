/*
 * Keeps one lazily created instance wrapping the SQLite helper; open fetches a writable database
 * and close releases it only if open ran. Only the context from the first getInstance call reaches
 * the helper, and later context arguments are ignored.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseManager {

    private static DatabaseManager instance;
    private SQLiteOpenHelper dbHelper;
    private SQLiteDatabase database;

    private DatabaseManager(Context context) {
        dbHelper = new VisioDbHelper(context);
    }

    static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    void open() {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }
}
