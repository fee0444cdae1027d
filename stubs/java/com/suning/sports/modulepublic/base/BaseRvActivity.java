/*
 * Stand-in for the unserved list screen base: initExtra wires mRecyclerView (with the header
 * wrapper mWrapper around mDataAdapter) and the pull layout mPullLayout to onPullDownToRefresh and
 * onPullUpToRefresh; requestBackOperate shows a page of mData.
 */
package com.suning.sports.modulepublic.base;

import android.support.v7.widget.RecyclerView;

import com.android.volley.pojos.params.JParams;
import com.chanven.lib.cptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRvActivity extends BaseNmActivity implements RvList.Pull {

    protected RecyclerView mRecyclerView;
    protected PtrClassicFrameLayout mPullLayout;
    protected RecyclerView.Adapter mDataAdapter;
    protected HeaderWrapper mWrapper;
    protected List mData = new ArrayList();
    protected JParams mParams;

    @Override
    protected void initExtra() {
        mWrapper = RvList.wire(mRecyclerView, mPullLayout, mDataAdapter, this);
    }

    protected void autoToRefresh() {
        RvList.refresh(mPullLayout, this);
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
}
