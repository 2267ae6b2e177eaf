/*
 * Opens the version 1 database named "visio" through SQLiteAssetHelper, which ships the database
 * in the app's assets.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

import android.content.Context;

class DatabaseHelper extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper {

    DatabaseHelper(Context context) {
        super(context, "visio", null, 1);
    }
}
