/*
 * Gives the SQLite database that DatabaseManager opens a fixed name and version 1, passing both to
 * the asset-backed helper superclass with a null cursor factory.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.content.Context;

class DbOpenHelper extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper {

    private static final String DATABASE_NAME = "visio";
    private static final int DATABASE_VERSION = 1;

    /**
     * Constructor for DbOpenHelper.
     *
     * @param context Context.
     */
    DbOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
