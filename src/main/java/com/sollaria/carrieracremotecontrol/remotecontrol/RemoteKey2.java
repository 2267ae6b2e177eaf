/*
 * Holds one remote button's display name, title, carrier frequency and pattern text. An image
 * resource of -1 means the key has no image.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.app.Activity;

class RemoteKey2 {
    private int frequency;
    private String pattern;
    private int imageRes = -1;
    private Activity activity;
    private String name;
    private String title;

    RemoteKey2(Activity activity, String name, String title, int frequency, String pattern) {
        this.activity = activity;
        this.name = name;
        this.title = title;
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

    int getImageRes() {
        return imageRes;
    }

    boolean hasImage() {
        // True only when imageRes differs from the -1 sentinel.
        return imageRes != -1;
    }
}
