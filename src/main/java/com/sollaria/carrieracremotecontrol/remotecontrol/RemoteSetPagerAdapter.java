/*
 * Supplies setup pages for a view pager, one RemoteSetupFragment per title. The entries of
 * frequencies and patterns are matched to titles by position. Every page receives the same
 * category and brand, plus the total page count so it can know its place in the sequence.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import java.util.ArrayList;

public class RemoteSetPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {


    private String category;
    ArrayList<String> titles;
    private ArrayList<String> frequencies;
    private ArrayList<String> patterns;
    private String brand;

    RemoteSetPagerAdapter(android.support.v4.app.FragmentManager manager, ArrayList<String> titles, ArrayList<String> frequencies,
                          ArrayList<String> patterns, String category, String brand) {
        super(manager);
        this.titles = titles;
        this.frequencies = frequencies;
        this.patterns = patterns;
        this.category = category;
        this.brand = brand;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        // titles.size() is the total page count; with 5 titles, page index 2 is passed 2 and 5.
        return RemoteSetupFragment.newInstance(position, titles.get(position), frequencies.get(position),
                patterns.get(position), category, brand, titles.size());
    }

    @Override // this is for title of each tabs
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }


}
