/*
 * Opens a local SQLite database named "visio" at schema version 1. On first creation it builds
 * three tables, fragment_menu_name, remote and power, each with an autoincrement _id and NOT NULL
 * text columns.
 */
package com.sollaria.carrieracremotecontrol.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RemoteDatabaseHelper extends SQLiteOpenHelper {


    public static final String TAG = "a";

    static final String databaseName = "visio";

    String createFragmentMenuNameTable = "CREATE TABLE fragment_menu_name (_id INTEGER PRIMARY KEY AUTOINCREMENT, remote_fragment TEXT NOT NULL, device TEXT NOT NULL);";

    String createRemoteTable = "CREATE TABLE remote (_id INTEGER PRIMARY KEY AUTOINCREMENT, fragment TEXT NOT NULL,button_fragment TEXT NOT NULL,device TEXT NOT NULL,brand TEXT NOT NULL,frequency TEXT NOT NULL,main_frame TEXT NOT NULL);";

    String createPowerTable = "CREATE TABLE power (_id INTEGER PRIMARY KEY AUTOINCREMENT, fragment TEXT NOT NULL,frequency TEXT NOT NULL,main_frame TEXT NOT NULL);";


    public RemoteDatabaseHelper(Context Context) {
        super(Context, databaseName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The three CREATE statements run in this order inside the single onCreate call made when
        // the database file does not yet exist.
        sqLiteDatabase.execSQL(createFragmentMenuNameTable);
        sqLiteDatabase.execSQL(createRemoteTable);
        sqLiteDatabase.execSQL(createPowerTable);
    }

    /**
     * Empty, so raising the version number passed in the constructor leaves existing tables and
     * rows as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }


}
