/*
 * Holds a single lazily created DatabaseHelper. open obtains a writable database from it and close
 * releases that database.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseManager {
    private static DatabaseManager instance;
    private SQLiteOpenHelper helper;
    private SQLiteDatabase database;

    private DatabaseManager(Context context) {
        helper = new DatabaseHelper(context);
    }

    static DatabaseManager getInstance(Context context) {
        // Only the first caller's Context is used; any context passed on later calls is ignored.
        if (instance == null) {
            instance = new DatabaseManager(context);
        }

        return instance;
    }

    void open() {
        database = helper.getWritableDatabase();
    }

    public void close() {
        // Does nothing if open was never called.
        if (database != null) {
            database.close();
        }
    }
}
