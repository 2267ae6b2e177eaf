/*
 * Holds one remote entry's name, pattern, frequency and code for list display, plus an optional
 * image resource.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

import android.app.Activity;

class RemoteItem2 {
    private String name;
    private String pattern;
    private String code;
    private int frequency;
    /**
     * -1 means no image; hasImage tests this value, and the list adapter uses it to hide the image
     * view.
     */
    private int imageResId = -1;
    private Activity activity;

    RemoteItem2(Activity activity, String name, String pattern, int frequency, String code) {
        this.activity = activity;
        this.name = name;
        this.pattern = pattern;
        this.frequency = frequency;
        this.code = code;
    }

    String getName() {
        return name;
    }

    int getFrequency() {
        return frequency;
    }

    String getCode() {
        return code;
    }

    int getImageResId() {
        return imageResId;
    }

    boolean hasImage() {
        return imageResId != -1;
    }
}
