/*
 * Builds a paged GET to appHome/newGetScoreListDetail using five values: customer id, token, page
 * number and two free-text filters, user and status. The reply is read as ScoreNewListResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.ScoreNewListResult;

public class ScoreNewListParams extends JGetParams {
    @JsonIgnore
    public int customerId;
    @JsonIgnore
    public String token;
    @JsonIgnore
    public int pageNum;
    /**
     * user and status are Strings copied into the query exactly as given. They are not
     * URL-encoded, and null becomes the text "null".
     */
    @JsonIgnore
    public String user;
    @JsonIgnore
    public String status;

    public ScoreNewListParams(int customerId, String token, int pageNum, String user, String status) {
        this.customerId = customerId;
        this.token = token;
        this.pageNum = pageNum;
        this.user = user;
        this.status = status;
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
    public Class<? extends IResult> getResultClass() {
        return ScoreNewListResult.class;
    }
    @Override
    public String getAction() {
        // For customerId 2, token "t1", pageNum 1, user "a" and status "0", this gives
        // "appHome/newGetScoreListDetail?customerId=2&token=t1&pageNum=1&user=a&status=0".
        return String.format("appHome/newGetScoreListDetail?customerId=%s&token=%s&pageNum=%s&user=%s&status=%s", customerId, token, pageNum, user, status);
    }

}
