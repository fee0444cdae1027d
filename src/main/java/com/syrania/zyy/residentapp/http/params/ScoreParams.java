/*
 * Builds a paged GET to appHome/getScoreListDetail for one customer. The reply is read as
 * ScoreResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.ScoreResult;

public class ScoreParams extends JGetParams {


    @JsonIgnore
    public int customerId;

    @JsonIgnore
    public String token;

    /**
     * The field is named pageNo, but getAction sends it under the query key pageNum.
     */
    @JsonIgnore
    public  int pageNo;

    public ScoreParams(int customerId, String token, int pageNo) {
        this.customerId = customerId;
        this.token = token;
        this.pageNo = pageNo;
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
        return "https://www.api-host.example/app/";
    }

    @Override
    public String getAction() {
        // With customerId 2, token "t1" and pageNo 3, the action becomes
        // "appHome/getScoreListDetail?customerId=2&token=t1&pageNum=3".
        return String.format("appHome/getScoreListDetail?customerId=%s&token=%s&pageNum=%s",customerId,token,pageNo);
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return ScoreResult.class;
    }
}
