/*
 * Adds page titles to MyPagerAdapter so a tab strip can label each page. Titles are looked up by
 * page position, so the titles list must be at least as long as the fragment list.
 */
package com.syrania.zyy.residentapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 带标题的页面适配器，标题与页面按位置对应
 */
public class MyLayFragmentPagerAdapter extends MyPagerAdapter {
    private List<String> titles;

    public MyLayFragmentPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
