/*
 * Holds a single NoticeBean, the item type of the paged message lists.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.NoticeBean;

/**
 * 上门回收消息详情
 */
public class ReBackDetailResult extends BaseResult {
    public NoticeBean data;
}
