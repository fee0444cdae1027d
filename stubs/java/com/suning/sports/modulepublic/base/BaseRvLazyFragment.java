/*
 * Stand-in for the unserved lazy list fragment base: it loads only while shown to the user (a
 * pager's current page), never before its view exists.
 */
package com.suning.sports.modulepublic.base;

public abstract class BaseRvLazyFragment extends BaseRvFragment {

    @Override
    protected void autoToRefresh() {
        if (getUserVisibleHint()) {
            super.autoToRefresh();
        }
    }
}
