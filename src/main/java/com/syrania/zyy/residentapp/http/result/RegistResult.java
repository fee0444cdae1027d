/*
 * Returns CustomerData, the same payload type as login and address editing.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.CustomerData;

/**
 * 注册
 */
public class RegistResult extends BaseResult {
    public CustomerData data;
}
