/*
 * Hosts the app's four main pages in a swipe-locked pager with a bottom navigation bar and a
 * centre scan button, and turns a scan result into an open-door request. initView restores the
 * saved customer and login values from SharedPrefUtil, makes this activity the listener for both
 * the nav bar and the pager, and picks the starting page from the "tab" extra. A nav tap moves the
 * pager, and onPageSelected then checks the matching menu item, so the two stay in step. A scan
 * comes back through onActivityResult and is posted as message 0 to handleMessage, which sends it
 * with openDoor; the OpenDoorResult is handled in resolveResultData.
 */
package com.syrania.zyy.residentapp.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.ycbjie.ycstatusbarlib.StatusBarUtils;
import cn.ycbjie.ycstatusbarlib.bar.YCAppBar;

import com.android.volley.pojos.result.IResult;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.adapter.ViewPagerAdapter;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.common.CommonParam;
import com.syrania.zyy.residentapp.http.bean.CustomerBean;
import com.syrania.zyy.residentapp.http.params.OpenDoorParams;
import com.syrania.zyy.residentapp.http.result.OpenDoorResult;
import com.syrania.zyy.residentapp.login.fragment.FindFramgent;
import com.syrania.zyy.residentapp.login.fragment.HomeNewFragment;
import com.syrania.zyy.residentapp.login.fragment.MyFramgent;
import com.syrania.zyy.residentapp.login.fragment.ShopCoreMainFragment;
import com.syrania.zyy.residentapp.tools.BottomNavigationViewHelper;
import com.syrania.zyy.residentapp.utils.InitialData;
import com.syrania.zyy.residentapp.utils.StatusBarCompat;
import com.syrania.zyy.residentapp.utils.StatusBarUtil;
import com.syrania.zyy.residentapp.view.NoSrcollViewPage;
import com.suning.sports.modulepublic.base.BaseNmActivity;
import com.suning.sports.modulepublic.base.BaseRvActivity;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;
import com.suning.sports.modulepublic.widget.ToastU;

public class MainActivity extends BaseRvActivity implements BottomNavigationView.OnNavigationItemSelectedListener, ViewPager.OnPageChangeListener {

    /**
     * Set to this activity in initView and used for the prefs instance and for toasts.
     */
    private Context mContext;
    SharedPrefUtil sharedPrefUtil;
    private BottomNavigationView bottomNavigationView;//底部导航栏
    private NoSrcollViewPage viewPager;//上面的fragment的内容区域
    /**
     * Last menu item checked by onPageSelected; it is null until the first page change, and then
     * menu item 0 is unchecked instead.
     */
    private MenuItem menuItem;//当前选中的导航项
    /**
     * Set in initView to the customer's mobile, or to cardNumber when mobile is empty or null.
     */
    private String phone;
    Intent intent;
    /**
     * Starting page index from the "tab" extra, 0 when absent; it is a pager page from 0 to 3, not
     * a menu index.
     */
    int tab = 0;
    /**
     * Customer restored from prefs under SAVE_CUSTOMER; its id is sent with each open-door
     * request.
     */
    private CustomerBean customerBean;

    @Override
    protected int bindLayout() {

        //变成沉浸式状态栏
        //当期页面的Activity整个视图布局都会改变哦
        StatusBarCompat.translucentStatusBar(this);
        //设置页面的状态栏颜色的字体，这里黑色为灰色比较好，需要系统版本再6.0以上
        StatusBarUtil.setImmersiveStatusBar(this, true);

        return R.layout.activity_main;
    }

    @Override
    public void onPullDownToRefresh(PtrClassicFrameLayout frame) {

    }


    @Override
    public void onPullUpToRefresh(PtrClassicFrameLayout frame) {

    }

    @Override
    protected void initExtra() {

    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        intent = getIntent();
        navigation_center_image = (ImageView) findViewById(R.id.navigation_center_image);
        tab = intent.getIntExtra("tab", 0);
        sharedPrefUtil = SharedPrefUtil.getInstance(mContext);
        //取出保存的实体类对象
        customerBean = (CustomerBean) sharedPrefUtil.getObject(CommonParam.SAVE_CUSTOMER);
        // Copies the stored token and profile values into static InitialData fields; score
        // defaults to 0 when nothing is stored.
        String token = sharedPrefUtil.getString(CommonParam.SAVE_TOKEN);
        InitialData.token = token;
        InitialData.picUrl = sharedPrefUtil.getString(CommonParam.SAVE_TOUXIANG);
        InitialData.score = sharedPrefUtil.getInt(CommonParam.SAVE_JIFEN, 0);
        InitialData.address = sharedPrefUtil.getString(CommonParam.SAVE_ADDRESS);
        InitialData.provinceName = sharedPrefUtil.getString(CommonParam.PROVINCENAME);
        InitialData.cityName = sharedPrefUtil.getString(CommonParam.CITYNAME);
        InitialData.areaName = sharedPrefUtil.getString(CommonParam.AREANAME);
        InitialData.nick = sharedPrefUtil.getString(CommonParam.USER_NAME);
        InitialData.faceId = sharedPrefUtil.getString(CommonParam.SAVE_RENLIAN);
        // The empty check runs first, but "".equals(null) is false, so a null mobile still reaches
        // the null check and falls back to cardNumber.
        if ("".equals(customerBean.mobile) || customerBean.mobile == null) {
            phone = customerBean.cardNumber;
        } else {
            phone = customerBean.mobile;

        }

        viewPager = (NoSrcollViewPage) findViewById(R.id.viewpager_view);
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        BottomNavigationViewHelper.disableShiftMode(bottomNavigationView);//去掉超过3个的蛋疼动画

        // The page listener is added and the adapter set before the starting page is chosen,
        // because a ViewPager ignores setCurrentItem while it has no adapter. A nonzero tab then
        // fires onPageSelected, which checks the matching menu item.
        bottomNavigationView.setOnNavigationItemSelectedListener(this);

        //用于控制横向切换时的底部导航栏的显示状态
        viewPager.addOnPageChangeListener(this);
        //设置适配器
        setupViewPager(viewPager);
        //设置页面初始启动的item
        viewPager.setCurrentItem(tab);
        // The centre image opens ScanResultActivity with request code 1, the same code that
        // onActivityResult checks.
        navigation_center_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ScanResultActivity.class);
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * 适配器设置
     *
     * @param viewPager
     */
    private void setupViewPager(ViewPager viewPager) {
        // The order of the addFragment calls fixes the page indexes: 0 home, 1 find, 2 shop, 3 my.
        // Both onNavigationItemSelected and onPageSelected rely on this order.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(HomeNewFragment.newInstance());
        adapter.addFragment(FindFramgent.newInstance());
        adapter.addFragment(ShopCoreMainFragment.newInstance());
        adapter.addFragment(MyFramgent.newInstance());
        viewPager.setAdapter(adapter);
    }


