/*
 * Holds one PageData page of ReBackBean, the bean that booking details also return.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.PageData;
import com.syrania.zyy.residentapp.http.bean.ReBackBean;

/**
 * 上门回收预约单列表
 */
public class ReBackResult extends BaseResult {
    public PageData<ReBackBean> data;
}
