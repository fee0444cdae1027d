/*
 * Shows the 发现 tab as a TabLayout over a ViewPager with three NewsFragment pages. Each page is
 * created with its list index as the type: 0 is 新闻, 1 is 知识 and 2 is 活动. Titles and pages are
 * built from the same list, so a title's position decides which kind of list sits under it. A
 * CommView styles the tab text: the first tab is highlighted at the start, and the listener moves
 * the highlight as the selection changes.
 */
package com.syrania.zyy.residentapp.login.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.adapter.MyLayFragmentPagerAdapter;
import com.syrania.zyy.residentapp.common.CommView;
import com.suning.sports.modulepublic.base.BaseRvLazyFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发现：新闻、知识、活动三个列表
 */
public class FindFramgent extends BaseRvLazyFragment {

    public static FindFramgent newInstance() {
        Bundle bundle = new Bundle();
        FindFramgent fragment = new FindFramgent();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView(View root) {
        ((TextView) root.findViewById(R.id.title)).setText("发现");
        // The back arrow is hidden because this screen is a tab page.
        root.findViewById(R.id.capture_imageview_back).setVisibility(View.GONE);
        TabLayout tablayout = (TabLayout) root.findViewById(R.id.tablayout);
        ViewPager viewpager = (ViewPager) root.findViewById(R.id.viewpager);
        List<String> tabList = Arrays.asList("新闻", "知识", "活动");
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < tabList.size(); i++) {
            // The loop index becomes the NewsFragment type, so the order of tabList also fixes
            // which request each page sends.
            fragmentList.add(NewsFragment.newInstance(i));
        }
        viewpager.setAdapter(new MyLayFragmentPagerAdapter(getChildFragmentManager(), tabList, fragmentList));
        // This call creates the tabs from the adapter, so the CommView styling below has to come
        // after it.
        tablayout.setupWithViewPager(viewpager);
        final CommView commView = new CommView(getActivity(), tabList, 0);
        commView.listTab(tablayout);
        // The first tab is already selected before the listener is added, so it is highlighted by
        // hand here.
        commView.updateTabStyleTextView(tablayout.getTabAt(0), true);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                commView.updateTabStyleTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                commView.updateTabStyleTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData() {
    }
}
