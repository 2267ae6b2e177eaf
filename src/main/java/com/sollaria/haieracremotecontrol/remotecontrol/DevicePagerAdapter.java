/*
 * Supplies a view pager with one DeviceRemoteFragment page per entry in titles, reading
 * frequencies, patterns and devices at the same index as parallel lists. The page count comes from
 * titles alone, so the other three lists must hold at least as many entries.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import java.util.ArrayList;

public class DevicePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private ArrayList<String> titles;
    private ArrayList<String> frequencies;
    private ArrayList<String> patterns;
    private String model;
    private ArrayList<String> devices;

    DevicePagerAdapter(android.support.v4.app.FragmentManager fm, ArrayList<String> titles, ArrayList<String> frequencies, ArrayList<String> patterns, String model, ArrayList<String> devices) {
        super(fm);
        this.titles= titles;
        this.frequencies = frequencies;
        this.patterns = patterns;
        this.model = model;
        this.devices = devices;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        // The single model string is shared by every page, while the device string varies per
        // position.
        return DeviceRemoteFragment.newInstance(position, titles.get(position),
                frequencies.get(position), patterns.get(position), model, devices.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
