/*
 * POST parameters registering a face image, given by its address in picUrl, for the resident. The
 * path is fixed, the reply is parsed as RegisteredFaceResult, and no field is marked JsonIgnore,
 * so customerId, token and picUrl travel only in the fields.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.pojos.params.JPostParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.RegisteredFaceResult;

public class RegisteredFaceParams extends JPostParams {
    public int customerId;
    public String token;
    public String picUrl;

    public RegisteredFaceParams(int customerId, String token, String picUrl) {
        this.customerId = customerId;
        this.token = token;
        this.picUrl = picUrl;
    }

    @Override
    public String getHost() {
        return "https://www.resident-service.example/api/";
    }

    @Override
    public String getAction() {
        return "anBoard/registeredFaceByApp";
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return RegisteredFaceResult.class;
    }
}
