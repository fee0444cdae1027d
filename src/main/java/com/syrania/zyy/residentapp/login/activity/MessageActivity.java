/*
 * Shows four message categories as tabbed pages: community notices, home recycling, inspection
 * feedback and system messages. initView only finds the title, the back button, the tab layout and
 * the pager. initData then builds parallel title and fragment lists, passes them to the pager
 * adapter, links the tabs to the pager, and picks the opening page from the intent in setTab. The
 * order of the fragment list is the page order that setTab's index mapping depends on.
 */
package com.syrania.zyy.residentapp.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.adapter.MyLayFragmentPagerAdapter;
import com.syrania.zyy.residentapp.login.fragment.message.CommunityNotificationFragment;
import com.syrania.zyy.residentapp.login.fragment.message.ReBackHomeNotificationFragment;
import com.syrania.zyy.residentapp.login.fragment.message.SysNotificationFragment;
import com.syrania.zyy.residentapp.login.fragment.message.XunJianNotificationFragment;
import com.syrania.zyy.residentapp.utils.StatusBarCompat;
import com.syrania.zyy.residentapp.utils.StatusBarUtil;
import com.syrania.zyy.residentapp.utils.TabLayoutWidth;
import com.suning.sports.modulepublic.base.BaseNmActivity;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseNmActivity {
    TabLayout tablayout;
    ViewPager viewpager;
    TextView title;
    ImageView back;
    /**
     * Launch intent, kept so that setTab can read its "type" or "tab" extra.
     */
    Intent intent;

    XunJianNotificationFragment xunJianNotificationFragment;
    CommunityNotificationFragment communityNotificationFragment;
    SysNotificationFragment sysNotificationFragment;
    ReBackHomeNotificationFragment reBackHomeNotificationFragment;
    /**
     * tabList and fragmentList are parallel lists: entry i holds the title and the fragment of
     * page i.
     */
    private List<String> tabList;
    private List<Fragment> fragmentList;
    MyLayFragmentPagerAdapter mMyFragmentPagerAdapter;

    @Override
    protected int bindLayout() {
        //变成沉浸式状态栏
        //当期页面的Activity整个视图布局都会改变哦
        StatusBarCompat.translucentStatusBar(this);
        //设置页面的状态栏颜色的字体，这里黑色为灰色比较好，需要系统版本再6.0以上
        StatusBarUtil.setImmersiveStatusBar(this, true);
        return R.layout.activity_message;
    }

    @Override
    public void handleMessage(BaseNmActivity activity, Message msg) {

    }

    @Override
    protected void initExtra() {

    }

    @Override
    protected void initView() {
        // Views are only found here; initData fills tablayout and viewpager, so it has to run
        // after this method.
        intent = getIntent();
        title = (TextView) findViewById(R.id.title);

        title.setText("消息");

        back = (ImageView) findViewById(R.id.capture_imageview_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes this screen.
                finish();

            }
        });


        tablayout = (TabLayout) findViewById(R.id.tablayout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);

    }

    @Override
    protected void initData() {
        super.initData();
        // addData needs tablayout and viewpager from initView, and it needs the intent for setTab.
        addData();
    }

    private void addData() {
        tabList = new ArrayList<String>();
        fragmentList = new ArrayList<Fragment>();

        tabList.add("社区通知");
        tabList.add("上门回收");
        tabList.add("巡检反馈");
        tabList.add("系统消息");
        communityNotificationFragment = CommunityNotificationFragment.newInstance();
        reBackHomeNotificationFragment = ReBackHomeNotificationFragment.newInstance();
        xunJianNotificationFragment = XunJianNotificationFragment.newInstance();
        sysNotificationFragment = SysNotificationFragment.newInstance();
        fragmentList.add(communityNotificationFragment);
        fragmentList.add(reBackHomeNotificationFragment);
        fragmentList.add(xunJianNotificationFragment);
        fragmentList.add(sysNotificationFragment);
        tablayout.addTab(tablayout.newTab().setText(tabList.get(0)));
        tablayout.addTab(tablayout.newTab().setText(tabList.get(1)));
        tablayout.addTab(tablayout.newTab().setText(tabList.get(2)));
        tablayout.addTab(tablayout.newTab().setText(tabList.get(3)));

        // 设置适配器
        mMyFragmentPagerAdapter = new MyLayFragmentPagerAdapter(getSupportFragmentManager(), tabList, fragmentList);
        // setupWithViewPager replaces any existing tabs with one tab per adapter page, so the
        // visible tabs come from the adapter's page titles.
        viewpager.setAdapter(mMyFragmentPagerAdapter);
        // 关联TabLayout
        tablayout.setupWithViewPager(viewpager);
        // 设置tab宽度
        TabLayoutWidth.reflex(tablayout, 10);

        // setTab runs after the adapter is set, because a ViewPager ignores setCurrentItem while
        // it has no adapter.
        setTab();
        // 设置tabLayout点击事件
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        fragmentList.get(0);
                        break;
                    case 1:
                        fragmentList.get(1);
                        break;
                    case 2:
                        fragmentList.get(2);
                        break;
                    case 3:
                        fragmentList.get(3);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Picks the starting page. A "type" string maps "0" to page 2, "1" to page 3, and "2" or "3"
     * to page 1. Any other value leaves the first page; without "type", the "tab" int picks it.
     */
    public void setTab() {
        // When the intent carries "type", the "tab" int is not read.
        Bundle bundle = intent.getExtras();
        // Example: type "0" opens page 2, inspection feedback. An intent with no extras at all
        // takes the else branch, where "tab" defaults to 0.
        if (bundle != null && bundle.containsKey("type")) {
            String index = bundle.getString("type");
            Log.e("index值", String.valueOf(index));
            if (mMyFragmentPagerAdapter != null && tabList.size() >= 0 && index != null ) {
                    if (index.equals("0")) {
                        viewpager.setCurrentItem(2);
                    } else if (index.equals("1")) {
                        viewpager.setCurrentItem(3);
                    } else if (index.equals("2")) {
                        viewpager.setCurrentItem(1);
                    }else if(index.equals("3")){
                        viewpager.setCurrentItem(1);
                    }
            }
        } else {
            // The "tab" int is used directly as a page index, from 0 to 3.
            int select = intent.getIntExtra("tab", 0);
            viewpager.setCurrentItem(select);
        }

    }
}
