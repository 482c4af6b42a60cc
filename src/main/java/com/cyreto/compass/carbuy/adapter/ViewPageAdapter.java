package com.cyreto.compass.carbuy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over a fixed list of fragments; the titles, when given, label the tabs of a TabLayout.
 */
public class ViewPageAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;

    /**
     * Without titles the list is empty, so getPageTitle returns null for every page.
     */
    public ViewPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm, new ArrayList<>(), fragments);
    }

    /**
     * Both lists are kept as given. fragments sets the page count; titles may be shorter.
     */
    public ViewPageAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // position runs from 0 to getCount() - 1.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Null when the pager has no title for this page.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : null;
    }
}
