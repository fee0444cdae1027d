/*
 * Builds the POST request to appLogin/login from userName, macId and passWord. It shares the
 * action and the LoginResult reply type with LoginCodeParams, which sends code in place of
 * passWord.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.pojos.params.JPostParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.LoginResult;

/**
 * 登入请求
 */
public class LoginNumParams extends JPostParams {

    public String userName;
    public String macId;
    public String passWord;

    /**
     * All three arguments are Strings, so a wrong order still compiles; the expected order is
     * userName, macId, passWord.
     */
    public LoginNumParams(String userName, String macId, String passWord) {
        this.userName = userName;
        this.macId = macId;
        this.passWord = passWord;
    }

    @Override
    public String getAction() {
        return "appLogin/login";
    }

    @Override
    public String getHost() {
        return "https://www.resident-service.example/api/";
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return LoginResult.class;
    }
}
