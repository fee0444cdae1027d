/*
 * Builds a GET to appHome/newGetScore from customer id and token. The reply type is
 * ScoreNewResult, which sits in this same package and therefore needs no import.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;

public class ScoreNewParams extends JGetParams {

    @JsonIgnore
    public int customerId;
    @JsonIgnore
    public String token;

    public ScoreNewParams(int customerId, String token) {
        this.customerId = customerId;
        this.token = token;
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
        return "https://www.api-host.example/app/";
    }

    @Override
    public String getAction() {
        // With customerId 4 and token "t1", this gives
        // "appHome/newGetScore?customerId=4&token=t1". The token is not encoded.
        return String.format("appHome/newGetScore?customerId=%s&token=%s", customerId, token);
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return ScoreNewResult.class;
    }
}
