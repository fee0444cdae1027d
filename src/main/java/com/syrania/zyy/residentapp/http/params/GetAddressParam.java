/*
 * Builds the GET request to recoverys/myAddress from customerId and token, and reads the reply as
 * GetAddressResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.GetAddressResult;

public class GetAddressParam extends JGetParams {
    @JsonIgnore
    public int customerId;
    @JsonIgnore
    public String token;

    public GetAddressParam(int customerId, String token) {
        this.customerId = customerId;
        this.token = token;
    }

    @Override
    public String getAction() {
        // For example, customerId 15 and token "abc" give
        // recoverys/myAddress?customerId=15&token=abc; a null token is printed as token=null.
        return String.format("recoverys/myAddress?customerId=%s&token=%s",customerId,token);
    }

    @Override
    public String getHost() {
        return "https://www.resident-service.example/api/";
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return GetAddressResult.class;
    }
    /**
     * Both ext flags return true, matching the other GET requests.
     */
    @Override
    public boolean getExtFlag() {
        return true;
    }

    @Override
    public boolean getExtFlag2() {
        return true;
    }
}
