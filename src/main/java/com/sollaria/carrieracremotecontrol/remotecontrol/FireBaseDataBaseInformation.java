/*
 * Record that Firebase Realtime Database fills from a snapshot through its public fields, with
 * frequency read as text; unknown keys are ignored and the class is kept from code shrinking.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.support.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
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
