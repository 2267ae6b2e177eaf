/*
 * Pages through three parallel lists of names, frequencies and main frames, creating one
 * PowerFragment2 per position with the shared model and device and using the name as the tab
 * title. getCount uses only names while getItem indexes all three lists, so the lists must have
 * equal lengths.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

public class RemotePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private ArrayList<String> names;
    private ArrayList<String> frequencies;
    private ArrayList<String> mainFrames;
    private String model;
    private String device;


    RemotePagerAdapter(FragmentManager fragmentManager, ArrayList<String> fragmentNames, ArrayList<String> button_frequency, ArrayList<String> main_frame,String Model,String Brand) {
        super(fragmentManager);
        names = fragmentNames;
        frequencies=button_frequency;
        mainFrames = main_frame;
        model=Model;
        // The constructor parameter named Brand is stored as device.
        device=Brand;

    }
    // the total count of fragments
    @Override
    public int getCount() {
        return names.size();
    }
//retrieves the position, button name,button frequency , button main frame and specified brand
    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        // Passes names.size() as the total page count together with the zero-based position.
        return PowerFragment2.newInstance(position, names.get(position), frequencies.get(position),  mainFrames.get(position),model,device,names.size());
    }
//get button name
    @Override
    public CharSequence getPageTitle(int position) {
        return names.get(position);
    }
}
