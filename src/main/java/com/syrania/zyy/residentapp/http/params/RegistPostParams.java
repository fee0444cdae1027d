/*
 * Describes the POST to appLogin/register, whose reply is read as RegistResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.pojos.params.JPostParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.RegistResult;

/**
 * 注册
 */
public class RegistPostParams extends JPostParams {

    public String mobile;
    public String password;
    public String code;
    public String username;
    public String sex;


    @Override
    public String getHost() {
        return "https://www.api-host.example/app/";
    }

    @Override
    public String getAction() {
        return "appLogin/register";
    }
    @Override
    public Class<? extends IResult> getResultClass() {
        return RegistResult.class;
    }
}
