/*
 * Stand-in for the unserved pull-to-refresh layout with load more: pulling down is ultra-ptr's
 * (setPtrHandler, refreshComplete); reaching the end of the content RecyclerView asks the load more
 * listener for the next page, once no page is on its way, until setNoMoreData.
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
    private boolean busy;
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
                    if (loadMoreListener != null && !busy && !noMoreData && !isRefreshing()
                            && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0
                            && !recyclerView.canScrollVertically(1)) {
                        busy = true;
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

    /** A first page is on its way: once it is shown, further pages may follow. */
    public void refreshBegin() {
        noMoreData = false;
        busy = true;
        loadingMore = false;
    }

    public void loadMoreComplete() {
        busy = false;
        loadingMore = false;
    }

    public void setNoMoreData() {
        noMoreData = true;
        busy = false;
        loadingMore = false;
    }
}
