/*
 * Builds the pages of a view pager, one per entry in titles. Each page gets the entry at the same
 * index from three parallel lists, plus the shared model and device strings. Page count and page
 * titles both come from titles, so frequencies and patterns need at least as many entries.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

public class RemotePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private ArrayList<String> titles;
    private ArrayList<String> frequencies;
    private ArrayList<String> patterns;
    private String model;
    private String device;
    RemotePagerAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<String> frequencies, ArrayList<String> patterns, String model, String device) {
        super(fm);
        this.titles = titles;
        this.frequencies = frequencies;
        this.patterns = patterns;
        this.model = model;
        this.device = device;
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    @Override
    public Fragment getItem(int pos) {
        // Builds a new page on each call. The last argument gives the page the total page count.
        return PowerFragment.newInstance(pos, titles.get(pos), frequencies.get(pos), patterns.get(pos), model, device, titles.size());
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
