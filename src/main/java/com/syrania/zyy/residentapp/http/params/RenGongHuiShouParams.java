/*
 * Builds a paged GET to appHome/listSweepDetail for one customer. It reads the reply as
 * ReBackFragmentResult, the same result type that ShangMenParams uses.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.ReBackFragmentResult;

public class RenGongHuiShouParams extends JGetParams {

    @JsonIgnore
    public int customerId;
    @JsonIgnore
    public int pageNum;
    @JsonIgnore
    public String token;

    /**
     * The argument order is customerId, token, pageNum. Two ints surround the token here, so
     * swapping them still compiles.
     */
    public RenGongHuiShouParams(int customerId, String token, int pageNum) {
        this.customerId = customerId;
        this.pageNum = pageNum;
        this.token = token;
    }

    @Override
    public String getHost() {
        return "https://www.api-host.example/app/";
    }

    @Override
    public String getAction() {
        // For customerId 9, token "t1" and pageNum 1, the action is
        // "appHome/listSweepDetail?customerId=9&token=t1&pageNum=1".
        return String.format("appHome/listSweepDetail?customerId=%s&token=%s&pageNum=%s",customerId,token,pageNum);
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
        return ReBackFragmentResult.class;
    }
}
