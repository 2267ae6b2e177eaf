package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds a single SQLiteOpenHelper for the asset-backed database, shared across the process.
 */
public class DatabaseManager {
    // Single instance of the class.
    private static DatabaseManager instance;
    
    // Instance of helper class for managing database creation and version management.
    private SQLiteOpenHelper helper;
    
    // SQLite database.
    private SQLiteDatabase database;

    private DatabaseManager(Context context) {
        helper = new DbOpenHelper(context);
    }

    /**
     * Returns an instance of the DatabaseManager.
     *
     * @param context The app context.
     * @return        A DatabaseManager instance.
     */
    static DatabaseManager getInstance(Context context) {
        // Created on first use; later calls ignore their context argument and return the first
        // instance.
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    /**
     * Opens the selected database. This creates the database if it doesn't yet exist.
     */
    void openDatabase() {
        // Creates or upgrades the database on first call and keeps the handle for closeDatabase.
        database = helper.getWritableDatabase();
    }

    /**
     * Closes the selected database.
     */
    public void closeDatabase() {
        // Does nothing if openDatabase was never called.
        if (database != null) {
            database.close();
        }
    }
}
