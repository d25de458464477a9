/*
 * Feeds a ViewPager the fragments of a list passed in at construction: position n shows the nth
 * fragment, and the page count follows the list's current size.
 */
package com.zalvavan.zongzhi.packageModule.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a fixed list of fragments, in list order.
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private final Context mContext;
    private final List<Fragment> mFragments;

    public MyViewPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.mContext = context;
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager never asks getItem for a fragment.
        return mFragments == null ? 0 : mFragments.size();
    }
}
