/*
 * BaseResult whose data wraps the province list for the area picker.
 */
package com.syrania.zyy.residentapp.http.entity;

import com.syrania.zyy.residentapp.http.result.BaseResult;

/**
 * 省市区列表
 */
public class GetAreGet extends BaseResult {
    public GetBeanData data;
}
