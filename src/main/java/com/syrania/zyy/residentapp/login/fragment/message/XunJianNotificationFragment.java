/*
 * Inspection feedback list: requests its pages through FeedbackMessageParams and, when a row is
 * tapped, opens XunJDeatilActivity for that message instead of handling the tap in place.
 */
package com.syrania.zyy.residentapp.login.fragment.message;

import android.content.Intent;
import android.os.Bundle;

import com.android.volley.pojos.params.JParams;
import com.syrania.zyy.residentapp.http.bean.NoticeBean;
import com.syrania.zyy.residentapp.http.params.FeedbackMessageParams;
import com.syrania.zyy.residentapp.login.activity.messagedetail.XunJDeatilActivity;

/**
 * 巡检反馈：点开看巡检详情
 */
public class XunJianNotificationFragment extends NotificationFragment {

    public static XunJianNotificationFragment newInstance() {
        Bundle bundle = new Bundle();
        XunJianNotificationFragment fragment = new XunJianNotificationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected JParams getParams(int pageNum) {
        return new FeedbackMessageParams(customerBean.id, pageNum, token);
    }

    @Override
    protected void onItemClick(NoticeBean bean) {
        Intent intent = new Intent(mContext, XunJDeatilActivity.class);
        // The message id goes to the detail screen under the extra key newsId.
        intent.putExtra("newsId", bean.id);
        startActivity(intent);
    }
}
