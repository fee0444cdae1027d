/*
 * Builds a GET to recoverys/queryHomeRes filtered by a status string, plus customer id and token.
 * The reply is read as ReBackResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.ReBackResult;

public class ReHomeIngParams extends JGetParams{
    @JsonIgnore
    public int customerId;
    /**
     * The status is a String, not an int, so it is copied into the query exactly as given. A null
     * status yields "status=null".
     */
    @JsonIgnore
    public String status;
    @JsonIgnore
    public String token;

    public ReHomeIngParams(int customerId, String status, String token) {
        this.customerId = customerId;
        this.status = status;
        this.token = token;
    }

    @Override
    public String getHost() {
        return "https://www.api-host.example/app/";
    }

    @Override
    public String getAction() {
        // With customerId 5, status "1" and token "t1", this produces
        // "recoverys/queryHomeRes?customerId=5&status=1&token=t1". None of the values are
        // URL-encoded.
        return String.format("recoverys/queryHomeRes?customerId=%s&status=%s&token=%s",customerId,status,token);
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
        return ReBackResult.class;
    }
}
