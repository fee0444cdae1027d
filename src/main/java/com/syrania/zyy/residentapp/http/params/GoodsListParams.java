/*
 * Builds the GET request to notice/hotCommodity from customerId and token, and reads the reply as
 * GoodsListResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.GoodsListResult;

public class GoodsListParams extends JGetParams {

    /**
     * customerId is a String here, so a null value is printed into the query as the text null.
     */
    @JsonIgnore
    public String customerId;
    @JsonIgnore
    public String token ;
    public GoodsListParams(String customerId, String token) {
        this.customerId = customerId;
        this.token = token;
    }

    @Override
    public String getAction() {
        // For example, customerId "15" and token "abc" give
        // notice/hotCommodity?customerId=15&token=abc.
        return String.format("notice/hotCommodity?customerId=%s&token=%s", customerId, token);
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
        return GoodsListResult.class;
    }

}
