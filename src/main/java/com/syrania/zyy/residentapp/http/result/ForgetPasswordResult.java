package com.syrania.zyy.residentapp.http.result;

/**
 * 重置或修改密码
 */
public class ForgetPasswordResult extends BaseResult {
}
