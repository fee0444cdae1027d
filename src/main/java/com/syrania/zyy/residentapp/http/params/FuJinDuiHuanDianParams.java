/*
 * Builds the GET request to appNear/nearExchange. The constructor fixes customerId, type, token,
 * point and pageSize, getAction formats them into the query string, and the reply is read as
 * FuJinDuiHuanDaiResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.FuJinDuiHuanDaiResult;

public class FuJinDuiHuanDianParams extends JGetParams {

    @JsonIgnore
    public int customerId;
    @JsonIgnore
    public String type;
    @JsonIgnore
    public String token;
    @JsonIgnore
    public String point;
    /**
     * This value is sent under the query name pageNum, not pageSize.
     */
    @JsonIgnore
    public int pageSize;
    public FuJinDuiHuanDianParams(int customerId, String type, String token, String point, int pageSize) {
        this.customerId = customerId;
        this.type = type;
        this.token = token;
        this.point = point;
        this.pageSize = pageSize;
    }

    @Override
    public String getAction() {
        // For example, customerId 15, type "1", token "abc", point "p" and pageSize 2 give
        // nearExchange?customerId=15&type=1&token=abc&point=p&pageNum=2.
        return String.format("appNear/nearExchange?customerId=%s&type=%s&token=%s&point=%s&pageNum=%s",customerId,type,token,point,pageSize);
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
        return FuJinDuiHuanDaiResult.class;
    }
}
