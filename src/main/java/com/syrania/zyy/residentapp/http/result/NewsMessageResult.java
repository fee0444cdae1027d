/*
 * data is a plain List of NewsMessageBean with no paging wrapper.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.NewsMessageBean;

import java.util.List;

/**
 * 热门公告
 */
public class NewsMessageResult extends BaseResult {
    public List<NewsMessageBean> data;
}
