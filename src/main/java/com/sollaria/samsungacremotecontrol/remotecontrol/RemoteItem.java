/*
 * Holds a label, an index and a string value, all set in the constructor and only read afterwards.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

class RemoteItem {
    private String label;
    private int index;
    private String value;

    RemoteItem(String label, int index, String value) {
        this.label = label;
        this.index = index;
        this.value = value;
    }

    String getLabel() {
        return label;
    }

    int getIndex() {
        return index;
    }

    String getValue() {
        return value;
    }
}
