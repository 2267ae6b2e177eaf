/*
 * Opens a local SQLite database named "visio" at schema version 1. The first time it is opened, it
 * creates three tables: fragment_menu_name, remote and power. Each table has an autoincrement _id
 * key and text columns that must not be null.
 */
package com.sollaria.haieracremotecontrol.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String databaseTag = "a";
    String createFragmentMenuNameSql = "CREATE TABLE fragment_menu_name (_id INTEGER PRIMARY KEY AUTOINCREMENT, remote_fragment TEXT NOT NULL, device TEXT NOT NULL);";
    String createRemoteSql = "CREATE TABLE remote (_id INTEGER PRIMARY KEY AUTOINCREMENT, fragment TEXT NOT NULL," +
            "button_fragment TEXT NOT NULL," +
            "device TEXT NOT NULL," +
            "brand TEXT NOT NULL," +
            "frequency TEXT NOT NULL," +
            "main_frame TEXT NOT NULL);";

    String createPowerSql = "CREATE TABLE power (_id INTEGER PRIMARY KEY AUTOINCREMENT, fragment TEXT NOT NULL," +
            "frequency TEXT NOT NULL," +
            "main_frame TEXT NOT NULL);";
    public DatabaseHelper(Context context) {
        // SQLite compares the version 1 passed here with the version stored in the file, and
        // onUpgrade runs only when this number is higher.
        super(context, "visio", null, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        // onCreate runs once, when the database file is first made, so changing these CREATE
        // statements does not alter an existing installed database.
        db.execSQL(createFragmentMenuNameSql);
        db.execSQL(createRemoteSql);
        db.execSQL(createPowerSql);

    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Do Nothing
    }
}
