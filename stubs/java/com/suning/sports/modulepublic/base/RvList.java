/*
 * Stand-in for the unserved screen bases: the list wiring that BaseRvActivity and BaseRvFragment
 * share. A pull down (or autoToRefresh) asks for the first page, reaching the end for the next.
 */
package com.suning.sports.modulepublic.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;

import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

final class RvList {

    interface Pull {
        void onPullDownToRefresh(PtrClassicFrameLayout frame);

        void onPullUpToRefresh(PtrClassicFrameLayout frame);
    }

    private RvList() {
    }

    static HeaderWrapper wire(RecyclerView recyclerView, final PtrClassicFrameLayout frame, RecyclerView.Adapter adapter, final Pull pull) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        HeaderWrapper wrapper = new HeaderWrapper(adapter);
        recyclerView.setAdapter(wrapper);
        frame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                refresh(frame, pull);
            }
        });
        frame.setOnLoadMoreListener(new PtrClassicFrameLayout.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                pull.onPullUpToRefresh(frame);
            }
        });
        return wrapper;
    }

    static void refresh(PtrClassicFrameLayout frame, Pull pull) {
        frame.refreshBegin();
        pull.onPullDownToRefresh(frame);
    }

    /** A first page replaces the list, a further page is added to it. */
    @SuppressWarnings("unchecked")
    static void show(List data, List page, HeaderWrapper wrapper, PtrClassicFrameLayout frame) {
        if (!frame.isLoadingMore()) {
            data.clear();
        }
        data.addAll(page);
        wrapper.setEmpty(false);
        frame.refreshComplete();
        frame.loadMoreComplete();
    }

    static void empty(List data, HeaderWrapper wrapper, PtrClassicFrameLayout frame) {
        data.clear();
        wrapper.setEmpty(true);
        frame.refreshComplete();
        frame.setNoMoreData();
    }
}
