/*
 * Builds a GET to appProductsExchange/appCancelTheOrder with the customer id, token and order id
 * placed in the query string. The reply is read as QuXiaoDingDanResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.QuXiaoDingDanResult;

/**
 *取消商品兑换订单的业务类
 */
public class QuXiaoDingDanParams extends JGetParams {
    @JsonIgnore
    public String token;
    @JsonIgnore
    public int customerId;
    @JsonIgnore
    public int orderId;

    public QuXiaoDingDanParams(int customerId, String token, int orderId) {
        this.customerId = customerId;
        this.token = token;
        this.orderId = orderId;
    }

    @Override
    public String getHost() {
        return "https://www.api-host.example/app/";
    }

    @Override
    public String getAction() {
        // With customerId 7, token "t1" and orderId 30, this gives
        // "appProductsExchange/appCancelTheOrder?customerId=7&token=t1&orderId=30". Values are
        // inserted unencoded, and a null token appears as "null".
        return String.format("appProductsExchange/appCancelTheOrder?customerId=%s&token=%s&orderId=%s",
                customerId, token, orderId);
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
        return QuXiaoDingDanResult.class;
    }
}