    //底部导航中间的扫码按钮
    ImageView navigation_center_image;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The scanned text is posted as message 0; handleMessage picks it up and calls
            // openDoor.
            String codedContent = data.getStringExtra("codedContent");
            Message message = Message.obtain();
            message.obj = codedContent;
            message.what = 0;
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Only plays the slide-out transition and does not call super.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * 双击返回退出
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press counts; held-key repeats fall through to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {

        // mExitTime starts at 0, so the first press always shows the toast and records the time. A
        // second press 2000 ms later is within 3000 ms, so it finishes the activity and ends the
        // process. A second press 3500 ms later toasts again and restarts the window.
        if ((System.currentTimeMillis() - mExitTime) > 3000) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each case moves the pager, and the page change then runs onPageSelected, which checks
        // the menu item. Only the my page sets a home_red status bar; the other pages set white.
        switch (item.getItemId()) {
            case R.id.item_home:
                viewPager.setCurrentItem(0);
                //一般的用白色底，图标和字体黑色
                YCAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
                StatusBarUtils.StatusBarLightMode(this);

                break;
            case R.id.item_find:
                viewPager.setCurrentItem(1);

                YCAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
                StatusBarUtils.StatusBarLightMode(this);
                break;
            case R.id.item_shopping:
                viewPager.setCurrentItem(2);
                YCAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
                StatusBarUtils.StatusBarLightMode(this);

                break;
            case R.id.item_my:
                // 个人
                viewPager.setCurrentItem(3);
                YCAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.home_red));
                StatusBarUtils.StatusBarLightMode(this);
                break;
        }
        // Returning false tells BottomNavigationView not to mark the item itself, which leaves the
        // check to onPageSelected.
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        /**
         * 菜单第 2 项是中间按钮，所以从第 2 页起对应 position + 1 的菜单项
         */
        if (menuItem != null) {
            menuItem.setChecked(false);
        } else {
            // Before any page change, item 0 is the one shown as checked, so that item is cleared.
            bottomNavigationView.getMenu().getItem(0).setChecked(false);
        }
        // Example: page 3 (my) maps to menu item 4, and page 1 maps to item 1; menu item 2 is
        // never checked here.
        if (position >= 2) {
            menuItem = bottomNavigationView.getMenu().getItem(position + 1);
            menuItem.setChecked(true);
        } else {
            menuItem = bottomNavigationView.getMenu().getItem(position);
            menuItem.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void handleMessage(BaseNmActivity activity, Message msg) {
        switch (msg.what) {
            case 0:
                // The token is read again from prefs at send time rather than taken from
                // InitialData.
                String token = sharedPrefUtil.getString(CommonParam.SAVE_TOKEN);
                openDoor((String) msg.obj, customerBean, token);
                break;
        }
    }

    private void openDoor(String code, CustomerBean customerBean, String token) {
        // The request carries the scanned code, the saved customer id and the token; an
        // OpenDoorResult is handled in resolveResultData.
        OpenDoorParams openDoorParams = new OpenDoorParams(
                code, customerBean.id, token
        );
        taskDataParam(openDoorParams);
    }

    @Override
    public void resolveResultData(IResult result) {
        super.resolveResultData(result);
        if (result instanceof OpenDoorResult) {
            OpenDoorResult openDoorResult = (OpenDoorResult) result;
            // 针对错误码做处理
            if (openDoorResult.errcode == 0) {
                ToastU.showShort(mContext, openDoorResult.errmsg);
            } else if (openDoorResult.errcode == -1) {
                ToastU.showShort(mContext, openDoorResult.errmsg);
            } else if (openDoorResult.errcode == -100) {
                CommonData.showLogin(mContext, sharedPrefUtil);
            }
        }
    }
}
