/*
 * Builds a GET to notice/recoveryDetails for one record chosen by id, with customer id and token
 * in the query string. It names ReBackDetailResult as the reply type.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.ReBackDetailResult;

public class ReBackDeatilParams extends JGetParams{
    @JsonIgnore
    public int customerId;
    @JsonIgnore
    public int id;
    @JsonIgnore
    public String token;

    public ReBackDeatilParams(int customerId, int id, String token) {
        this.customerId = customerId;
        this.id = id;
        this.token = token;
    }

    @Override
    public String getHost() {
        return "https://www.api-host.example/app/";
    }

    @Override
    public String getAction() {
        // With customerId 3, id 41 and token "t1", this yields
        // "notice/recoveryDetails?customerId=3&id=41&token=t1". The token is inserted without
        // encoding.
        return String.format("notice/recoveryDetails?customerId=%s&id=%s&token=%s",customerId,id,token);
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
        return ReBackDetailResult.class;
    }
}
