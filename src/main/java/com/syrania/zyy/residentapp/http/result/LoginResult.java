/*
 * Returns CustomerData, the same payload type as registration and address editing.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.CustomerData;

/**
 * 登录
 */
public class LoginResult extends BaseResult {
    public CustomerData data;
}
