/*
 * Presents the login screen as two fragments in a pager, with index 0 for number login and index 1
 * for mobile login. A radio group mirrors the pager in both directions. initView builds the
 * fragments first, then wires the radio group, sets the adapter and requests storage, calendar and
 * camera permissions. The back key is caught so that a second press within three seconds ends the
 * process.
 */
package com.syrania.zyy.residentapp.login.activity;

import android.Manifest;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.adapter.MyPagerAdapter;
import com.syrania.zyy.residentapp.login.fragment.LoginMobileFragment;
import com.syrania.zyy.residentapp.login.fragment.LoginNumberFragment;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.syrania.zyy.residentapp.utils.StatusBarCompat;
import com.syrania.zyy.residentapp.utils.StatusBarUtil;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.suning.sports.modulepublic.base.BaseNmActivity;

import java.util.ArrayList;
import java.util.List;

/*
 * 登录界面
 * */
public class LoginActivity extends BaseNmActivity {


    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always counts as the first of a pair.
     */
    private long mExitTime;
    private MyPagerAdapter adapter;
    RadioButton login_num,login_mobile;
    ViewPager view_pager;
    RadioGroup radio_group;
    /**
     * Filled by initFragment before setClick gives it to the adapter; the list order sets the page
     * index of each login mode.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int bindLayout() {

        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        return R.layout.activity_login;
    }

    @Override
    public void handleMessage(BaseNmActivity context, Message msg) {

    }

    @Override
    protected void initExtra() {

    }

    @Override
    protected void initView() {

        initFragment();

        view_pager = (ViewPager) findViewById(R.id.view_pager);
        radio_group = (RadioGroup) findViewById(R.id.radio_group);
        login_num = (RadioButton) findViewById(R.id.login_num);
        login_mobile = (RadioButton) findViewById(R.id.login_mobile);

        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // A checked radio button turns the pager to its page: number login to 0, mobile
                // login to 1.
                if (login_num.getId() == checkId){
                    view_pager.setCurrentItem(0);
                } else if (login_mobile.getId() == checkId){
                    view_pager.setCurrentItem(1);
                }
            }
        });

        setClick();
        requestPermission();
    }


    private void initFragment() {
        LoginNumberFragment loginNumberFragment = new LoginNumberFragment();
        LoginMobileFragment loginMobileFragment = new LoginMobileFragment();
        fragments.add(loginNumberFragment);
        fragments.add(loginMobileFragment);
    }

    /**
     * 界面切换监听
     */
    private void setClick(){
        // The listener checks the matching radio button whenever a page is selected, including
        // pages reached by swiping.
        view_pager.setOnPageChangeListener(new MyPagerChangeListener());
        adapter = new MyPagerAdapter(getSupportFragmentManager(),fragments);

        view_pager.setAdapter(adapter);
        view_pager.setCurrentItem(0);
    }


    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Pages 0 and 1 check their own button and uncheck the other, keeping the radio group
            // in step with the swiped page.
            switch (position)
            {
                case 0:
                    login_num.setChecked(true);
                    login_mobile.setChecked(false);
                    break;
                case 1:
                    login_num.setChecked(false);
                    login_mobile.setChecked(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first event of a back press is caught; repeats from a held key fall through to
        // super. Returning true stops the default back action from closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0){
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit(){
        // Example: a first press at time t shows the hint and stores t. A second press at t+2000
        // is within 3000 ms, so the app finishes and exits. A second press at t+4000 shows the
        // hint again and stores the new time.
        if ((System.currentTimeMillis()-mExitTime) > 3000){
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        }else {
            finish();
            System.exit(0);
        }
    }

    public void requestPermission(){

        String[] cameraPermission = {Manifest.permission.CAMERA};

        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE, Permission.Group.CALENDAR, cameraPermission)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {

                        // isAll is false when only some of the requested permissions were granted,
                        // so a partial-grant toast is shown.
                        if (!isAll) {
                            ToastU.showShort(LoginActivity.this, "获取权限成功，部分权限未正常授予");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // quick marks a permanent refusal; in that case the user is sent to the
                        // system permission settings, while other refusals only show a toast.
                        if (quick) {
                            ToastU.showShort(LoginActivity.this, "被永久拒绝授权，请手动授予权限");
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings(LoginActivity.this);
                        } else {
                            ToastU.showShort(LoginActivity.this, "获取权限失败");

                        }
                    }

                });
    }


}
