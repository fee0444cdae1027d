/*
 * Lists the user's exchange orders, filtered by state and loaded page by page. The radio group
 * sets state (1 pending, 2 collected, 3 cancelled) and refreshes the list. Tapping a row requests
 * the order detail and shows it in a dialog. On pending rows the right-hand text becomes a cancel
 * action that records the order in orderBean and sends the cancel request. When the cancel
 * succeeds, the order's points are added back to the stored total and the list reloads.
 */
package com.syrania.zyy.residentapp.login.activity;

import android.os.Message;
import android.support.v7.app.AlertDialog;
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
import com.syrania.zyy.residentapp.http.bean.ExchangeOrderBean;
import com.syrania.zyy.residentapp.http.params.DingDanXiangQingParams;
import com.syrania.zyy.residentapp.http.params.QuXiaoDingDanParams;
import com.syrania.zyy.residentapp.http.params.ShopDuiHuanDingDanParams;
import com.syrania.zyy.residentapp.http.result.BaseResult;
import com.syrania.zyy.residentapp.http.result.DingDanXiangQingResult;
import com.syrania.zyy.residentapp.http.result.QuXiaoDingDanResult;
import com.syrania.zyy.residentapp.http.result.ShopDuiHuanDingDanResult;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.syrania.zyy.residentapp.utils.InitialData;
import com.suning.sports.modulepublic.base.BaseNmActivity;
import com.suning.sports.modulepublic.base.BaseRvActivity;
import com.suning.sports.modulepublic.utils.CommUtil;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

/*
 * 商品兑换订单：按状态分页，点订单看详情，待领取的订单可取消，积分退回
 * */
public class ShopExceActivity extends BaseRvActivity {

    /**
     * Indexed by state minus 1, so state 2 gives 已领取.
     */
    static final String[] STATES = {"待领取", "已领取", "已取消"};

    private SharedPrefUtil sharedPrefUtil;
    /**
     * 1-based page number, reset by pull-down and incremented by pull-up.
     */
    int mPageNum = 1;
    /**
     * Starts at 1, so the first load lists pending orders.
     */
    int state = 1;
    /**
     * The order whose cancel was last requested. It is read when the cancel reply arrives, to know
     * how many points to return.
     */
    ExchangeOrderBean orderBean;

    @Override
    public void handleMessage(BaseNmActivity activity, Message msg) {
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_shop_exce;
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        autoToRefresh();
    }

    @Override
    protected void initView() {
        super.initView();
        sharedPrefUtil = SharedPrefUtil.getInstance(this);
        findViewById(R.id.capture_imageview_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("商品兑换");
        ((RadioGroup) findViewById(R.id.radio_group)).setOnCheckedChangeListener((radioGroup, checkId) -> {
            // Any checked id other than the two named ones selects state 3.
            state = checkId == R.id.rb_dai_ling ? 1 : checkId == R.id.rb_yi_ling ? 2 : 3;
            autoToRefresh();
        });
        mPullLayout = (PtrClassicFrameLayout) findViewById(R.id.pull_lo);
        mRecyclerView = (RecyclerView) findViewById(R.id.general_rv);
        mDataAdapter = new CommonAdapter<ExchangeOrderBean>(this, R.layout.activity_score_item, mData) {
            @Override
            protected void convert(View itemView, final ExchangeOrderBean bean, int position) {
                ((TextView) itemView.findViewById(R.id.item_title)).setText(bean.name);
                ((TextView) itemView.findViewById(R.id.item_time)).setText(bean.point + "积分  " + bean.time);
                TextView operate = (TextView) itemView.findViewById(R.id.item_score);
                // Pending rows show a cancel action; other rows show their state label, so state 3
                // shows 已取消.
                operate.setText(bean.state == 1 ? "取消订单" : STATES[bean.state - 1]);
                // Non-pending rows get a null listener because rows are reused by the
                // RecyclerView. A row that previously showed a pending order must lose its cancel
                // action.
                operate.setOnClickListener(bean.state != 1 ? null : v -> {
                    // The order is stored before the request is sent, so the reply handler can
                    // find its points.
                    orderBean = bean;
                    taskData(new QuXiaoDingDanParams(InitialData.Id, InitialData.token, bean.id), true);
                });
                // The detail request takes the order id as a string, while the cancel request
                // takes it as an int.
                itemView.setOnClickListener(v -> taskData(new DingDanXiangQingParams(InitialData.Id, InitialData.token, "" + bean.id), true));
            }
        };
    }

    @Override
    public void onPullDownToRefresh(PtrClassicFrameLayout frame) {
        mPageNum = 1;
        // Both pull directions send the current state, so paging stays within the selected filter.
        taskData(new ShopDuiHuanDingDanParams(mPageNum, InitialData.Id, InitialData.token, state), false);
    }

    @Override
    public void onPullUpToRefresh(PtrClassicFrameLayout frame) {
        mPageNum++;
        taskData(new ShopDuiHuanDingDanParams(mPageNum, InitialData.Id, InitialData.token, state), false);
    }

    @Override
    public void resolveResultData(IResult result) {
        super.resolveResultData(result);
        // Replies that are not BaseResult are ignored.
        if (!(result instanceof BaseResult)) {
            return;
        }
        BaseResult baseResult = (BaseResult) result;
        if (baseResult.errcode == -100) {
            CommonData.showLogin(this, sharedPrefUtil);
        } else if (baseResult.errcode != 0) {
            ToastU.showShort(this, baseResult.errmsg);
        } else if (result instanceof ShopDuiHuanDingDanResult) {
            ShopDuiHuanDingDanResult listResult = (ShopDuiHuanDingDanResult) result;
            // A non-empty page goes to the base class. An empty page 1 shows the empty view, and
            // an empty later page stops further loading.
            if (!CommUtil.isEmpty(listResult.data.list)) {
                requestBackOperate(listResult.data.list);
            } else if (mPageNum <= 1) {
                setEmptyView();
            } else {
                mPullLayout.setNoMoreData();
            }
        } else if (result instanceof DingDanXiangQingResult) {
            ExchangeOrderBean bean = ((DingDanXiangQingResult) result).data;
            // The dialog's only button has no action and just dismisses it. The state label comes
            // from STATES using the same state-minus-1 index.
            new AlertDialog.Builder(this).setTitle(bean.name).setPositiveButton("确定", null)
                    .setMessage("订单号：" + bean.id + "\n积分：" + bean.point + "\n时间：" + bean.time + "\n状态：" + STATES[bean.state - 1]).show();
        } else if (result instanceof QuXiaoDingDanResult) {
            // 积分已退回
            InitialData.score += orderBean.point;
            // For example, 100 available points plus a cancelled 30-point order gives 130, stored
            // both in InitialData.score and under SAVE_JIFEN.
            sharedPrefUtil.saveInt(CommonParam.SAVE_JIFEN, InitialData.score);
            ToastU.showShort(this, baseResult.errmsg);
            // Reloads the list so the cancelled order leaves the pending filter.
            autoToRefresh();
        }
    }
}
