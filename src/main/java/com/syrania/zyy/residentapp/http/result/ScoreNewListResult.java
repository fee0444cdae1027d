/*
 * Holds one PageData page of ExchangeOrderBean, the same shape as the exchange order list.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.ExchangeOrderBean;
import com.syrania.zyy.residentapp.http.bean.PageData;

/**
 * 兑换记录
 */
public class ScoreNewListResult extends BaseResult {
    public PageData<ExchangeOrderBean> data;
}
