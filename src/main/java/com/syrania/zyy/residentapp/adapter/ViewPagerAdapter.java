/*
 * Starts MyPagerAdapter with an empty list that addFragment fills; pages appear in the order
 * added.
 */
package com.syrania.zyy.residentapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * 首页底部导航的页面适配器，按加入的顺序排列
 */
public class ViewPagerAdapter extends MyPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm, new ArrayList<Fragment>());
    }

    /**
     * getCount reads this list directly, so pages should be added before the adapter is set on a
     * ViewPager or followed by notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }
}
