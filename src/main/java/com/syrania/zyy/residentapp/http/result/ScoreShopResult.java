/*
 * Holds one PageData page of GoodsBean. The vending machine goods result inherits it unchanged.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.GoodsBean;
import com.syrania.zyy.residentapp.http.bean.PageData;

/**
 * 可兑换商品列表
 */
public class ScoreShopResult extends BaseResult {
    public PageData<GoodsBean> data;
}
