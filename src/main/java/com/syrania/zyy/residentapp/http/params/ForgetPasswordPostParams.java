/*
 * Builds the POST request to appLogin/resetPassword from mobile, password and code. It carries no
 * customerId or token, and the reply is read as ForgetPasswordResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.pojos.params.JPostParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.ForgetPasswordResult;

public class ForgetPasswordPostParams extends JPostParams {
    public String mobile;
    public String password;
    public String code;

    /**
     * All three arguments are Strings, so a wrong order still compiles; the expected order is
     * mobile, password, code.
     */
    public ForgetPasswordPostParams(String mobile, String password, String code) {
        this.mobile = mobile;
        this.password = password;
        this.code = code;
    }

    @Override
    public String getAction() {
        return "appLogin/resetPassword";
    }

    @Override
    public String getHost() {
        return "https://www.resident-service.example/api/";
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return ForgetPasswordResult.class;
    }
}
