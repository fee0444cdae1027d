package com.syrania.zyy.residentapp.http.result;

/**
 * 兑换商品
 */
public class DuiHuanShangPinResult extends BaseResult {
}
