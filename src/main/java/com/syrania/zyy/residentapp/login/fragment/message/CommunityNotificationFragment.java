/*
 * Community notices list: reuses NotificationFragment's paging and rows and supplies only the
 * request for a page.
 */
package com.syrania.zyy.residentapp.login.fragment.message;

import android.os.Bundle;

import com.android.volley.pojos.params.JParams;
import com.syrania.zyy.residentapp.http.params.CommunityMessageParams;

/**
 * 社区通知：本小区的通知
 */
public class CommunityNotificationFragment extends NotificationFragment {

    public static CommunityNotificationFragment newInstance() {
        Bundle bundle = new Bundle();
        CommunityNotificationFragment fragment = new CommunityNotificationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected JParams getParams(int pageNum) {
        // customerBean and token are set in NotificationFragment.initView, so this must not run
        // before it.
        return new CommunityMessageParams(customerBean.id, pageNum, token);
    }
}
