/*
 * Defines the local SQLite database "visio" at schema version 1 and creates its three tables,
 * fragment_menu_name, remote and power, the first time a readable or writable database is
 * requested. Every table has an autoincrement _id and only NOT NULL text columns.
 */
package com.sollaria.samsungacremotecontrol.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RemoteDbHelper extends SQLiteOpenHelper {

    public static final String TAG = "a";

    String fragmentMenuNameSql = "CREATE TABLE fragment_menu_name (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "remote_fragment TEXT NOT NULL, " +
            "device TEXT NOT NULL" +
            ");";

    String remoteSql = "CREATE TABLE remote (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "fragment TEXT NOT NULL," +
            "button_fragment TEXT NOT NULL," +
            "device TEXT NOT NULL," +
            "brand TEXT NOT NULL," +
            "frequency TEXT NOT NULL," +
            "main_frame TEXT NOT NULL" +
            ");";

    String powerSql = "CREATE TABLE power (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "fragment TEXT NOT NULL," +
            "frequency TEXT NOT NULL," +
            "main_frame TEXT NOT NULL" +
            ");";

    public RemoteDbHelper(Context context) {
        super(context, "visio", null, 1);
    }

    // Creates the tables.
    @Override
    public void onCreate(SQLiteDatabase db) {
        // This runs once, only when the database file does not exist yet. It executes the three
        // SQL strings held in the fields above, in field order.
        db.execSQL(fragmentMenuNameSql);
        db.execSQL(remoteSql);
        db.execSQL(powerSql);
    }

    /**
     * With an empty body, raising the version number leaves existing tables and rows as they are.
     * Schema changes reach installed databases only through code placed here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
