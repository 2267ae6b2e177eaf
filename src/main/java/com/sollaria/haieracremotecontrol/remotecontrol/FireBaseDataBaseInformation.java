/*
 * Data holder for Firebase Realtime Database records with three text fields. The empty public
 * constructor lets the client build it by reflection, and unknown keys are ignored.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.support.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class FireBaseDataBaseInformation {
     public String fragment;
     public String frequency;
     public String main_frame;

    public FireBaseDataBaseInformation() {
    }
    public String getFragment(){
        return  this.fragment;
    }
    public String getFrequency(){
        return  this.frequency;
    }
    public String getMain_frame(){
        return  this.main_frame;
    }

}
