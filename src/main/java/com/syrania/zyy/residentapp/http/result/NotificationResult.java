/*
 * Holds one PageData page of NoticeBean. The home-pickup message list inherits it unchanged.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.NoticeBean;
import com.syrania.zyy.residentapp.http.bean.PageData;

/**
 * 消息列表
 */
public class NotificationResult extends BaseResult {
    public PageData<NoticeBean> data;
}
