package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 我的问答的三个页面：关注、提问、回答
 */
public class MyFAQsAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public MyFAQsAdapter(FragmentManager fm, List<Fragment> fragments) {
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
