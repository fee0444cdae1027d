/*
 * Stand-in for the unserved pull-to-refresh layout with load more: pulling down is ultra-ptr's
 * (setPtrHandler, refreshComplete); reaching the end of the content RecyclerView asks the load more
 * listener for the next page, until setNoMoreData.
 */
package com.chanven.lib.cptr;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends in.srain.cube.views.ptr.PtrClassicFrameLayout {

    public interface OnLoadMoreListener {
        void loadMore();
    }

    private OnLoadMoreListener loadMoreListener;
    private boolean loadingMore;
    private boolean noMoreData;

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getContentView() instanceof RecyclerView) {
            ((RecyclerView) getContentView()).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (loadMoreListener != null && !loadingMore && !noMoreData && !isRefreshing()
                            && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0
                            && !recyclerView.canScrollVertically(1)) {
                        loadingMore = true;
                        loadMoreListener.loadMore();
                    }
                }
            });
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /** A new first page: loading more may start again. */
    public void setLoadMoreEnable(boolean enable) {
        noMoreData = !enable;
        loadingMore = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    public void setNoMoreData() {
        noMoreData = true;
        loadingMore = false;
    }
}
