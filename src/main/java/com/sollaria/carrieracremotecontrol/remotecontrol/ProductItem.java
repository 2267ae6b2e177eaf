/*
 * Holds one list entry: a display name, the activity class to open, and an optional drawable id,
 * where -1 means the entry has no image.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

public class ProductItem {
    private String name;
    // activity to launch for this item
    private Class targetActivity;
    /**
     * -1 is the no-image marker: the two-argument constructor leaves it unchanged, so hasImage()
     * returns false for such items.
     */
    private int imageRes = -1;

    public ProductItem(String name, int imageRes, Class targetActivity) {
        this.name = name;
        this.imageRes = imageRes;
        this.targetActivity = targetActivity;
    }

    public ProductItem(String name, Class targetActivity) {
        this.name = name;
        this.targetActivity = targetActivity;
    }

    public String getName() {
        return name;
    }

    public Class getTargetActivity() {
        return targetActivity;
    }
    int getImageRes() {
        return imageRes;
    }

    boolean hasImage() {
        return imageRes != -1;
    }
}
