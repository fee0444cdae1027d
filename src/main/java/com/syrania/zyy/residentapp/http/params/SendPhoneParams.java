/*
 * Builds a GET to appLogin/sendAppCode from a mobile number and a type string. It sends no
 * customer id or token, and reads the reply as SendPhoneCodeResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.SendPhoneCodeResult;

/**
 * 获取验证码
 */
public class SendPhoneParams extends JGetParams {

    @JsonIgnore
    public String mobile;
    @JsonIgnore
    public String type;

    public SendPhoneParams(String mobile, String type) {
        this.mobile = mobile;
        this.type = type;
    }

    @Override
    public String getHost() {
        return "https://www.api-host.example/app/";
    }

    @Override
    public String getAction() {
        // With mobile "5550100" and type "1", this yields
        // "appLogin/sendAppCode?mobile=5550100&type=1". Neither value is encoded.
        return String.format("appLogin/sendAppCode?mobile=%s&type=%s",mobile,type);
    }

    @Override
    public boolean getExtFlag() {
        return true;
    }

    @Override
    public boolean getExtFlag2() {
        return true;
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return SendPhoneCodeResult.class;
    }
}
