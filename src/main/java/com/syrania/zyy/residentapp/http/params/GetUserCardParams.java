/*
 * Builds the GET request to appSetUp/getCard from customerId and token. The reply is read as
 * GetUserCarResult, which comes from the bean package rather than the result package.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.bean.GetUserCarResult;

public class GetUserCardParams extends JGetParams {

    @JsonIgnore
    public String token;
    @JsonIgnore
    public int customerId;

    /**
     * The constructor takes token first, but getAction writes customerId first.
     */
    public GetUserCardParams(String token, int customerId) {
        this.token = token;
        this.customerId = customerId;
    }

    @Override
    public String getAction() {
        // For example, customerId 15 and token "abc" give
        // appSetUp/getCard?customerId=15&token=abc.
        return String.format("appSetUp/getCard?customerId=%s&token=%s",customerId,token);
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
    public String getHost() {
        return "https://www.resident-service.example/api/";
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return GetUserCarResult.class;
    }
}
