/*
 * Holds one NewsBean. The activity and knowledge detail results inherit this shape unchanged.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.NewsBean;

/**
 * 新闻详情
 */
public class NewsDetailResult extends BaseResult {
    public NewsBean data;
}
