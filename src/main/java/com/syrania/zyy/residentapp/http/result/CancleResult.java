package com.syrania.zyy.residentapp.http.result;

/**
 * 取消预约或删除预约单
 */
public class CancleResult extends BaseResult {
}
