package com.syrania.zyy.residentapp.http.result;

/**
 * 发送验证码
 */
public class SendPhoneCodeResult extends BaseResult {
}
