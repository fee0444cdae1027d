/*
 * Builds the POST request to appLogin/login from userName, macId and code. LoginNumParams posts to
 * the same action with passWord in place of code, and both read LoginResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.pojos.params.JPostParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.LoginResult;

public class LoginCodeParams extends JPostParams {
    public String userName;
    public String macId;
    public String code;

    /**
     * All three arguments are Strings; the expected order is userName, macId, code.
     */
    public LoginCodeParams(String userName, String macId, String code) {
        this.userName = userName;
        this.macId = macId;
        this.code = code;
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
