package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.support.annotation.Keep;

import com.google.firebase.b.g_2;

@g_2
@Keep
public class FireBaseDataBaseInformation {

    public String fragment;//String
    public String frequency;//String
    public String main_frame;//String

    public String getFragment() {
        return fragment;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getMain_frame() {
        return main_frame;
    }

}
