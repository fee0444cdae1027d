/*
 * Builds a paged GET to appProductsExchange/appListPageExchangeOrder filtered by an int state. The
 * reply is read as ShopDuiHuanDingDanResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.ShopDuiHuanDingDanResult;

public class ShopDuiHuanDingDanParams extends JGetParams{
    
    @JsonIgnore
    public int pageNum;
    @JsonIgnore
    public int customerId;
    @JsonIgnore
    public  String token;
    @JsonIgnore
    public int state;

    /**
     * pageNum comes first, and three of the four arguments are ints, so a wrong argument order
     * still compiles.
     */
    public ShopDuiHuanDingDanParams(int pageNum, int customerId, String token, int state) {
        this.pageNum = pageNum;
        this.customerId = customerId;
        this.token = token;
        this.state = state;
    }

    @Override
    public String getHost() {
        return "https://www.api-host.example/app/";
    }

    @Override
    public String getAction() {
        // With pageNum 1, customerId 6, token "t1" and state 2, the action is
        // "appProductsExchange/appListPageExchangeOrder?pageNum=1&customerId=6&token=t1&state=2".
        // The token is not encoded.
        return String.format("appProductsExchange/appListPageExchangeOrder?pageNum=%s&customerId=%s&token=%s&state=%s",pageNum,customerId,token,state);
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
        return ShopDuiHuanDingDanResult.class;
    }
}
