/*
 * Home-recycling messages: lists them through NotificationFragment and, when a row is tapped,
 * requests that message's detail and shows it in a dialog. List and detail replies both arrive in
 * resolveResultData. The base handles list results and this override handles only
 * ReBackDetailResult.
 */
package com.syrania.zyy.residentapp.login.fragment.message;

import android.app.AlertDialog;
import android.os.Bundle;

import com.android.volley.pojos.params.JParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.http.bean.NoticeBean;
import com.syrania.zyy.residentapp.http.params.ReBackDeatilParams;
import com.syrania.zyy.residentapp.http.params.ReBackNotificationParams;
import com.syrania.zyy.residentapp.http.result.ReBackDetailResult;
import com.syrania.zyy.residentapp.tools.ToastU;

/**
 * 上门回收消息：点开看详情
 */
public class ReBackHomeNotificationFragment extends NotificationFragment {

    public static ReBackHomeNotificationFragment newInstance() {
        Bundle bundle = new Bundle();
        ReBackHomeNotificationFragment fragment = new ReBackHomeNotificationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected JParams getParams(int pageNum) {
        return new ReBackNotificationParams(customerBean.id, pageNum, token);
    }

    @Override
    protected void onItemClick(NoticeBean bean) {
        // The detail request carries the saved customer id, the tapped message's id and the saved
        // token.
        taskData(new ReBackDeatilParams(customerBean.id, bean.id, token), true);
    }

    @Override
    public void resolveResultData(IResult data) {
        // super runs first and leaves detail replies alone, because it acts only on
        // NotificationResult.
        super.resolveResultData(data);
        if (data instanceof ReBackDetailResult) {
            ReBackDetailResult result = (ReBackDetailResult) data;
            if (result.errcode == 0) {
                // The dialog title is the detail title, and its message is the time, a line break,
                // then the content; the button only closes it.
                new AlertDialog.Builder(mContext).setTitle(result.data.title)
                        .setMessage(result.data.time + "\n" + result.data.content)
                        .setPositiveButton("确定", null).show();
            } else if (result.errcode == -100) {
                CommonData.showLogin(mContext, sharedPrefUtil);
            } else {
                ToastU.showShort(mContext, result.errmsg);
            }
        }
    }
}
