package com.syrania.zyy.residentapp.http.result;

/**
 * 知识详情
 */
public class NewsKnowDetailResult extends NewsDetailResult {
}
