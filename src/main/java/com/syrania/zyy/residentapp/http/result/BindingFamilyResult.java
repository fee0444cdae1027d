/*
 * BindingFamilyActivity reads data.list and treats an empty list as the end of paging.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.BindingFamilyBean;
import com.syrania.zyy.residentapp.http.bean.PageData;

/**
 * 小区绑定的家庭
 */
public class BindingFamilyResult extends BaseResult {
    public PageData<BindingFamilyBean> data;
}
