/*
 * Opens the bundled SQLite database "visio" at version 1 through SQLiteAssetHelper, using the
 * default cursor factory.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.content.Context;

@SuppressWarnings("WeakerAccess")
class VisioDbHelper extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper {
    VisioDbHelper(Context context) {
        super(context, "visio",null, 1);
    }
}
