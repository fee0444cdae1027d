package com.syrania.zyy.residentapp.http.result;

/**
 * 活动详情
 */
public class NewsActionDetailResult extends NewsDetailResult {
}
