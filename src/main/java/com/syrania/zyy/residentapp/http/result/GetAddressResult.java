/*
 * Wraps one GetAddressBean in data next to the shared errcode and errmsg.
 */
package com.syrania.zyy.residentapp.http.result;

/**
 * 查询地址
 */
public class GetAddressResult extends BaseResult {
    public GetAddressBean data;
}
