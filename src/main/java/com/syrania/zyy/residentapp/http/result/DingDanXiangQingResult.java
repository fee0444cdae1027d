/*
 * Holds a single ExchangeOrderBean, the item type of the order lists.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.ExchangeOrderBean;

/**
 * 订单详情
 */
public class DingDanXiangQingResult extends BaseResult {
    public ExchangeOrderBean data;
}
