package com.syrania.zyy.residentapp.http.result;

/**
 * 提交事件
 */
public class ZengJianShiJianResult extends BaseResult {
}
