/*
 * Shows the user's points. initData makes one request for newly arrived points, separate from the
 * pull-to-refresh list. The list is built on BaseRvActivity's mData, adapter and mParams and loads
 * pages of either point records (type 1) or exchange records (type 2). Switching the radio button
 * changes type and refreshes the list. resolveResultData routes each reply by its class, and for
 * list pages it uses mPageNum to choose between adding rows, showing the empty view, or marking no
 * more data.
 */
package com.syrania.zyy.residentapp.login.activity;

import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.pojos.result.IResult;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.adapter.CommonAdapter;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.http.bean.ExchangeOrderBean;
import com.syrania.zyy.residentapp.http.bean.PageData;
import com.syrania.zyy.residentapp.http.bean.ScoreBean;
import com.syrania.zyy.residentapp.http.params.ScoreNewListParams;
import com.syrania.zyy.residentapp.http.params.ScoreNewParams;
import com.syrania.zyy.residentapp.http.params.ScoreNewResult;
import com.syrania.zyy.residentapp.http.params.ScoreParams;
import com.syrania.zyy.residentapp.http.result.BaseResult;
import com.syrania.zyy.residentapp.http.result.ScoreNewListResult;
import com.syrania.zyy.residentapp.http.result.ScoreResult;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.syrania.zyy.residentapp.utils.InitialData;
import com.suning.sports.modulepublic.base.BaseNmActivity;
import com.suning.sports.modulepublic.base.BaseRvActivity;
import com.suning.sports.modulepublic.utils.CommUtil;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

/*
 * 我的积分：可用积分、新到积分，积分记录(type 1)和兑换记录(type 2)分页列表
 * */
public class ScoreNewActivity extends BaseRvActivity {

    private SharedPrefUtil sharedPrefUtil;
    TextView tv_new_score;
    /**
     * 1-based number of the page being loaded: pull-down resets it to 1 and pull-up increments it.
     */
    int mPageNum = 1;
    /**
     * 1 for point records, 2 for exchange records. Set by the radio group and read by getData.
     */
    int type = 1;

    @Override
    public void handleMessage(BaseNmActivity activity, Message msg) {
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_score_new;
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        // Triggers the first list load after the base class has handled its extras.
        autoToRefresh();
    }

    @Override
    protected void initView() {
        super.initView();
        sharedPrefUtil = SharedPrefUtil.getInstance(this);
        findViewById(R.id.capture_imageview_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("我的积分");
        ((TextView) findViewById(R.id.tv_score)).setText("可用积分：" + InitialData.score);
        tv_new_score = (TextView) findViewById(R.id.tv_new_score);
        ((RadioGroup) findViewById(R.id.radio_group)).setOnCheckedChangeListener((radioGroup, checkId) -> {
            // Any checked id other than rb_score_record selects exchange records.
            type = checkId == R.id.rb_score_record ? 1 : 2;
            autoToRefresh();
        });
        mPullLayout = (PtrClassicFrameLayout) findViewById(R.id.pull_lo);
        mRecyclerView = (RecyclerView) findViewById(R.id.general_rv);
        // mData can hold ScoreBean or ExchangeOrderBean rows depending on type, so the adapter is
        // typed Object and convert tells the two apart.
        mDataAdapter = new CommonAdapter<Object>(this, R.layout.activity_score_item, mData) {
            @Override
            protected void convert(View itemView, Object item, int position) {
                TextView itemTitle = (TextView) itemView.findViewById(R.id.item_title);
                TextView itemTime = (TextView) itemView.findViewById(R.id.item_time);
                TextView itemScore = (TextView) itemView.findViewById(R.id.item_score);
                if (item instanceof ScoreBean) {
                    ScoreBean bean = (ScoreBean) item;
                    itemTitle.setText(bean.title);
                    itemTime.setText(bean.time);
                    itemScore.setText("+" + bean.score + "积分");
                } else {
                    ExchangeOrderBean bean = (ExchangeOrderBean) item;
                    itemTitle.setText(bean.name);
                    itemTime.setText(bean.time);
                    // State 3 shows 已取消 in place of a deduction. A state-1 order worth 50 points
                    // shows "-50积分".
                    itemScore.setText(bean.state == 3 ? "已取消" : "-" + bean.point + "积分");
                }
            }
        };
    }

    @Override
    protected void initData() {
        // Sent once, independently of paging; its reply is handled by the ScoreNewResult branch
        // below.
        taskData(new ScoreNewParams(InitialData.Id, InitialData.token), false);
    }

    /**
     * Builds the list request for the current type and stores it in the base class's mParams
     * before sending it.
     */
    private void getData(int pageNum) {
        if (type == 1) {
            mParams = new ScoreParams(InitialData.Id, InitialData.token, pageNum);
        } else {
            // The exchange list request is sent with two empty strings as its last arguments.
            mParams = new ScoreNewListParams(InitialData.Id, InitialData.token, pageNum, "", "");
        }
        taskData(mParams, false);
    }

    @Override
    public void onPullDownToRefresh(PtrClassicFrameLayout frame) {
        mPageNum = 1;
        getData(mPageNum);
    }

    @Override
    public void onPullUpToRefresh(PtrClassicFrameLayout frame) {
        // After page 1 has loaded, pulling up requests page 2.
        mPageNum++;
        getData(mPageNum);
    }

    @Override
    public void resolveResultData(IResult result) {
        super.resolveResultData(result);
        // Replies that are not BaseResult are ignored.
        if (!(result instanceof BaseResult)) {
            return;
        }
        BaseResult baseResult = (BaseResult) result;
        // The errcode checks apply to all three request types before any branching on class.
        if (baseResult.errcode == -100) {
            CommonData.showLogin(this, sharedPrefUtil);
        } else if (baseResult.errcode != 0) {
            ToastU.showShort(this, baseResult.errmsg);
        } else if (result instanceof ScoreNewResult) {
            tv_new_score.setText("新到积分：+" + ((ScoreNewResult) result).data.score);
        } else {
            // Any successful reply other than ScoreNewResult is treated as a list page from either
            // ScoreResult or ScoreNewListResult.
            PageData page = result instanceof ScoreResult ? ((ScoreResult) result).data : ((ScoreNewListResult) result).data;
            // A non-empty page goes to the base class. An empty page 1 shows the empty view, while
            // an empty later page (for example page 3) stops further loading.
            if (!CommUtil.isEmpty(page.list)) {
                requestBackOperate(page.list);
            } else if (mPageNum <= 1) {
                setEmptyView();
            } else {
                mPullLayout.setNoMoreData();
            }
        }
    }
}
