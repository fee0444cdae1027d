/*
 * NearExceFragment reads data.list and shows each NearExceBean's name, address and distance.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.NearExceBean;
import com.syrania.zyy.residentapp.http.bean.PageData;

/**
 * 附近兑换点列表
 */
public class FuJinDuiHuanDaiResult extends BaseResult {
    public PageData<NearExceBean> data;
}
