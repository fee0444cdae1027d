package com.syrania.zyy.residentapp.http.result;

/**
 * TODO
 */
public class ShopDuiHuanDingDanResult extends BaseResult {
}
