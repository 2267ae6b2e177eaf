package com.sollaria.samsungacremotecontrol.remotecontrol;

public class BrandItem {
    private String name;
    private Class targetClass;
    private int code = -1;

    public BrandItem(String name, int code, Class targetClass) {
        this.name = name;
        this.code = code;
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

    int getCode() {
        return code;
    }

    boolean hasCode() {
        return code != -1;
    }


}
