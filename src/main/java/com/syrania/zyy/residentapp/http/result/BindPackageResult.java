/*
 * Wraps one PageData page of BindPackagBean items alongside the shared errcode and errmsg.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.BindPackagBean;
import com.syrania.zyy.residentapp.http.bean.PageData;

/**
 * 已绑定的垃圾袋列表
 */
public class BindPackageResult extends BaseResult {
    public PageData<BindPackagBean> data;
}
