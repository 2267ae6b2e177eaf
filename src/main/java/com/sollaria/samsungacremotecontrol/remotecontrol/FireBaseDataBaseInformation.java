/*
 * Plain data holder that Firebase's getValue fills from a child node whose fragment, frequency and
 * main_frame values are strings. Other keys are ignored, and @Keep preserves it during code
 * shrinking.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

import android.support.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class FireBaseDataBaseInformation {

    public String fragment;
    public String frequency;
    public String main_frame;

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
