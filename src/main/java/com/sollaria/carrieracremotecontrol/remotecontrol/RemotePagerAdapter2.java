/*
 * Feeds a view pager with one RemoteFragment per title, building each page from parallel lists
 * indexed by position. Page count comes from titles alone, so frequencies, patterns and images
 * must each hold at least as many entries. Otherwise getItem throws IndexOutOfBoundsException.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import java.util.ArrayList;

public class RemotePagerAdapter2 extends android.support.v4.app.FragmentPagerAdapter {

    private ArrayList<String> titles;
    private ArrayList<String> frequencies;
    private ArrayList<String> images;
    private ArrayList<String> patterns;
    private String category;

    RemotePagerAdapter2(android.support.v4.app.FragmentManager manager, ArrayList<String> titles, ArrayList<String> frequencies,
                        ArrayList<String> patterns, String category, ArrayList<String> images) {
        super(manager);
        this.titles = titles;
        this.frequencies = frequencies;
        this.patterns = patterns;
        this.category = category;
        this.images = images;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
        // category is the same for every page.
        return RemoteFragment.newInstance(position, titles.get(position), frequencies.get(position), patterns.get(position), category, images.get(position));
    }

    @Override // this is for title of each tabs
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
