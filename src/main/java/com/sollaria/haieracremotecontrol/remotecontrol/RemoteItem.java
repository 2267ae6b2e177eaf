/*
 * Holds one remote button entry: its name, carrier frequency and comma-separated IR pattern text,
 * plus an optional image resource.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.app.Activity;

class RemoteItem {

    private String description;
    private Activity activity;
    private String name;
    private int frequency;
    private String pattern;
    /**
     * -1 means no image, and hasImage() tests for that value; the constructor never sets it.
     */
    private int imageResId = -1;

    RemoteItem(Activity activity, String name, String description, int frequency, String pattern) {
        this.activity = activity;
        this.name = name;
        this.description = description;
        this.frequency = frequency;
        this.pattern = pattern;
    }

    String getName() {
        return name;
    }

    int getFrequency() {
        return frequency;
    }

    String getPattern() {
        return pattern;
    }

    int getImageResId() {
        return imageResId;
    }

    boolean hasImage() {
        return imageResId != -1;
    }

}
