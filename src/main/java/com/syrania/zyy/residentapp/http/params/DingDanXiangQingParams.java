/*
 * Builds the GET request for one exchange order's details. The constructor stores customerId,
 * token and orderId, getAction writes them into the query string in that same order, and the reply
 * is read as DingDanXiangQingResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.DingDanXiangQingResult;

public class DingDanXiangQingParams extends JGetParams {
    @JsonIgnore
    public int customerId;
    @JsonIgnore
    public String token;
    @JsonIgnore
    public String orderId;

    public DingDanXiangQingParams(int customerId, String token, String orderId) {
        this.customerId = customerId;
        this.token = token;
        this.orderId = orderId;
    }

    @Override
    public String getAction() {
        // %s prints each value's text unchanged. For example, customerId 15, token "abc" and
        // orderId "A1" give appExchangeOrderDetaile?customerId=15&token=abc&orderId=A1, and a null
        // orderId becomes the text null.
        return String.format("appProductsExchange/appExchangeOrderDetaile?customerId=%s&token=%s&orderId=%s",customerId, token, orderId);
    }

    @Override
    public String getHost() {
        return "https://www.resident-service.example/api/";
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return DingDanXiangQingResult.class;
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
