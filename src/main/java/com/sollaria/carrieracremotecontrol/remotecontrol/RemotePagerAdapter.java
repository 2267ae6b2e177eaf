/*
 * Pages a ViewPager over remote entries held in three parallel lists, one page per title. Each
 * page is built as a PowerFragment that also receives the model, the device and the total page
 * count, and the title list sets both the page count and the tab labels.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

public class RemotePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private ArrayList<String> titles;
    private ArrayList<String> frequencies;
    private ArrayList<String> mainFrames;
    private String model;
    private String device;


    RemotePagerAdapter(FragmentManager fm,ArrayList<String> titles, ArrayList<String> frequencies
            ,ArrayList<String> mainFrames,String model,String device) {

        super(fm);
        // The lists are kept by reference, so the caller's lists are the adapter's data.
        // frequencies and mainFrames need at least titles.size() entries, or getItem throws.
        this.titles = titles;
        this.frequencies = frequencies;
        this.mainFrames = mainFrames;
        this.model = model;
        this.device = device;
    }


    // Returns total number of pages
    @Override
    public int getCount() {
        return titles.size();
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {
        return PowerFragment.newInstance(position, titles.get(position), frequencies.get(position),
                mainFrames.get(position),model,device,titles.size());
        }




    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
                return titles.get(position);
    }


}
