/*
 * Builds the paged GET request for the list of exchangeable goods. The constructor fixes pageNum,
 * customerId and token, all marked @JsonIgnore, and getAction formats them into the query string;
 * the reply is read as DuiHuanJiLiPinResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.DuiHuanJiLiPinResult;

public class DuiHuanJiLiPinParams extends JGetParams {
    @JsonIgnore
    public int pageNum;
    @JsonIgnore
    public int customerId;
    @JsonIgnore
    public String token;

    public DuiHuanJiLiPinParams(int pageNum, int customerId, String token) {
        this.pageNum = pageNum;
        this.customerId = customerId;
        this.token = token;
    }

    @Override
    public String getAction() {
        // The format arguments follow the query names in order, so pageNum 2, customerId 15 and
        // token "abc" give appListVendingGoods?pageNum=2&customerId=15&token=abc.
        return String.format("appProductsExchange/appListVendingGoods?pageNum=%s&customerId=%s&token=%s", pageNum, customerId, token);
    }

    @Override
    public String getHost() {
        return "https://www.resident-service.example/api/";
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return DuiHuanJiLiPinResult.class;
    }

    /**
     * Both ext flags return true, as in every GET request class here; the POST classes don't
     * override them.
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
