/*
 * Holds the shared errcode and errmsg plus one ReBackBean. AddNewReBackActivity reads only errcode
 * and errmsg.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.ReBackBean;

/**
 * 新提交的上门回收预约单
 */
public class AddNewReBackResult extends BaseResult {
    public ReBackBean data;
}
