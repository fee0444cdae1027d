/*
 * Declared as the result class of XunJDeatilParams. It holds one XunJDetailBean.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.XunJDetailBean;

/**
 * 巡检记录详情
 */
public class XunJDetailResult extends BaseResult {
    public XunJDetailBean data;
}
