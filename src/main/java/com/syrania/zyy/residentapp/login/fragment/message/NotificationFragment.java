/*
 * Base for the message lists: a pull-to-refresh RecyclerView whose rows show a notice's title and
 * time. Subclasses supply getParams to build the request for a page and may override onItemClick
 * to handle row taps. initView reads the token and the saved customer from preferences before any
 * request, because subclasses build their requests from them. Pull-down and pull-up both go to
 * taskData with the subclass's params, and resolveResultData turns a NotificationResult into rows,
 * an empty view, a no-more-data footer, a login prompt or a toast.
 */
package com.syrania.zyy.residentapp.login.fragment.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.pojos.params.JParams;
import com.android.volley.pojos.result.IResult;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.adapter.CommonAdapter;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.common.CommonParam;
import com.syrania.zyy.residentapp.http.bean.CustomerBean;
import com.syrania.zyy.residentapp.http.bean.NoticeBean;
import com.syrania.zyy.residentapp.http.result.NotificationResult;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.suning.sports.modulepublic.base.BaseRvLazyFragment;
import com.suning.sports.modulepublic.utils.CommUtil;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

import java.util.List;

/**
 * 消息列表：下拉刷新第一页，上拉加载下一页
 */
public abstract class NotificationFragment extends BaseRvLazyFragment {
    Context mContext;
    SharedPrefUtil sharedPrefUtil;
    CustomerBean customerBean;
    String token;
    /**
     * Page last requested. It is private, so subclasses see it only as getParams' argument, and
     * pull-up raises it before sending.
     */
    private int mPageNum = 1;

    /** 第 pageNum 页的请求 */
    protected abstract JParams getParams(int pageNum);

    /** 点击一条消息 */
    protected void onItemClick(NoticeBean bean) {
    }

    @Override
    protected int bindLayout() {
        return R.layout.view_general_rv;
    }

    @Override
    protected void initView(View root) {
        mContext = getActivity();
        sharedPrefUtil = SharedPrefUtil.getInstance(mContext);
        // Token and customer are set only here, once per view creation; every subclass request
        // depends on them.
        token = sharedPrefUtil.getString(CommonParam.SAVE_TOKEN);
        customerBean = (CustomerBean) sharedPrefUtil.getObject(CommonParam.SAVE_CUSTOMER);
        mPullLayout = (PtrClassicFrameLayout) root.findViewById(R.id.pull_lo);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.general_rv);
        // Rows reuse the score item layout: item_title holds the notice title and item_time its
        // time.
        mDataAdapter = new CommonAdapter<NoticeBean>(mContext, R.layout.activity_score_item, mData) {
            @Override
            protected void convert(View itemView, final NoticeBean bean, int position) {
                ((TextView) itemView.findViewById(R.id.item_title)).setText(bean.title);
                ((TextView) itemView.findViewById(R.id.item_time)).setText(bean.time);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are routed to onItemClick; the default does nothing.
                        onItemClick(bean);
                    }
                });
            }
        };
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
    public void onPullDownToRefresh(PtrClassicFrameLayout frame) {
        super.onPullDownToRefresh(frame);
        mPageNum = 1;
        taskData(getParams(mPageNum), false);
    }

    @Override
    public void onPullUpToRefresh(PtrClassicFrameLayout frame) {
        super.onPullUpToRefresh(frame);
        mPageNum++;
        taskData(getParams(mPageNum), false);
    }

    @Override
    public void resolveResultData(IResult data) {
        super.resolveResultData(data);
        if (data instanceof NotificationResult) {
            NotificationResult result = (NotificationResult) data;
            if (result.errcode == 0) {
                // A missing data object is treated the same as an empty list.
                List<NoticeBean> list = result.data == null ? null : result.data.list;
                if (!CommUtil.isEmpty(list)) {
                    requestBackOperate(list);
                } else if (mPageNum <= 1) {
                    setEmptyView();
                } else {
                    mPullLayout.setNoMoreData();
                }
            } else if (result.errcode == -100) {
                CommonData.showLogin(mContext, sharedPrefUtil);
            } else {
                ToastU.showShort(mContext, result.errmsg);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the page becomes visible to the user.
        if (isVisibleToUser) {
            autoToRefresh();
        }
    }
}
