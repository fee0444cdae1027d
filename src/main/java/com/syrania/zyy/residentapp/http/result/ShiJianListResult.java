/*
 * Holds one PageData page of NewsBean, the same shape as the news list.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.NewsBean;
import com.syrania.zyy.residentapp.http.bean.PageData;

/**
 * 上报的事件列表
 */
public class ShiJianListResult extends BaseResult {
    public PageData<NewsBean> data;
}
