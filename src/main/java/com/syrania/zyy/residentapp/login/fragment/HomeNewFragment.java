/*
 * Home page that shows hot announcements in the base class's pull-to-refresh list and hot goods in
 * a second RecyclerView. Each pull-down sends two separate requests, news and goods, both carrying
 * the stored customer id as a string and the token. The replies arrive one at a time in
 * resolveResultData and are told apart by result type. News goes through the base list helpers,
 * while goods replace the contents of goodsList. A refresh starts from initExtra and again
 * whenever the fragment becomes visible.
 */
package com.syrania.zyy.residentapp.login.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.pojos.result.IResult;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.adapter.CommonAdapter;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.common.CommonParam;
import com.syrania.zyy.residentapp.http.bean.CustomerBean;
import com.syrania.zyy.residentapp.http.bean.GoodsListBean;
import com.syrania.zyy.residentapp.http.bean.NewsMessageBean;
import com.syrania.zyy.residentapp.http.params.GoodsListParams;
import com.syrania.zyy.residentapp.http.params.NewsMessageParams;
import com.syrania.zyy.residentapp.http.result.BaseResult;
import com.syrania.zyy.residentapp.http.result.GoodsListResult;
import com.syrania.zyy.residentapp.http.result.NewsMessageResult;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.suning.sports.modulepublic.base.BaseRvLazyFragment;
import com.suning.sports.modulepublic.utils.CommUtil;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：热门公告和热门商品
 */
public class HomeNewFragment extends BaseRvLazyFragment {
    SharedPrefUtil sharedPrefUtil;
    CustomerBean customerBean;
    String token;
    RecyclerView goods_rv;
    /**
     * The goods adapter is built over this same list, which is why results are cleared and added
     * into it rather than assigned.
     */
    List<GoodsListBean> goodsList = new ArrayList<>();

    public static HomeNewFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeNewFragment fragment = new HomeNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected void initView(View root) {
        sharedPrefUtil = SharedPrefUtil.getInstance(getActivity());
        customerBean = (CustomerBean) sharedPrefUtil.getObject(CommonParam.SAVE_CUSTOMER);
        token = sharedPrefUtil.getString(CommonParam.SAVE_TOKEN);
        // These fill the base class's list fields; the announcement adapter is given the base
        // mData list.
        mPullLayout = (PtrClassicFrameLayout) root.findViewById(R.id.pull_lo);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.general_rv);
        mDataAdapter = new CommonAdapter<NewsMessageBean>(getActivity(), R.layout.layout_text_item, mData) {
            @Override
            protected void convert(View itemView, NewsMessageBean bean, int position) {
                ((TextView) itemView.findViewById(R.id.item_title)).setText(bean.title);
                ((TextView) itemView.findViewById(R.id.item_info)).setText(bean.time);
            }
        };
        goods_rv = (RecyclerView) root.findViewById(R.id.goods_rv);
        // The goods list gets its own vertical LinearLayoutManager and adapter, separate from the
        // base list.
        goods_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        goods_rv.setAdapter(new CommonAdapter<GoodsListBean>(getActivity(), R.layout.layout_text_item, goodsList) {
            @Override
            protected void convert(View itemView, GoodsListBean bean, int position) {
                ((TextView) itemView.findViewById(R.id.item_title)).setText(bean.name);
                ((TextView) itemView.findViewById(R.id.item_info)).setText(bean.point + "积分");
            }
        });
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        autoToRefresh();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            autoToRefresh();
        }
    }

    @Override
    public void onPullDownToRefresh(PtrClassicFrameLayout frame) {
        // Appending "" turns the id into a String for both request types.
        taskData(new NewsMessageParams(customerBean.id + "", token), false);
        taskData(new GoodsListParams(customerBean.id + "", token), false);
    }

    @Override
    public void resolveResultData(IResult data) {
        // The success branches check both type and errcode 0, so a failed news or goods reply
        // falls through to the generic branches below.
        if (data instanceof NewsMessageResult && ((NewsMessageResult) data).errcode == 0) {
            NewsMessageResult result = (NewsMessageResult) data;
            if (!CommUtil.isEmpty(result.data)) {
                requestBackOperate(result.data);
            } else {
                // An empty news list shows the base empty view, while an empty goods list just
                // clears the goods RecyclerView.
                setEmptyView();
            }
        } else if (data instanceof GoodsListResult && ((GoodsListResult) data).errcode == 0) {
            goodsList.clear();
            goodsList.addAll(((GoodsListResult) data).data);
            goods_rv.getAdapter().notifyDataSetChanged();
        } else if (data != null && ((BaseResult) data).errcode == -100) {
            CommonData.showLogin(getActivity(), sharedPrefUtil);
        } else if (data != null) {
            ToastU.showShort(getActivity(), ((BaseResult) data).errmsg);
        }
    }
}
