/*
 * Pager adapter that builds one RemoteFragment per title. Each page gets the title, description,
 * pattern and frequency string at its position, plus the shared category. Page titles come from
 * the same titles list.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

import java.util.ArrayList;

public class TitledFragmentAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private ArrayList<String> titles;
    private ArrayList<String> descriptions;
    private ArrayList<String> patterns;
    private String category;
    /**
     * Frequencies are kept as strings, one per page, in parallel with titles.
     */
    private  ArrayList<String> frequencies;

    TitledFragmentAdapter(android.support.v4.app.FragmentManager fm, ArrayList<String> titles_responses, ArrayList<String> code_responses, ArrayList<String> pattern_responses, String category, ArrayList<String> frequencies_responses) {
        super(fm);
        this.titles = titles_responses;
        this.descriptions = code_responses;
        this.patterns= pattern_responses;
        this.category = category;
        this.frequencies = frequencies_responses;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        // All four lists must be at least as long as titles, since getCount uses only that list's
        // size.
        return RemoteFragment.newInstance(position,titles.get(position), descriptions.get(position), patterns.get(position), category, frequencies.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
