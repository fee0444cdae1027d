/*
 * Holds a single ReBackBean, the same type a new booking returns.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.ReBackBean;

/**
 * 上门回收预约单详情
 */
public class ReHomeDetailResult extends BaseResult {
    public ReBackBean data;
}
