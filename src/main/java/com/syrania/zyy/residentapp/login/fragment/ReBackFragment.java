/*
 * Shows one paged history list whose kind comes from the type argument: 0 for deliveries, 1 for
 * manual recycling, 2 for door-to-door pickups, with the total count in a header above it.
 * initView reads the argument and the cached login, then builds the adapter with the same type.
 * initExtra and each time the page becomes visible start a refresh. Pull-down reloads page 1 and
 * pull-up requests the next page. resolveResultData hands rows to requestBackOperate or shows the
 * empty or no-more state, using mPageNum to tell the two apart.
 */
package com.syrania.zyy.residentapp.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.pojos.result.IResult;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.adapter.TouDiShangMenAdapter;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.common.CommonParam;
import com.syrania.zyy.residentapp.http.bean.CustomerBean;
import com.syrania.zyy.residentapp.http.bean.ReBackBeanFra;
import com.syrania.zyy.residentapp.http.bean.ReBackData;
import com.syrania.zyy.residentapp.http.params.RenGongHuiShouParams;
import com.syrania.zyy.residentapp.http.params.ShangMenParams;
import com.syrania.zyy.residentapp.http.params.TouDiParams;
import com.syrania.zyy.residentapp.http.result.ReBackFragmentResult;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.suning.sports.modulepublic.base.BaseRvLazyFragment;
import com.suning.sports.modulepublic.utils.CommUtil;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

import java.util.List;

public class ReBackFragment extends BaseRvLazyFragment {
    CustomerBean customerBean;
    SharedPrefUtil sharedPrefUtil;
    String token;

    private Context mContext;
    TextView tv_toudi_shangmen;
    TextView tv_toudi_shangmen_title;
    LinearLayout head;
    /**
     * 1-based page counter, shared by the refresh callbacks and resolveResultData. Pull-down
     * resets it to 1 and pull-up increments it.
     */
    private int mPageNum = 1;

    /**
     * Comes from the arguments and defaults to 0. Values other than 0, 1 or 2 make getData send no
     * request.
     */
    int type;

    /**
     * Sets the header title to match the type before sending that type's request for the given
     * page.
     */
    private void getData(int pageNum) {
        if (type == 0) {//投递
            tv_toudi_shangmen_title.setText("总投递次数");
            mParams = new TouDiParams(customerBean.id, token, pageNum);
            taskData(mParams, false);
        } else if (type == 1) {//人工回收
            tv_toudi_shangmen_title.setText("总人工回收次数");
            mParams = new RenGongHuiShouParams(customerBean.id, token, pageNum);
            taskData(mParams, false);
        } else if (type == 2) {
            tv_toudi_shangmen_title.setText("总上门回收次数");
            mParams = new ShangMenParams(customerBean.id, token, pageNum);
            taskData(mParams, false);
        }
    }

    /**
     * Stores type under the key "type", which initView reads back with a default of 0.
     */
    public static ReBackFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        ReBackFragment fragment = new ReBackFragment();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int bindLayout() {
        return R.layout.layout_re_back_fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        // Starts the first load once the base class has finished its setup.
        autoToRefresh();
    }

    @Override
    protected void initView(View root) {
        mContext = getActivity();
        sharedPrefUtil = SharedPrefUtil.getInstance(mContext);
        type = getArguments().getInt("type", 0);
        token = sharedPrefUtil.getString(CommonParam.SAVE_TOKEN);
        customerBean = (CustomerBean) sharedPrefUtil.getObject(CommonParam.SAVE_CUSTOMER);
        tv_toudi_shangmen = (TextView) root.findViewById(R.id.tv_toudi_shangmen);
        tv_toudi_shangmen_title = (TextView) root.findViewById(R.id.tv_toudi_shangmen_title);
        head = (LinearLayout) root.findViewById(R.id.head);
        mPullLayout = (PtrClassicFrameLayout) root.findViewById(R.id.pull_lo);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.general_rv);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // The adapter gets the same type so rows render for that record kind. mData is the list
        // owned by the base class.
        mDataAdapter = new TouDiShangMenAdapter(mContext, R.layout.activity_score_item, mData, type);
    }

    @Override
    public void onPullDownToRefresh(PtrClassicFrameLayout frame) {
        super.onPullDownToRefresh(frame);
        // For example, after three pull-ups mPageNum is 4, and a pull-down sets it back to 1
        // before requesting.
        mPageNum = 1;
        getData(mPageNum);
    }

    @Override
    public void onPullUpToRefresh(PtrClassicFrameLayout frame) {
        super.onPullUpToRefresh(frame);
        // Incremented before the request, so after a refresh the first pull-up asks for page 2.
        mPageNum++;
        getData(mPageNum);
    }

    @Override
    public void resolveResultData(IResult data) {
        super.resolveResultData(data);
        if (data instanceof ReBackFragmentResult) {
            ReBackFragmentResult result = (ReBackFragmentResult) data;
            if (result.errcode == 0) {
                ReBackData reBackData = result.data;
                if (reBackData != null) {
                    // The total count is shown from every successful reply, whichever page it
                    // belongs to.
                    tv_toudi_shangmen.setText(reBackData.count + "次");
                    List<ReBackBeanFra> list = reBackData.list;
                    if (!CommUtil.isEmpty(list)) {
                        head.setVisibility(View.VISIBLE);
                        requestBackOperate(list);
                    } else {
                        // An empty list on page 1 means there are no records at all, so the empty
                        // view is shown. On a later page it means the end was reached; for
                        // example, page 3 returning nothing calls setNoMoreData.
                        if (mPageNum <= 1) {
                            setEmptyView();
                        } else {
                            mPullLayout.setNoMoreData();
                        }
                    }
                } else {
                    setEmptyView();
                }
            } else if (result.errcode == -100) {
                CommonData.showLogin(mContext, sharedPrefUtil);
            } else {
                // Errors other than -100 show the server message and replace the list with the
                // empty view.
                ToastU.showShort(mContext, result.errmsg);
                setEmptyView();
            }
        }
    }

    /**
     * Reloads each time this page becomes visible to the user, on top of the load started in
     * initExtra.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            autoToRefresh();
        }
    }
}
