/*
 * Every result here extends it. Screens branch on errcode and toast errmsg for other codes.
 */
package com.syrania.zyy.residentapp.http.result;

import com.android.volley.pojos.result.IResult;

/**
 * 每个接口返回的公共部分：errcode 为 0 表示成功，-100 表示登录已过期
 */
public class BaseResult implements IResult {
    public int errcode;
    public String errmsg;
}
