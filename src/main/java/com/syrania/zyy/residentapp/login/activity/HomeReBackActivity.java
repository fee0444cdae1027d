/*
 * Shows the user's home-collection recycling orders in three tabs and, from the add icon, asks the
 * server for the user's address before opening the new-pickup form. initView finds the views and
 * reads the saved token and customer from shared preferences. initData then builds the tabs and
 * their fragments and calls setUI, which opens the page named by the launching intent's "tab"
 * extra. The position field follows the selected tab and is passed on to the form.
 * resolveResultData routes the address reply either to address completion, to the pickup form, or
 * to a not-supported toast, and error code -100 shows the login prompt.
 */
package com.syrania.zyy.residentapp.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.adapter.MyLayFragmentPagerAdapter;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.common.CommonParam;
import com.syrania.zyy.residentapp.http.bean.CustomerBean;
import com.syrania.zyy.residentapp.http.params.GetAddressParam;
import com.syrania.zyy.residentapp.http.result.GetAddressBean;
import com.syrania.zyy.residentapp.http.result.GetAddressResult;
import com.syrania.zyy.residentapp.login.fragment.ReHomeCancleFragment;
import com.syrania.zyy.residentapp.login.fragment.ReHomeFinishFragment;
import com.syrania.zyy.residentapp.login.fragment.ReHomeIngFragment;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.syrania.zyy.residentapp.utils.StatusBarCompat;
import com.syrania.zyy.residentapp.utils.StatusBarUtil;
import com.syrania.zyy.residentapp.utils.TabLayoutWidth;
import com.suning.sports.modulepublic.base.BaseNmActivity;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 上门回收
 * */
public class HomeReBackActivity extends BaseNmActivity implements View.OnClickListener {

    Context mContext;
    TextView title;
    ImageView back,add_reback;
    TabLayout tablayout;
    ViewPager viewpager;
    /**
     * Holds the launching intent until setUI reads its "tab" extra; resolveResultData later reuses
     * the field for the address-completion intent.
     */
    Intent intent ;
    private List<Fragment> fragmentList;
    MyLayFragmentPagerAdapter mMyFragmentPagerAdapter;
    private List<String> tabList;
    ReHomeIngFragment reHomeIngFragment;
    ReHomeFinishFragment reHomeFinishFragment;
    ReHomeCancleFragment reHomeCancleFragment;
    /**
     * Index of the current tab (0, 1 or 2), kept in step by setUI and the tab listener and
     * forwarded as the "tab" extra when the pickup form opens.
     */
    int position;
    SharedPrefUtil sharedPrefUtil ;
    String token;
    CustomerBean customerBean;

    @Override
    protected int bindLayout() {

        // The status bar is made translucent and immersive here, before the layout id is handed
        // back for inflation.
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        return R.layout.activity_home_re_back;
    }

    @Override
    public void handleMessage(BaseNmActivity context, Message msg) {

    }

    @Override
    protected void initExtra() {

    }

