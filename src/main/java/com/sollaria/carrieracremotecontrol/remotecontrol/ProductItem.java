package com.sollaria.carrieracremotecontrol.remotecontrol;

public class ProductItem {
    private String name;
    // activity to launch for this item
    private Class targetActivity;
    private int sortOrder = -1;

    public ProductItem(String name, int sortOrder, Class targetActivity) {
        this.name = name;
        this.sortOrder = sortOrder;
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
    int getSortOrder() {
        return sortOrder;
    }

    boolean hasSortOrder() {
        return sortOrder != -1;
    }
}
