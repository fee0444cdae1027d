/*
 * Holds one PageData page of ScoreBean records beside the shared errcode and errmsg.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.PageData;
import com.syrania.zyy.residentapp.http.bean.ScoreBean;

/**
 * 积分记录
 */
public class ScoreResult extends BaseResult {
    public PageData<ScoreBean> data;
}
