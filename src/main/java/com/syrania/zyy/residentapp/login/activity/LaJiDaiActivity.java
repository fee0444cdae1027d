/*
 * Lists the garbage bags bound to the current user under a header that shows the user's name, card
 * number and address, and lets the user bind a bag code or delete a bound bag. Codes come in two
 * ways: from ScanResultActivity via onActivityResult, or from the input dialog via
 * onYestBindClick. Either way, the code ends in bindPackage. Deletions arrive from the adapter
 * through setDelete. The pull layout drives paging through mPageNum, and resolveResultData sorts
 * the replies by result type. The header comes from shared preferences, while the requests use the
 * id and token in InitialData.
 */
package com.syrania.zyy.residentapp.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.pojos.result.IResult;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.adapter.BindPackageAdapter;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.common.CommonParam;
import com.syrania.zyy.residentapp.http.bean.BindPackagBean;
import com.syrania.zyy.residentapp.http.bean.CustomerBean;
import com.syrania.zyy.residentapp.http.params.BindPackageListParams;
import com.syrania.zyy.residentapp.http.params.BindPackageParams;
import com.syrania.zyy.residentapp.http.params.DeleteBindPackageParams;
import com.syrania.zyy.residentapp.http.result.BindPackageDResult;
import com.syrania.zyy.residentapp.http.result.BindPackageResult;
import com.syrania.zyy.residentapp.http.result.DeleteBindPackageResult;
import com.syrania.zyy.residentapp.utils.InitialData;
import com.syrania.zyy.residentapp.utils.InputBindPackageDialog;
import com.syrania.zyy.residentapp.utils.StatusBarCompat;
import com.syrania.zyy.residentapp.utils.StatusBarUtil;
import com.suning.sports.modulepublic.base.BaseNmActivity;
import com.suning.sports.modulepublic.base.BaseRvActivity;
import com.suning.sports.modulepublic.utils.CommUtil;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;
import com.suning.sports.modulepublic.widget.ToastU;

/*
 * 绑定垃圾袋
 * */
public class LaJiDaiActivity extends BaseRvActivity implements View.OnClickListener, InputBindPackageDialog.onBindButtonClick, BindPackageAdapter.DeleteData {


    TextView title, TVName,TVUserName, TVAddress, TVCode;
    private View mHeader;
    private Context mContext;
    Button scanner_input_code, bind_input_code;
    ImageView capture_imageview_back;
    private SharedPrefUtil sharedPrefUtil;
    ImageView image_no_data;
    TextView image_no_data_tv;
    /**
     * Replaced in initView by the customer saved in preferences; its fields fill the address line
     * in the header.
     */
    private CustomerBean customerBean = new CustomerBean();
    InputBindPackageDialog inputBindPackageDialog;
    /**
     * Page of the last list request: pull-down sets it to 1, and each pull-up adds 1. It starts at
     * 0 until the first pull-down.
     */
    int mPageNum = 0;


    @Override
    public void handleMessage(BaseNmActivity context, Message msg) {

    }

    @Override
    protected int bindLayout() {

        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        return R.layout.activity_lajidai;
    }

    /**
     * Needs mHeader to exist already, since the header view is created in initView. It adds the
     * header above the list and then triggers the first refresh, which loads page 1.
     */
    @Override
    protected void initExtra() {
        super.initExtra();
        //添加头部
        mWrapper.addHeaderView(mHeader);
        autoToRefresh();
    }

