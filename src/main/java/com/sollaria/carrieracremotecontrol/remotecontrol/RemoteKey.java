/*
 * Holds one remote-control key, pairing a display label with an integer code and a string value,
 * all fixed at construction.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

class RemoteKey {

    private String label;
    private int code;
    private String value;


    RemoteKey(String label, int code, String value) {
        this.label = label;
        this.code = code;
        this.value = value;
    }

    String getLabel() {
        return label;
    }

    int getCode() {
        return code;
    }

    String getValue() {
        return value;
    }
}
