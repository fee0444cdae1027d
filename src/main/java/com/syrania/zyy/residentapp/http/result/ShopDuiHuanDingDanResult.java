/*
 * Holds one PageData page of ExchangeOrderBean. The order detail result returns one such bean.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.ExchangeOrderBean;
import com.syrania.zyy.residentapp.http.bean.PageData;

/**
 * 兑换订单列表
 */
public class ShopDuiHuanDingDanResult extends BaseResult {
    public PageData<ExchangeOrderBean> data;
}
