/*
 * Lists the customer's orders for status code "2" in one unpaged request and lets the user delete
 * an order or open its details. The same "2" goes to both ReHomeIngParams and ReHomeIngAdapter.
 * The adapter calls back through IReBack: setClick sends a deletion request, and setDetail opens
 * ReDetailFailActivity and finishes the host. List and deletion replies both arrive in
 * resolveResultData. A successful deletion shows the server message and reloads the list through
 * autoToRefresh.
 */
package com.syrania.zyy.residentapp.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.volley.pojos.result.IResult;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.adapter.ReHomeIngAdapter;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.common.CommonParam;
import com.syrania.zyy.residentapp.http.bean.CustomerBean;
import com.syrania.zyy.residentapp.http.params.DetelParams;
import com.syrania.zyy.residentapp.http.params.ReHomeIngParams;
import com.syrania.zyy.residentapp.http.result.CancleResult;
import com.syrania.zyy.residentapp.http.result.ReBackResult;
import com.syrania.zyy.residentapp.inter.IReBack;
import com.syrania.zyy.residentapp.login.activity.ReDetailFailActivity;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.suning.sports.modulepublic.base.BaseRvLazyFragment;
import com.suning.sports.modulepublic.utils.CommUtil;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

public class ReHomeCancleFragment extends BaseRvLazyFragment implements IReBack {
    CustomerBean customerBean;
    SharedPrefUtil sharedPrefUtil;
    String token;

    public Context mContext;

    /**
     * Requests deletion of the order with this id for the cached customer. The reply arrives as
     * CancleResult.
     */
    private void detel(int orderID) {
        mParams = new DetelParams(orderID, token, customerBean.id);
        taskData(mParams, true);
    }

    /**
     * Fetches the whole list in one call; no page number is sent.
     */
    private void getData() {
        mParams = new ReHomeIngParams(customerBean.id, "2", token);
        taskData(mParams, false);
    }

    public static ReHomeCancleFragment newInstance() {
        Bundle bundle = new Bundle();
        ReHomeCancleFragment fragment = new ReHomeCancleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int bindLayout() {
        return R.layout.view_general_rv;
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
        customerBean = (CustomerBean) sharedPrefUtil.getObject(CommonParam.SAVE_CUSTOMER);
        token = sharedPrefUtil.getString(CommonParam.SAVE_TOKEN);
        mPullLayout = (PtrClassicFrameLayout) root.findViewById(R.id.pull_lo);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.general_rv);
        // The adapter gets the same status code, and the next line registers this fragment as its
        // IReBack listener so row actions come back here.
        mDataAdapter = new ReHomeIngAdapter(getActivity(), R.layout.re_back_item, mData, "2");
        ((ReHomeIngAdapter) mDataAdapter).setiReBack(this);
    }

    @Override
    public void onPullDownToRefresh(PtrClassicFrameLayout frame) {
        super.onPullDownToRefresh(frame);
        getData();
    }

    @Override
    public void onPullUpToRefresh(PtrClassicFrameLayout frame) {
        super.onPullUpToRefresh(frame);
        // getData loads everything at once, so pull-up sends no request and only marks that there
        // is no more data.
        mPullLayout.setNoMoreData();
    }

    @Override
    public void resolveResultData(IResult data) {
        super.resolveResultData(data);
        if (data != null) {
            if (data instanceof ReBackResult) {
                final ReBackResult result = (ReBackResult) data;
                if (result.errcode == 0) {
                    // A non-empty list is passed to requestBackOperate. An empty list, or any
                    // errcode other than 0 or -100, shows the empty view.
                    if (!CommUtil.isEmpty(result.data.list)) {
                        requestBackOperate(result.data.list);
                    } else {
                        setEmptyView();
                    }
                } else if (result.errcode == -100) {
                    CommonData.showLogin(mContext, sharedPrefUtil);
                } else {
                    setEmptyView();
                }
            } else if (data instanceof CancleResult) {
                CancleResult result = (CancleResult) data;
                // After a successful deletion the list reloads, so the removed order disappears.
                // Errcodes other than 0 and -100 show nothing.
                if (result.errcode == 0) {
                    ToastU.showShort(mContext, result.errmsg);
                    autoToRefresh();
                } else if (result.errcode == -100) {
                    CommonData.showLogin(mContext, sharedPrefUtil);
                }
            }
        }
    }

    @Override
    public void setClick(int ID) {
        detel(ID);
    }

    @Override
    public void setDetail(int ID, String type) {
        Intent intent = new Intent(getActivity(), ReDetailFailActivity.class);
        intent.putExtra("order_id", ID);
        intent.putExtra("Type", type);
        startActivity(intent);
        ((Activity) mContext).finish();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            autoToRefresh();
        }
    }
}
