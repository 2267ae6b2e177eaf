package com.sollaria.haieracremotecontrol.remotecontrol;

import android.content.Context;

@SuppressWarnings("WeakerAccess")
class VisioDbHelper extends com.b.a.a {
    VisioDbHelper(Context context) {
        super(context, "visio",null, 1);
    }
}