    @Override
    protected void initView() {
        super.initView();

        mContext = this;
        capture_imageview_back = findViewById(R.id.capture_imageview_back);
        capture_imageview_back.setOnClickListener(this);
        title = findViewById(R.id.title);
        title.setText("绑定垃圾袋");
        // mPullLayout, mRecyclerView, mDataAdapter, mData and mWrapper are base-class fields; they
        // are assigned here so that the base list machinery uses this screen's views.
        mPullLayout = findViewById(R.id.pull_lo);
        mRecyclerView = findViewById(R.id.general_rv);

        sharedPrefUtil = SharedPrefUtil.getInstance(mContext);
        customerBean = (CustomerBean) sharedPrefUtil.getObject(CommonParam.SAVE_CUSTOMER);
        // The adapter shares mData with the base class and reports delete taps back through
        // setDelete.
        mDataAdapter = new BindPackageAdapter(mContext, R.layout.layout_bind_package_item, mData);
        ((BindPackageAdapter) mDataAdapter).setDeleteData(this);
        mHeader = LayoutInflater.from(mContext).inflate(R.layout.layout_laji_item, null);
        TVUserName = mHeader.findViewById(R.id.user_name);

        TVUserName.setText(sharedPrefUtil.getString(CommonParam.UN));
        TVName = mHeader.findViewById(R.id.true_name);
        TVName.setText(sharedPrefUtil.getString(CommonParam.USER_NAME));
        TVAddress = mHeader.findViewById(R.id.adress);
        // The parts are joined with no separator, for example "P" + "C" + "U" + "A" gives "PCUA".
        TVAddress.setText(customerBean.provinceName + customerBean.cityName + customerBean.unitName + customerBean.address);
        TVCode = mHeader.findViewById(R.id.car_num);
        TVCode.setText(sharedPrefUtil.getString(CommonParam.CARDNUMBER));
        image_no_data = mHeader.findViewById(R.id.image_no_data);
        image_no_data_tv = mHeader.findViewById(R.id.image_no_data_tv);
        bind_input_code = mHeader.findViewById(R.id.bind_input_code);
        scanner_input_code = mHeader.findViewById(R.id.scanner_input_code);
        bind_input_code.setOnClickListener(this);
        scanner_input_code.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.capture_imageview_back:

                finish();

                break;

            // This button starts ScanResultActivity with request code 1; the scanned code returns
            // through onActivityResult.
            case R.id.bind_input_code:
                Intent intent = new Intent(this, ScanResultActivity.class);
                startActivityForResult(intent, 1);

                break;

            // This button opens the manual input dialog, whose buttons call back into
            // onYestBindClick and onNoBindClick.
            case R.id.scanner_input_code:
                showInputDialog();

                break;
        }
    }

    private void showInputDialog() {
        inputBindPackageDialog = new InputBindPackageDialog(mContext);
        inputBindPackageDialog.setSetOnButtonClick(this);
        inputBindPackageDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK is handled, so a cancelled scan binds nothing. The
        // code is read from the "codedContent" extra.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String content = data.getStringExtra("codedContent");
            getData(content);
        }

    }

    /**
     * Overloaded by argument type: a String binds that bag code, while an int loads that page of
     * the list.
     */
    private void getData(String code) {

        bindPackage(code);

    }


    private void getData(int pageNum) {
        // The user id is sent as a string, built as "" + Id, so an Id of 42 becomes "42".
        BindPackageListParams bindPackageListParams = new BindPackageListParams(pageNum, InitialData.token, "" + InitialData.Id);
        taskData(bindPackageListParams, false);
    }

    private void bindPackage(String code) {
        BindPackageParams bindPackageParams = new BindPackageParams(code, "" + InitialData.Id, InitialData.token);
        taskData(bindPackageParams, true);
    }

    @Override
    public void resolveResultData(IResult result) {

        super.resolveResultData(result);

        if (result != null) {
            // Handles a page of the list. A non-empty list hides the empty-state views and hands
            // the rows to the base class. An empty list on a page after 1 marks the end of paging.
            // An empty page 1 clears the old rows and shows the empty state.
            if (result instanceof BindPackageResult) {
                BindPackageResult bindPackageResult = (BindPackageResult) result;
                if (bindPackageResult.errcode == 0) {
                    if (bindPackageResult.data != null) {
                        if (!CommUtil.isEmpty(bindPackageResult.data.list)) {
                            image_no_data.setVisibility(View.GONE);
                            image_no_data_tv.setVisibility(View.GONE);
                            requestBackOperate(bindPackageResult.data.list);
                        } else if (mPageNum > 1) {
                            mPullLayout.setNoMoreData();
                        } else if (mPageNum == 1) {
                            image_no_data.setVisibility(View.VISIBLE);
                            image_no_data_tv.setVisibility(View.VISIBLE);
                            mData.clear();
                            mWrapper.notifyDataSetChanged();
                            mPullLayout.refreshComplete();
                        }
                    }
                }
                // This check runs even after a success: -100 shows the login prompt, and every
                // other code, 0 included, toasts errmsg.
                if (bindPackageResult.errcode == -100) {
                    CommonData.showLogin(mContext, sharedPrefUtil);
                } else {
                    ToastU.showShort(mContext, bindPackageResult.errmsg);
                }

            }

            if (result instanceof DeleteBindPackageResult) {
                DeleteBindPackageResult deleteBindPackageResult = (DeleteBindPackageResult) result;
                if (deleteBindPackageResult.errcode == 0) {
                    ToastU.showShort(mContext, deleteBindPackageResult.errmsg);
                    // A successful delete reloads the list from page 1, so the removed bag
                    // disappears.
                    autoToRefresh();
                }
                if (deleteBindPackageResult.errcode == -100) {
                    CommonData.showLogin(mContext, sharedPrefUtil);
                } else {
                    ToastU.showShort(mContext, deleteBindPackageResult.errmsg);
                }

            }


            if (result instanceof BindPackageDResult) {
                BindPackageDResult bindPackageDResult = (BindPackageDResult) result;
                if (bindPackageDResult.errcode == 0) {
                    ToastU.showShort(mContext, bindPackageDResult.errmsg);
                    // As with delete, success here refreshes the list from page 1 so the newly
                    // bound bag shows up.
                    autoToRefresh();
                }
                if (bindPackageDResult.errcode == -100) {
                    CommonData.showLogin(mContext, sharedPrefUtil);
                } else {
                    ToastU.showShort(mContext, bindPackageDResult.errmsg);
                }

            }
        }
    }

    @Override
    public void onPullDownToRefresh(PtrClassicFrameLayout frame) {
        // A refresh always restarts at page 1, and the list reply then decides whether to show
        // rows or the empty state.
        mPageNum = 1;
        getData(mPageNum);
    }

    @Override
    public void onPullUpToRefresh(PtrClassicFrameLayout frame) {
        // Moves to the next page before requesting; an empty reply then sets no-more-data, since
        // mPageNum is above 1.
        mPageNum++;
        getData(mPageNum);
    }

    @Override
    public void onYestBindClick(String pack_code) {
        // An empty code only shows a toast, and the dialog stays open. A non-empty code is sent
        // for binding and the dialog closes.
        if (TextUtils.isEmpty(pack_code)) {
            ToastU.showShort(mContext, "请输入垃圾袋码");
        } else {
            getData(pack_code);
            if (inputBindPackageDialog != null) {
                inputBindPackageDialog.dismiss();
            }

        }

    }

    @Override
    public void onNoBindClick() {
        inputBindPackageDialog.dismiss();
    }

    @Override
    public void setDelete(BindPackagBean bean) {

        // The adapter's row bean supplies the bag id; the list refreshes when the
        // DeleteBindPackageResult succeeds.
        deleteBindPackage(bean.id);

    }

    public void deleteBindPackage(int packageBagId) {

        DeleteBindPackageParams deleteBindPackageParams = new DeleteBindPackageParams(InitialData.Id, packageBagId, InitialData.token);
        taskDataParams(deleteBindPackageParams);

    }

}
