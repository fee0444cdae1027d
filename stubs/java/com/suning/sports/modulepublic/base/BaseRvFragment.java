/*
 * Stand-in for the unserved fragment base: the view from bindLayout() goes to initView, then
 * initExtra (wiring the list when the fragment has one, as BaseRvActivity does) and initData;
 * taskData... sends a request and hands its parsed result to resolveResultData.
 */
package com.suning.sports.modulepublic.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.pojos.params.JParams;
import com.android.volley.pojos.result.IResult;
import com.chanven.lib.cptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRvFragment extends Fragment implements Response.Listener<IResult>, RvList.Pull {

    protected RecyclerView mRecyclerView;
    protected PtrClassicFrameLayout mPullLayout;
    protected RecyclerView.Adapter mDataAdapter;
    protected HeaderWrapper mWrapper;
    protected List mData = new ArrayList();
    protected JParams mParams;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(bindLayout(), container, false);
        initView(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initExtra();
        initData();
    }

    protected abstract int bindLayout();

    protected abstract void initView(View root);

    protected abstract void initData();

    protected void initExtra() {
        if (mRecyclerView != null) {
            mWrapper = RvList.wire(mRecyclerView, mPullLayout, mDataAdapter, this);
        }
    }

    /** Asks for the first page, once the list's view exists. */
    protected void autoToRefresh() {
        if (getView() != null && mPullLayout != null) {
            RvList.refresh(mPullLayout, this);
        }
    }

    @Override
    public void onPullDownToRefresh(PtrClassicFrameLayout frame) {
    }

    @Override
    public void onPullUpToRefresh(PtrClassicFrameLayout frame) {
    }

    protected void requestBackOperate(List list) {
        RvList.show(mData, list, mWrapper, mPullLayout);
    }

    protected void setEmptyView() {
        RvList.empty(mData, mWrapper, mPullLayout);
    }

    public void resolveResultData(IResult result) {
    }

    @Override
    public void onResponse(IResult result) {
        if (isAdded()) {
            resolveResultData(result);
        }
    }

    protected void taskData(JParams params, boolean showLoading) {
        params.send(getActivity(), this);
    }

    protected void taskDataParams(JParams params, boolean showLoading) {
        params.send(getActivity(), this);
    }
}
