/*
 * Builds the POST request to appSetUp/updatePassword. It carries the same mobile, password and
 * code as ForgetPasswordPostParams plus customerId and token, and it shares ForgetPasswordResult
 * as its reply type.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.pojos.params.JPostParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.ForgetPasswordResult;

//修改密码
public class FixPasswordPostParams extends JPostParams {
    public String mobile;
    public String password;
    public String code;
    public int customerId;
    public String token;

    /**
     * Arguments come customerId and token first, not in field order. Swapping two String
     * arguments, such as mobile and password, still compiles.
     */
    public FixPasswordPostParams(int customerId, String token,String mobile, String password, String code) {
        this.mobile = mobile;
        this.password = password;
        this.code = code;
        this.customerId = customerId;
        this.token = token;
    }

    @Override
    public String getAction() {
        return "appSetUp/updatePassword";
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
