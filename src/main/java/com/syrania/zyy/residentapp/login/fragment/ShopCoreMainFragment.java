/*
 * Shows the points shop: a header with the resident's available points and a paged list of goods
 * from one of two endpoints chosen by a radio group, each row with a redeem button. Pull-down
 * reloads page 1 and rewrites the points text, and pull-up asks for the next page.
 * resolveResultData handles both list pages and redeem replies. The balance lives in the app-wide
 * InitialData.score; a successful redeem subtracts the item's price from it and saves it to
 * preferences.
 */
package com.syrania.zyy.residentapp.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.pojos.result.IResult;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.adapter.CommonAdapter;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.common.CommonParam;
import com.syrania.zyy.residentapp.http.bean.GoodsBean;
import com.syrania.zyy.residentapp.http.params.DuiHuanJiLiPinParams;
import com.syrania.zyy.residentapp.http.params.DuiHuanShangPinParams;
import com.syrania.zyy.residentapp.http.params.ScoreShopParams;
import com.syrania.zyy.residentapp.http.result.BaseResult;
import com.syrania.zyy.residentapp.http.result.DuiHuanShangPinResult;
import com.syrania.zyy.residentapp.http.result.ScoreShopResult;
import com.syrania.zyy.residentapp.login.activity.NearExceActivity;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.syrania.zyy.residentapp.utils.InitialData;
import com.suning.sports.modulepublic.base.BaseRvLazyFragment;
import com.suning.sports.modulepublic.utils.CommUtil;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

/**
 * 积分商城：可用积分，可兑换商品(type 1)和贩卖机商品(type 2)
 */
public class ShopCoreMainFragment extends BaseRvLazyFragment {
    SharedPrefUtil sharedPrefUtil;
    private Context mContext;
    TextView tv_score;
    /**
     * Page last requested. It is raised before the request is sent, so resolveResultData sees the
     * page the reply belongs to.
     */
    private int mPageNum = 1;
    /**
     * Chooses the list endpoint in getData: 1 builds ScoreShopParams, and any other value builds
     * DuiHuanJiLiPinParams.
     */
    int type = 1;
    /**
     * Item of the last redeem tap; its point value is subtracted when the redeem reply arrives.
     */
    GoodsBean goodsBean;

    private void getData(int pageNum) {
        if (type == 1) {
            // The balance is sent as a string built from InitialData.score.
            mParams = new ScoreShopParams(pageNum, InitialData.Id, 0, InitialData.token, "" + InitialData.score);
        } else {
            mParams = new DuiHuanJiLiPinParams(pageNum, InitialData.Id, InitialData.token);
        }
        taskData(mParams, false);
    }

    public static ShopCoreMainFragment newInstance() {
        Bundle bundle = new Bundle();
        ShopCoreMainFragment fragment = new ShopCoreMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_shop_core_main;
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
        tv_score = (TextView) root.findViewById(R.id.tv_score);
        root.findViewById(R.id.tv_near).setOnClickListener(v -> startActivity(new Intent(mContext, NearExceActivity.class)));
        ((RadioGroup) root.findViewById(R.id.radio_group)).setOnCheckedChangeListener((radioGroup, checkId) -> {
            // type is set before the refresh call because getData reads it when it builds the
            // request; rb_exchange gives 1 and any other button gives 2.
            type = checkId == R.id.rb_exchange ? 1 : 2;
            autoToRefresh();
        });
        mPullLayout = (PtrClassicFrameLayout) root.findViewById(R.id.pull_lo);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.general_rv);
        mDataAdapter = new CommonAdapter<GoodsBean>(mContext, R.layout.activity_score_item, mData) {
            @Override
            protected void convert(View itemView, final GoodsBean bean, int position) {
                ((TextView) itemView.findViewById(R.id.item_title)).setText(bean.name);
                ((TextView) itemView.findViewById(R.id.item_time)).setText(bean.point + "积分");
                TextView operate = (TextView) itemView.findViewById(R.id.item_score);
                operate.setText("兑换");
                operate.setOnClickListener(v -> {
                    // Stored before the request, so the reply handler knows which price to deduct.
                    goodsBean = bean;
                    taskData(new DuiHuanShangPinParams(bean.id, InitialData.Id, InitialData.token), true);
                });
            }
        };
    }

    @Override
    public void onPullDownToRefresh(PtrClassicFrameLayout frame) {
        // The points text is rewritten only here and after a redeem.
        tv_score.setText("可用积分：" + InitialData.score);
        mPageNum = 1;
        getData(mPageNum);
    }

    @Override
    public void onPullUpToRefresh(PtrClassicFrameLayout frame) {
        mPageNum++;
        getData(mPageNum);
    }

    @Override
    public void resolveResultData(IResult data) {
        super.resolveResultData(data);
        if (!(data instanceof BaseResult)) {
            return;
        }
        BaseResult result = (BaseResult) data;
        // -100 is tested before the general non-zero check, so it goes to CommonData.showLogin
        // instead of a toast.
        if (result.errcode == -100) {
            CommonData.showLogin(mContext, sharedPrefUtil);
        } else if (result.errcode != 0) {
            ToastU.showShort(mContext, result.errmsg);
        } else if (data instanceof ScoreShopResult) {
            ScoreShopResult listResult = (ScoreShopResult) data;
            // Empty page: on page 1 the empty view shows; on a later page, e.g. page 3 after two
            // full pages, the footer is set to no more data.
            if (!CommUtil.isEmpty(listResult.data.list)) {
                requestBackOperate(listResult.data.list);
            } else if (mPageNum <= 1) {
                setEmptyView();
            } else {
                mPullLayout.setNoMoreData();
            }
        } else if (data instanceof DuiHuanShangPinResult) {
            // Worked example: a balance of 500 and an item point of 120 give 380, which is saved
            // under SAVE_JIFEN and shown as 可用积分：380.
            InitialData.score -= goodsBean.point;
            sharedPrefUtil.saveInt(CommonParam.SAVE_JIFEN, InitialData.score);
            tv_score.setText("可用积分：" + InitialData.score);
            ToastU.showShort(mContext, result.errmsg);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The list is refreshed every time the fragment becomes visible to the user.
        if (isVisibleToUser) {
            autoToRefresh();
        }
    }
}
