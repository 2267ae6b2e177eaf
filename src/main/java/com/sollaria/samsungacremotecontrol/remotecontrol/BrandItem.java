/*
 * Holds one list entry: a display name, an optional drawable resource id and the Activity class to
 * open when the entry is picked.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

public class BrandItem {
    private String name;
    private Class targetClass;
    /**
     * -1 means "no image". The two-argument constructor leaves this value in place, and hasImage()
     * tests for it.
     */
    private int imageResId = -1;

    public BrandItem(String name, int imageResId, Class targetClass) {
        this.name = name;
        this.imageResId = imageResId;
        this.targetClass = targetClass;
    }
    public BrandItem(String name, Class targetClass) {
        this.name = name;
        this.targetClass = targetClass;
    }

    public String getName() {
        return name;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    int getImageResId() {
        return imageResId;
    }

    boolean hasImage() {
        return imageResId != -1;
    }


}
