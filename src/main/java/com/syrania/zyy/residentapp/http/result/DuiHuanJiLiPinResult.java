package com.syrania.zyy.residentapp.http.result;

/**
 * 贩卖机商品列表，与可兑换商品列表相同
 */
public class DuiHuanJiLiPinResult extends ScoreShopResult {
}
