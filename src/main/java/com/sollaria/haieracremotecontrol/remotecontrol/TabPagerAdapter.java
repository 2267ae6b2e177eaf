/*
 * Holds the pages and tab titles of a view pager in two parallel lists filled through addFragment.
 * The pager takes its page count from the titles list and reads each page and title by position.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	@Override
	public CharSequence getPageTitle(int position) {
		return getTitle(position);
	}
	
	private final List<android.support.v4.app.Fragment> fragments = new ArrayList<>();
	private final List<String> titles = new ArrayList<>();

	TabPagerAdapter(android.support.v4.app.FragmentManager fm) {
		super(fm);
	}

	@Override
	public android.support.v4.app.Fragment getItem(int position) {
		return fragments.get(position);
	}
	
	@Override
	public int getCount() {
		return titles.size();
	}
	
	public String getTitle(int position){
		return titles.get(position);
	}

	void addFragment(android.support.v4.app.Fragment fragment, String title) {
		// A "test" title adds a null title and no fragment, so after it the two lists no longer
		// match by index.
		if (!title.equals("test")) { fragments.add(fragment); titles.add(title); } else { titles.add(null); }
	}
}
