/*
 * Builds the GET request to appProductsExchange/addExchangeOrder for one goods item. The
 * constructor stores goodsId, customerId and token, getAction formats them into the query string,
 * and the reply is read as DuiHuanShangPinResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.DuiHuanShangPinResult;

public class DuiHuanShangPinParams extends JGetParams {
    @JsonIgnore
    public int goodsId;
    @JsonIgnore
    public int customerId;
    @JsonIgnore
    public String token;

    public DuiHuanShangPinParams(int goodsId, int customerId, String token) {
        this.goodsId = goodsId;
        this.customerId = customerId;
        this.token = token;
    }

    @Override
    public String getAction() {
        // For example, goodsId 7, customerId 15 and token "abc" give
        // addExchangeOrder?goodsId=7&customerId=15&token=abc; a null token is printed as the text
        // null.
        return String.format("appProductsExchange/addExchangeOrder?goodsId=%s&customerId=%s&token=%s", goodsId, customerId, token);
    }

    @Override
    public String getHost() {
        return "https://www.resident-service.example/api/";
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return DuiHuanShangPinResult.class;
    }

    /**
     * Same ext flag pair as the other GET requests: both are true.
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
