/*
 * Shows one paged list of news, knowledge or activities, chosen by the type argument from
 * FindFramgent: 0 is news, 1 is knowledge and any other value is activities. Pull-down resets the
 * page counter and then calls pull-up, so every request goes through onPullUpToRefresh, which
 * increments the counter first. Results are added through the base requestBackOperate. Empty data
 * shows the empty view on the first page and marks no more data on later pages. Tapping an item
 * opens NewsDetailActivity with the item id and this type.
 */
package com.syrania.zyy.residentapp.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.pojos.result.IResult;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.adapter.CommonAdapter;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.common.CommonParam;
import com.syrania.zyy.residentapp.http.bean.CustomerBean;
import com.syrania.zyy.residentapp.http.bean.NewsBean;
import com.syrania.zyy.residentapp.http.params.GetActionListParams;
import com.syrania.zyy.residentapp.http.params.GetKnowListParams;
import com.syrania.zyy.residentapp.http.params.GetNewsListParams;
import com.syrania.zyy.residentapp.http.result.NewsResult;
import com.syrania.zyy.residentapp.login.activity.NewsDetailActivity;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.suning.sports.modulepublic.base.BaseRvLazyFragment;
import com.suning.sports.modulepublic.utils.CommUtil;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

/**
 * 新闻(0)、知识(1)、活动(2)列表，点击打开详情
 */
public class NewsFragment extends BaseRvLazyFragment {
    CustomerBean customerBean;
    SharedPrefUtil sharedPrefUtil;
    String token;
    /**
     * Last page requested. It is 0 before the first load, so the first request asks for page 1.
     */
    private int mPageNum;
    int type;

    public static NewsFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        NewsFragment fragment = new NewsFragment();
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
        sharedPrefUtil = SharedPrefUtil.getInstance(getActivity());
        // With no type argument the list falls back to 0, news.
        type = getArguments().getInt("type", 0);
        token = sharedPrefUtil.getString(CommonParam.SAVE_TOKEN);
        customerBean = (CustomerBean) sharedPrefUtil.getObject(CommonParam.SAVE_CUSTOMER);
        mPullLayout = root.findViewById(R.id.pull_lo);
        mRecyclerView = root.findViewById(R.id.general_rv);
        mDataAdapter = new CommonAdapter<NewsBean>(getActivity(), R.layout.activity_score_item, mData) {
            @Override
            protected void convert(View itemView, final NewsBean bean, int position) {
                ((TextView) itemView.findViewById(R.id.item_title)).setText(bean.title);
                ((TextView) itemView.findViewById(R.id.item_time)).setText(bean.createTime);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The type is passed along with the id, so the detail screen gets the same
                        // list type.
                        startActivity(new Intent(getActivity(), NewsDetailActivity.class).putExtra("id", bean.id).putExtra("type", type));
                    }
                });
            }
        };
    }

    @Override
    public void onPullDownToRefresh(PtrClassicFrameLayout frame) {
        // Example: pull-down sets 0 and the call below raises it to 1; the next pull-up then asks
        // for page 2.
        mPageNum = 0;
        onPullUpToRefresh(frame);
    }

    @Override
    public void onPullUpToRefresh(PtrClassicFrameLayout frame) {
        mPageNum++;
        // Type 2, or any value other than 0 and 1, sends GetActionListParams.
        taskData(type == 0 ? new GetNewsListParams(mPageNum, token, customerBean.id) : type == 1
                ? new GetKnowListParams(mPageNum, token, customerBean.id) : new GetActionListParams(mPageNum, token, customerBean.id), false);
    }

    @Override
    public void resolveResultData(IResult data) {
        super.resolveResultData(data);
        NewsResult result = (NewsResult) data;
        if (result == null) {
            return;
        }
        if (result.errcode == -100) {
            CommonData.showLogin(getActivity(), sharedPrefUtil);
        } else if (result.errcode != 0) {
            ToastU.showShort(getActivity(), result.errmsg);
        } else if (result.data != null && !CommUtil.isEmpty(result.data.list)) {
            requestBackOperate(result.data.list);
        } else if (mPageNum <= 1) {
            setEmptyView();
        } else {
            mPullLayout.setNoMoreData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the tab becomes visible it reloads from page 1 through autoToRefresh.
            autoToRefresh();
        }
    }
}
