/*
 * Holds one entry's name, resource id and label; they are set only in the constructor and read
 * through getters.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

class RemoteEntry {
	private String name;
	private int resId;
	private String label;

	RemoteEntry(final String name, final int resId, final String label) {
		this.name = name;
		this.resId = resId;
		this.label = label;
	}

	String getName() {
		return name;
	}

	int getResId() {
		return resId;
	}

	String getLabel() {
		return label;
	}
}
