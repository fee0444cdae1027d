/*
 * Shows nearby exchange points as NearExceFragment pages in a pager, headed by a radio group whose
 * buttons select pages. initView builds the tab titles and one fragment per title, wires the radio
 * group to move the pager, and calls setClick. setClick attaches the page listener and the adapter
 * and opens page 0. MyPagerChangeListener checks the radio button for the page shown, so the
 * buttons and the pager stay in step.
 */
package com.syrania.zyy.residentapp.login.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.adapter.MyPagerAdapter;
import com.syrania.zyy.residentapp.login.NearExceFragment;
import com.syrania.zyy.residentapp.utils.StatusBarCompat;
import com.syrania.zyy.residentapp.utils.StatusBarUtil;
import com.suning.sports.modulepublic.base.BaseNmActivity;

import java.util.ArrayList;
import java.util.List;

public class NearExceActivity extends BaseNmActivity implements View.OnClickListener {

    private ViewPager mViewPager;

    private List<Fragment> fragmentList;

    private MyPagerAdapter myFragmentPagerAdapter;

    /**
     * Only the size of this list is used, to decide how many fragments are created.
     */
    private List<String> tabList;

    Intent intent;

    TextView title;

    ImageView capture_imageview_back;

    RadioGroup radio_group;

    /**
     * These buttons stand for pages 0 to 3 in this order, and their ids are matched in the radio
     * group listener.
     */
    RadioButton no_pai, max_shoper, max_num, max_price;

    @Override
    protected int bindLayout() {
        //变成沉浸式状态栏
        //当期页面的Activity整个视图布局都会改变哦
        StatusBarCompat.translucentStatusBar(this);
        //设置页面的状态栏颜色的字体，这里黑色为灰色比较好，需要系统版本再6.0以上
        StatusBarUtil.setImmersiveStatusBar(this, true);

        return R.layout.activity_near_exce_new;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initExtra() {


    }

    @Override
    protected void initView() {
        super.initView();
        // 初始化集合
        tabList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        tabList.add("周边设备");
        tabList.add("附近商家");
        intent = getIntent();
        no_pai = (RadioButton) findViewById(R.id.no_pai);
        max_shoper = (RadioButton) findViewById(R.id.max_shoper);
        max_num = (RadioButton) findViewById(R.id.max_num);
        max_price = (RadioButton) findViewById(R.id.max_price);
        radio_group = (RadioGroup) findViewById(R.id.radio_group);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        // ViewPager treats limits below 1 as 1, so one page on each side is still kept alive.
        mViewPager.setOffscreenPageLimit(0);
        //title设置
        title = (TextView) findViewById(R.id.title);
        title.setText("附近兑换点");
        capture_imageview_back = (ImageView) findViewById(R.id.capture_imageview_back);
        capture_imageview_back.setOnClickListener(this);

        for (int i = 0; i < tabList.size(); i++) {
            // Fragments get 1-based arguments: page 0 is created with 1 and page 1 with 2.
            fragmentList.add(NearExceFragment.newInstance(i + 1));
        }
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Each checked button selects its page. When the page listener checks a button,
                // this listener runs again with the page that is already shown.
                if (no_pai.getId() == checkId) {
                    mViewPager.setCurrentItem(0);
                } else if (max_shoper.getId() == checkId) {
                    mViewPager.setCurrentItem(1);
                } else if (max_num.getId() == checkId) {
                    mViewPager.setCurrentItem(2);
                } else if (max_price.getId() == checkId) {
                    mViewPager.setCurrentItem(3);
                }
            }
        });
        setClick();


    }

    /**
     * Mirrors the pager onto the radio group. Checking one button in a RadioGroup unchecks the
     * others, so case 1 works without clearing no_pai. Positions outside 0 to 3 change nothing.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    no_pai.setChecked(true);
                    max_shoper.setChecked(false);
                    max_num.setChecked(false);
                    max_price.setChecked(false);
                    break;
                case 1:
                    max_shoper.setChecked(true);
                    max_num.setChecked(false);
                    max_price.setChecked(false);
                    break;
                case 2:
                    no_pai.setChecked(false);
                    max_shoper.setChecked(false);
                    max_num.setChecked(true);
                    max_price.setChecked(false);
                    break;

                case 3:
                    no_pai.setChecked(false);
                    max_shoper.setChecked(false);
                    max_num.setChecked(false);
                    max_price.setChecked(true);
                    break;

                default:
                    break;
            }
        }


        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    private void setClick() {
        mViewPager.setOnPageChangeListener(new MyPagerChangeListener());
        myFragmentPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(myFragmentPagerAdapter);
        // setPosition runs after setAdapter, because a ViewPager ignores setCurrentItem while it
        // has no adapter.
        setPosition(0);
    }

    /**
     * Public entry for moving the pager to a given page index.
     */
    public void setPosition(int num) {
        mViewPager.setCurrentItem(num);
    }

    @Override
    public void onClick(View view) {
        // Only the back image is registered with this listener, and it closes the screen.
        switch (view.getId()) {
            case R.id.capture_imageview_back:
                finish();
                break;
        }
    }

    @Override
    public void handleMessage(BaseNmActivity activity, Message msg) {

    }
}
