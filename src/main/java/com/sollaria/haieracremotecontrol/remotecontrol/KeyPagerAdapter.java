/*
 * Supplies a view pager with one RemoteSetupFragment page per title, pairing each title with the
 * frequency and pattern at the same index, while the model and device strings are shared by all
 * pages.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import java.util.ArrayList;

public class KeyPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private ArrayList<String> frequencies;
    private ArrayList<String> patterns;
    private String model;
    private String device;
    ArrayList<String> titles;


    KeyPagerAdapter(android.support.v4.app.FragmentManager fm, ArrayList<String> titles, ArrayList<String> frequencies, ArrayList<String> patterns, String model, String device) {
        super(fm);
        this.titles= titles;
        this.frequencies = frequencies;
        this.patterns = patterns;
        this.model = model;
        this.device = device;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        // titles.size() is passed as the total so each page can tell whether it is the last one.
        return RemoteSetupFragment.newInstance(position, titles.get(position),
                frequencies.get(position), patterns.get(position), model, device, titles.size());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
