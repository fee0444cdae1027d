/*
 * Tabbed screen of record lists. initExtra creates three ReBackFragment instances for types 0, 1
 * and 2 and hands them, with three tab titles, to a MyLayFragmentPagerAdapter on the ViewPager. It
 * then links the TabLayout so the tabs follow the pager. The views it uses are looked up in
 * initView, which therefore must run first.
 */
package com.syrania.zyy.residentapp.login.activity;

import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.adapter.MyLayFragmentPagerAdapter;
import com.syrania.zyy.residentapp.login.fragment.ReBackFragment;
import com.syrania.zyy.residentapp.utils.StatusBarCompat;
import com.syrania.zyy.residentapp.utils.StatusBarUtil;
import com.suning.sports.modulepublic.base.BaseNmActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 * 投递、人工回收和上门回收记录
 * */
public class NewReBackActivity extends BaseNmActivity {

    TextView title;
    ImageView back;
    TabLayout tablayout;
    ViewPager viewpager;

    @Override
    protected int bindLayout() {
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        return R.layout.activity_new_re_back;
    }

    @Override
    public void handleMessage(BaseNmActivity context, Message msg) {
    }

    @Override
    protected void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText("回收记录");
        back = (ImageView) findViewById(R.id.capture_imageview_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    protected void initExtra() {
        List<Fragment> fragmentList = new ArrayList<>();
        // The loop index is the fragment type and must line up with the title at the same
        // position: type 0 is the first title and type 2 the third. Adding a tab means changing
        // both the bound 3 and the title list.
        for (int type = 0; type < 3; type++) {
            fragmentList.add(ReBackFragment.newInstance(type));
        }
        viewpager.setAdapter(new MyLayFragmentPagerAdapter(getSupportFragmentManager(), Arrays.asList("投递", "人工回收", "上门回收"), fragmentList));
        // Called after setAdapter so the TabLayout builds its tabs from the adapter already set.
        tablayout.setupWithViewPager(viewpager);
    }
}
