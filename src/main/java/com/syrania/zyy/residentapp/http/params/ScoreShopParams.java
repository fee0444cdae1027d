/*
 * Builds a paged GET to appProductsExchange/ListExchangeGoods filtered by an int state and a point
 * string. The reply is read as ScoreShopResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.ScoreShopResult;

public class ScoreShopParams extends JGetParams{


    @JsonIgnore
    public int pageNum;
    @JsonIgnore
    public int customerId;
    @JsonIgnore
    public  int state;
    @JsonIgnore
    public String token;
    @JsonIgnore
    public String point;

    /**
     * The constructor takes pageNum first, then customerId and state, all ints, so a wrong
     * argument order still compiles.
     */
    public ScoreShopParams(int pageNum, int customerId, int state, String token, String point) {
        this.pageNum = pageNum;
        this.customerId = customerId;
        this.state = state;
        this.token = token;
        this.point = point;
    }

    @Override
    public String getHost() {
        return "https://www.api-host.example/app/";
    }

    @Override
    public String getAction() {
        // With pageNum 1, customerId 6, state 0, token "t1" and point "100", this gives
        // "appProductsExchange/ListExchangeGoods?pageNum=1&customerId=6&state=0&token=t1&point=100".
        return String.format("appProductsExchange/ListExchangeGoods?pageNum=%s&customerId=%s&state=%s&token=%s&point=%s",pageNum,customerId,state,token,point);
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
        return ScoreShopResult.class;
    }
}
