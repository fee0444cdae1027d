/*
 * Lazy-loaded fragment that pages through nearby exchange points for the type given to
 * newInstance. Pull-down resets to page 1 and pull-up moves mPageNum forward. Both call getData,
 * which builds FuJinDuiHuanDianParams from InitialData and hands it to taskData. The base class
 * passes the response to resolveResultData. That method appends rows, shows the empty view, marks
 * the end, or sends the user to login on -100. Each time the fragment becomes visible it refreshes
 * again.
 */
package com.syrania.zyy.residentapp.login;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.pojos.result.IResult;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.adapter.CommonAdapter;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.http.bean.NearExceBean;
import com.syrania.zyy.residentapp.http.params.FuJinDuiHuanDianParams;
import com.syrania.zyy.residentapp.http.result.FuJinDuiHuanDaiResult;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.syrania.zyy.residentapp.utils.InitialData;
import com.suning.sports.modulepublic.base.BaseRvLazyFragment;
import com.suning.sports.modulepublic.utils.CommUtil;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

/**
 * 附近兑换点分页列表，type 1 周边设备、2 附近商家
 */
public class NearExceFragment extends BaseRvLazyFragment {
    SharedPrefUtil sharedPrefUtil;
    private Context mContext;
    /**
     * Page last requested, starting at 1. Pull-down and pull-up change it before getData runs.
     */
    private int mPageNum = 1;
    int type;

    private void getData(int pageNum) {
        // Type and score become strings by concatenation. InitialData's id, token and score are
        // read at call time, so values changed elsewhere apply from the next page. The request is
        // stored in the inherited mParams.
        mParams = new FuJinDuiHuanDianParams(InitialData.Id, "" + type, InitialData.token, "" + InitialData.score, pageNum);
        taskData(mParams, false);
    }

    /**
     * The type travels in the arguments Bundle, so it survives fragment re-creation. initView
     * reads it back.
     */
    public static NearExceFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        NearExceFragment fragment = new NearExceFragment();
        bundle.putInt("type", type);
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
        sharedPrefUtil = SharedPrefUtil.getInstance(mContext);
        // A missing argument falls back to 1, the surrounding-devices tab.
        type = getArguments().getInt("type", 1);
        mPullLayout = (PtrClassicFrameLayout) root.findViewById(R.id.pull_lo);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.general_rv);
        // Rows reuse the score item layout. item_time shows the address and item_score shows the
        // distance.
        mDataAdapter = new CommonAdapter<NearExceBean>(mContext, R.layout.activity_score_item, mData) {
            @Override
            protected void convert(View itemView, NearExceBean bean, int position) {
                ((TextView) itemView.findViewById(R.id.item_title)).setText(bean.name);
                ((TextView) itemView.findViewById(R.id.item_time)).setText(bean.address);
                ((TextView) itemView.findViewById(R.id.item_score)).setText(bean.distance);
            }
        };
    }

    @Override
    public void onPullDownToRefresh(PtrClassicFrameLayout frame) {
        mPageNum = 1;
        getData(mPageNum);
    }

    @Override
    public void onPullUpToRefresh(PtrClassicFrameLayout frame) {
        // Incremented before the request. After pages 1 and 2, an empty page 3 leaves mPageNum at
        // 3.
        mPageNum++;
        getData(mPageNum);
    }

    @Override
    public void resolveResultData(IResult data) {
        super.resolveResultData(data);
        if (data instanceof FuJinDuiHuanDaiResult) {
            FuJinDuiHuanDaiResult result = (FuJinDuiHuanDaiResult) data;
            if (result.errcode == 0) {
                // With errcode 0, a non-empty list goes to requestBackOperate. An empty page 1
                // shows the empty view. An empty later page only calls setNoMoreData and keeps the
                // rows already shown.
                if (!CommUtil.isEmpty(result.data.list)) {
                    requestBackOperate(result.data.list);
                } else if (mPageNum <= 1) {
                    setEmptyView();
                } else {
                    mPullLayout.setNoMoreData();
                }
            } else if (result.errcode == -100) {
                CommonData.showLogin(mContext, sharedPrefUtil);
            } else {
                // Any other code toasts the server message and then shows the empty view, even
                // while loading a later page.
                ToastU.showShort(mContext, result.errmsg);
                setEmptyView();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on top of the refresh requested in initExtra.
        if (isVisibleToUser) {
            autoToRefresh();
        }
    }
}
