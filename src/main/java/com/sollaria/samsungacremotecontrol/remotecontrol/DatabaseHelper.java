package com.sollaria.samsungacremotecontrol.remotecontrol;

import android.content.Context;

class DatabaseHelper extends com.b.a.a {

    DatabaseHelper(Context context) {
        super(context, "visio", null, 1);
    }
}
