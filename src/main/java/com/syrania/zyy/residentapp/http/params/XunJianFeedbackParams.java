/*
 * Builds a POST request whose five public fields, with no @JsonIgnore, form the body. The action
 * path carries no query string, and the reply is read as FeedBackResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.pojos.params.JPostParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.FeedBackResult;

public class XunJianFeedbackParams extends JPostParams {
    public int customerId;
    public int id;
    public String token;
    public String reason;
    public String type;

    public XunJianFeedbackParams(int customerId, int id, String token, String reason, String type) {
        this.customerId = customerId;
        this.id = id;
        this.token = token;
        this.reason = reason;
        this.type = type;
    }

    @Override
    public String getAction() {
        return "notice/checkReason";
    }

    @Override
    public String getHost() {
        return "https://www.resident-service.example/api/";
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return FeedBackResult.class;
    }
}
