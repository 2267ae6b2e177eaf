/*
 * Same record shape as the text-frequency model but with frequency as an int, for snapshots whose
 * frequency is stored as a number; unknown keys are ignored.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.support.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class FireBaseDataBaseInformationInt {
    public String fragment;//String
    public int frequency;//int
    public String main_frame;//String

    public String getFragment() {
        return fragment;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getMain_frame() {
        return main_frame;
    }
}
