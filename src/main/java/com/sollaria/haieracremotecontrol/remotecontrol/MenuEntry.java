/*
 * Holds a menu row's title, the activity class it leads to and an optional icon resource.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

public class MenuEntry {
    private String title;
    private Class targetClass;
    /**
     * -1 marks no icon; the two-argument constructor leaves it there, so hasIcon() returns false.
     */
    private int iconResId = -1;

    public MenuEntry(String title, int iconResId, Class targetClass) {
        this.title = title;
        this.iconResId = iconResId;
        this.targetClass = targetClass;
    }

    public MenuEntry(String title, Class targetClass) {
        this.title = title;
        this.targetClass = targetClass;
    }

    public String getTitle() {
        return title;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    int getIconResId() {
        return iconResId;
    }

    boolean hasIcon() {
        return iconResId != -1;
    }
}
