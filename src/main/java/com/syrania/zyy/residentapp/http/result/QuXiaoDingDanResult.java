package com.syrania.zyy.residentapp.http.result;

/**
 * 取消兑换订单
 */
public class QuXiaoDingDanResult extends BaseResult {
}
