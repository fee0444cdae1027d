/*
 * GET parameters for one page of community notices. The reply is parsed as NotificationResult, the
 * same class the feedback and system message params use, so all three replies share one shape.
 * Fields are marked JsonIgnore and written into the query by getAction.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.NotificationResult;

public class CommunityMessageParams extends JGetParams {
    @JsonIgnore
    public int customerId;
    @JsonIgnore
    public int pageNumber;
    @JsonIgnore
    public String token;

    public CommunityMessageParams(int customerId, int pageNumber, String token) {
        this.customerId = customerId;
        this.pageNumber = pageNumber;
        this.token = token;
    }

    @Override
    public String getAction() {
        // Key order here is customerId, token, pageNumber, e.g. customer 5, page 3 gives
        // customerId=5&token=…&pageNumber=3.
        return String.format("notice/communityMessage?customerId=%s&token=%s&pageNumber=%s", customerId, token, pageNumber);
    }

    @Override
    public String getHost() {
        return "https://www.resident-service.example/api/";
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return NotificationResult.class;
    }

    @Override
    public boolean getExtFlag() {
        return true;
    }

    @Override
    public boolean getExtFlag2() {
        return true;
    }
}
