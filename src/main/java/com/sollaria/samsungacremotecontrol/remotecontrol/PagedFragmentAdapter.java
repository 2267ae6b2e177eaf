/*
 * Pager adapter that builds one PowerFragment per title. Each page takes the title, description
 * and pattern at its position, plus the shared category and group.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

import java.util.ArrayList;

public class PagedFragmentAdapter extends android.support.v4.app.FragmentPagerAdapter {
    ArrayList<String> titles;
    private ArrayList<String> descriptions;
    private ArrayList<String> patterns;
    private String category;
    private String group;

    PagedFragmentAdapter(android.support.v4.app.FragmentManager fm,ArrayList<String> names, ArrayList<String> codes, ArrayList<String> pattern_responses, String category, String group) {
        super(fm);
        this.titles = names;
        this.descriptions = codes;
        this.patterns= pattern_responses;
        this.category = category;
        this.group = group;
    }

    @Override
    public int getCount() {
        return  titles.size();
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
      // The descriptions and patterns lists must be at least as long as titles, or this lookup
      // throws. The total page count is passed so each fragment knows its place.
      return PowerFragment.newInstance(position, titles.get(position), descriptions.get(position), patterns.get(position), category, group, titles.size());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
