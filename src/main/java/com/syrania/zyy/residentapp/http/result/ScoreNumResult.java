/*
 * Holds a single ScoreNumBean in data beside errcode and errmsg.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.ScoreNumBean;

/**
 * 可用积分
 */
public class ScoreNumResult extends BaseResult {
    public ScoreNumBean data;
}
