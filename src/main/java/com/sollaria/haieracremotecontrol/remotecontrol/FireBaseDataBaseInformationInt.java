/*
 * Same record shape as FireBaseDataBaseInformation, but frequency is read as an int, so stored
 * frequency values must be numeric to map.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.support.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class FireBaseDataBaseInformationInt {
    public String fragment;
    public int frequency;
    public String main_frame;

    public FireBaseDataBaseInformationInt() {
    }
    public String getFragment(){
        return  this.fragment;
    }
    public int getFrequency(){
        return  this.frequency;
    }
    public String getMain_frame(){
        return  this.main_frame;
    }

}
