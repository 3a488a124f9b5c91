/*
 * Serves a ViewPager its pages straight from a caller-supplied fragment list. The page count and
 * order are exactly the list's, and the list is kept by reference, not copied.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页的 ViewPager 适配器：每页一个 Fragment
 */
public class GeneTreePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public GeneTreePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
