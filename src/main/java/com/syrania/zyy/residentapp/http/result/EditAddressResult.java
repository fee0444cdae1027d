/*
 * Returns CustomerData, the same payload type as login and registration.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.CustomerData;

/**
 * 修改地址
 */
public class EditAddressResult extends BaseResult {
    public CustomerData data;
}
