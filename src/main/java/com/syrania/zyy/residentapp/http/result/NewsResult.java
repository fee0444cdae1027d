/*
 * Holds one PageData page of NewsBean. The event list result uses the same shape.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.NewsBean;
import com.syrania.zyy.residentapp.http.bean.PageData;

/**
 * 新闻、知识、活动列表
 */
public class NewsResult extends BaseResult {
    public PageData<NewsBean> data;
}
