/*
 * Adds no behaviour of its own: every page, the page count and their order come from the fragment
 * list given to the parent adapter.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 我的问答的三个页面：关注、提问、回答（每页一个 Fragment，同 GeneTreePagerAdapter）
 */
public class MyFAQsAdapter extends GeneTreePagerAdapter {

    public MyFAQsAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
