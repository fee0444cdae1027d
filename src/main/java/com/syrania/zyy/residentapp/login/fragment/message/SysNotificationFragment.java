/*
 * System messages list: supplies only the request for a page, and paging, rows and error handling
 * come from NotificationFragment. Row taps do nothing because onItemClick is not overridden.
 */
package com.syrania.zyy.residentapp.login.fragment.message;

import android.os.Bundle;

import com.android.volley.pojos.params.JParams;
import com.syrania.zyy.residentapp.http.params.SysMessageParams;

/**
 * 系统消息：发给所有居民的通知
 */
public class SysNotificationFragment extends NotificationFragment {

    public static SysNotificationFragment newInstance() {
        Bundle bundle = new Bundle();
        SysNotificationFragment fragment = new SysNotificationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected JParams getParams(int pageNum) {
        return new SysMessageParams(customerBean.id, pageNum, token, 0);
    }
}
