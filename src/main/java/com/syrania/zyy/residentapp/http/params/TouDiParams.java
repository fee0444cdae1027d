/*
 * Builds a GET request whose customerId, token and pageNum go only into the query string, so the
 * fields are marked @JsonIgnore. The host is fixed and the reply is parsed as
 * ReBackFragmentResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.ReBackFragmentResult;

public class TouDiParams extends JGetParams {
    @JsonIgnore
    public int customerId;
    @JsonIgnore
    public String token;
    @JsonIgnore
    public int pageNum;

    public TouDiParams(int customerId, String token, int pageNum) {
        this.customerId = customerId;
        this.token = token;
        this.pageNum = pageNum;
    }

    @Override
    public String getAction() {
        // %s prints the ints as plain decimals, so customerId 12 and pageNum 2 give customerId=12
        // and pageNum=2. A null token appears as the text null.
        return String.format("appHome/getCastListDetail?customerId=%s&token=%s&pageNum=%s", customerId, token, pageNum);
    }

    @Override
    public String getHost() {
        return "https://www.resident-service.example/api/";
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return ReBackFragmentResult.class;
    }

    @Override
    public boolean getExtFlag() {
        return true;
    }

    @Override
    public boolean getExtFlag2() {
        return true;
    }
}
