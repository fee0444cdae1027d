/*
 * Lists the stored customer's appointment orders for the status argument, which defaults to "0".
 * The adapter calls back through IReBack to cancel an order or open its details. Loading the list
 * and cancelling both go through taskData after being stored in mParams, and resolveResultData
 * tells the replies apart by type. A list reply fills or empties the list; a successful cancel
 * shows the message and reloads. There is no paging, so pull-up marks no more data at once.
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
import com.syrania.zyy.residentapp.http.params.CancleParams;
import com.syrania.zyy.residentapp.http.params.ReHomeIngParams;
import com.syrania.zyy.residentapp.http.result.CancleResult;
import com.syrania.zyy.residentapp.http.result.ReBackResult;
import com.syrania.zyy.residentapp.inter.IReBack;
import com.syrania.zyy.residentapp.login.activity.ReDetailFailActivity;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.suning.sports.modulepublic.base.BaseRvLazyFragment;
import com.suning.sports.modulepublic.utils.CommUtil;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

/**
 * 进行中的预约单（status "0"，可取消）；ReHomeFinishFragment 以 status "1" 复用
 */
public class ReHomeIngFragment extends BaseRvLazyFragment implements IReBack {
    CustomerBean customerBean;
    SharedPrefUtil sharedPrefUtil;
    String token;
    String status;

    /**
     * The host activity, set in initView, is used for preferences, toasts, the login redirect and
     * the finish in setDetail.
     */
    public Context mContext;

    private void cancle(int orderID) {
        // The cancel request is kept in the inherited mParams and also sent. Its reply is handled
        // as a CancleResult.
        mParams = new CancleParams(orderID, token, customerBean.id);
        taskData(mParams, true);
    }

    private void getData() {
        // The whole list comes from one request filtered by status, with no page number.
        mParams = new ReHomeIngParams(customerBean.id, status, token);
        taskData(mParams, false);
    }

    public static ReHomeIngFragment newInstance() {
        Bundle bundle = new Bundle();
        ReHomeIngFragment fragment = new ReHomeIngFragment();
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
        autoToRefresh();
    }

    @Override
    protected void initView(View root) {
        mContext = getActivity();
        // Without a "status" argument the status is "0"; ReHomeFinishFragment passes "1".
        status = getArguments().getString("status", "0");
        sharedPrefUtil = SharedPrefUtil.getInstance(mContext);
        customerBean = (CustomerBean) sharedPrefUtil.getObject(CommonParam.SAVE_CUSTOMER);
        token = sharedPrefUtil.getString(CommonParam.SAVE_TOKEN);
        mPullLayout = (PtrClassicFrameLayout) root.findViewById(R.id.pull_lo);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.general_rv);
        // The adapter gets the same status string as the request.
        mDataAdapter = new ReHomeIngAdapter(getActivity(), R.layout.re_back_item, mData, status);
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
        // The list is never paged, so pull-up only ends further loading.
        mPullLayout.setNoMoreData();
    }

    @Override
    public void resolveResultData(IResult data) {
        super.resolveResultData(data);
        if (data instanceof ReBackResult) {
            ReBackResult result = (ReBackResult) data;
            if (result.errcode == 0) {
                if (!CommUtil.isEmpty(result.data.list)) {
                    requestBackOperate(result.data.list);
                } else {
                    setEmptyView();
                }
            } else if (result.errcode == -100) {
                CommonData.showLogin(mContext, sharedPrefUtil);
            } else {
                // Nonzero codes other than -100 show the empty view with no message, unlike a
                // failed cancel, which shows errmsg.
                setEmptyView();
            }
        } else if (data instanceof CancleResult) {
            CancleResult result = (CancleResult) data;
            if (result.errcode == 0) {
                ToastU.showShort(mContext, result.errmsg);
                // After a successful cancel the list is reloaded so it shows the change.
                autoToRefresh();
            } else if (result.errcode == -100) {
                CommonData.showLogin(mContext, sharedPrefUtil);
            } else {
                ToastU.showShort(mContext, result.errmsg);
            }
        }
    }

    @Override
    public void setClick(int ID) {
        // The adapter passes the order id that goes into CancleParams.
        cancle(ID);
    }

    @Override
    public void setDetail(int ID, String type) {
        Intent intent = new Intent(getActivity(), ReDetailFailActivity.class);
        // The extras use the keys "order_id" and "Type", with a capital T. Afterwards the host
        // activity is finished, not just this fragment.
        intent.putExtra("order_id", ID);
        intent.putExtra("Type", type);
        startActivity(intent);
        ((Activity) mContext).finish();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Every time the tab becomes visible the whole list is requested again.
            autoToRefresh();
        }
    }
}
