/*
 * Serves a fixed set of fragment pages to a ViewPager from two lists the caller owns. Both lists
 * are kept by reference, and the page count follows the fragment list alone.
 */
package com.prileria.lms.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of fragments; the title at index i labels fragment i.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> list;
    private ArrayList<String> titles;

    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> list, ArrayList<String> titles) {
        super(fm);
        this.list = list;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The index must also be valid in titles. With 3 fragments and 2 titles, asking for page
        // 2's title throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}
