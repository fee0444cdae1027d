package com.syrania.zyy.residentapp.http.result;

/**
 * 误判申请
 */
public class FeedBackResult extends BaseResult {
}