    @Override
    protected void initView() {


        intent = getIntent();
        mContext = this;
        title = (TextView) findViewById(R.id.title);
        title.setText("上门回收");
        back = (ImageView) findViewById(R.id.capture_imageview_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        add_reback = (ImageView) findViewById(R.id.add_reback);
        add_reback.setVisibility(View.VISIBLE);
        add_reback.setImageResource(R.drawable.icon_tianjia);
        add_reback.setOnClickListener(this);
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        sharedPrefUtil = SharedPrefUtil.getInstance(mContext);
        // The token and customer saved at login are read once here and reused by getData for every
        // address request.
        token = sharedPrefUtil.getString(CommonParam.SAVE_TOKEN);
        customerBean = (CustomerBean) sharedPrefUtil.getObject(CommonParam.SAVE_CUSTOMER);
    }

    @Override
    protected void initData() {
        super.initData();
        addData();
    }

    /**
     * tabList and fragmentList are parallel lists: the title at index i labels the fragment at
     * index i in the adapter.
     */
    private void addData() {
        tabList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        tabList.add("进行中");
        tabList.add("交易完成");
        tabList.add("交易失败");

        reHomeIngFragment = ReHomeIngFragment.newInstance();
        reHomeFinishFragment = ReHomeFinishFragment.newInstance();
        reHomeCancleFragment = ReHomeCancleFragment.newInstance();
        fragmentList.add(reHomeIngFragment);
        fragmentList.add(reHomeFinishFragment);
        fragmentList.add(reHomeCancleFragment);

        tablayout.addTab(tablayout.newTab().setText(tabList.get(0)));//添加tab选项
        tablayout.addTab(tablayout.newTab().setText(tabList.get(1)));
        tablayout.addTab(tablayout.newTab().setText(tabList.get(2)));

        mMyFragmentPagerAdapter = new MyLayFragmentPagerAdapter(getSupportFragmentManager(), tabList, fragmentList);
        viewpager.setAdapter(mMyFragmentPagerAdapter);
        //将TabLayout和ViewPager进行关联，让两者联动起来
        tablayout.setupWithViewPager(viewpager);
        TabLayoutWidth.reflex(tablayout,10);

        // Runs only after the adapter is set, so the pager has pages to select when setUI moves to
        // the requested tab.
        setUI();

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps position in step with the user's tab choice, so a later pickup form
                // receives the tab that was last shown.
                position = tab.getPosition();
                switch (position) {
                    case 0:

                        fragmentList.get(0);

                        break;
                    case 1:

                        fragmentList.get(1);

                        break;

                    case 2:

                        fragmentList.get(2);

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

    @Override
    public void onClick(View view) {

        switch (view.getId()){


            case R.id.add_reback:

                getData();

                break;
        }

    }

    /**
     * Sends the saved customer id and token; the reply comes back through resolveResultData as a
     * GetAddressResult.
     */
    private void getData() {

        GetAddressParam getAddressParam = new GetAddressParam(customerBean.id,token);
        taskDataParams(getAddressParam, true);
    }

    /**
     * Only GetAddressResult replies are handled here; other result types go to the base class
     * alone.
     */
    @Override
    public void resolveResultData(IResult result) {
        super.resolveResultData(result);

        if (result instanceof GetAddressResult){
            GetAddressResult addressResult = (GetAddressResult) result;
            if (addressResult.errcode==0){
                GetAddressBean data = addressResult.data;
                // The isEmpty check comes first so a missing code skips this branch. Code "1"
                // sends the user to complete the address, and this screen stays open underneath.
                if (!TextUtils.isEmpty(data.code) && data.code.equals("1")){
                    ToastU.showShort(mContext, "请补全地址信息");
                    intent = new Intent(this,AddNewAddressActivity.class);
                    intent.putExtra("ADDRESS_CODE", data.code);
                    // TAG 0 and the returned code are passed along to the address screen.
                    intent.putExtra("TAG", 0);
                    startActivity(intent);
                }else if (!TextUtils.isEmpty(data.code) && data.code.equals("2") && !TextUtils.isEmpty(data.unitId)){
                    Intent intent = new Intent();
                    intent.putExtra("nick",data.nick);
                    intent.putExtra("mobile",data.mobile);
                    // The four place names are joined with no separator, for example "P" + "C" +
                    // "A" + "U" gives "PCAU".
                    intent.putExtra("province",data.provinceName+data.cityName+data.areaName+data.unitName);
                    intent.putExtra("address",data.address);
                    // unitId must be a decimal integer string, because Integer.valueOf throws
                    // NumberFormatException otherwise.
                    intent.putExtra("unitId",Integer.valueOf(data.unitId));
                    intent.putExtra("tab", position);
                    intent.setClass(this,AddNewReBackActivity.class);
                    startActivity(intent);
                    // Closes this list once the form is opened, unlike the address-completion
                    // branch.
                    finish();
                }else{
                    ToastU.showShort(mContext, "该小区不支持预约上门业务");
                }
            }else if (addressResult.errcode==-100){
                CommonData.showLogin(mContext,sharedPrefUtil);
            }
        }
    }

    /**
     * Selects the page from the launching intent, with 0 when the extra is absent. position is
     * read back from the pager, so it matches the page actually shown: for example, "tab" set to 5
     * is clamped by ViewPager to the last page, 2.
     */
    public void setUI(){

        viewpager.setCurrentItem(intent.getIntExtra("tab", 0));
        position = viewpager.getCurrentItem();

    }


}
