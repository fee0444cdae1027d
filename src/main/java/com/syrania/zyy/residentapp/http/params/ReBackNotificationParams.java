/*
 * Builds a paged GET to notice/recoveryMessage from customer id, page number and token. It reads
 * the reply as ReHomeNotificationResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.ReHomeNotificationResult;

public class ReBackNotificationParams extends JGetParams {
    @JsonIgnore
    public int customerId;
    @JsonIgnore
    public int pageNumber;
    @JsonIgnore
    public String token;

    public ReBackNotificationParams(int customerId, int pageNumber, String token) {
        this.customerId = customerId;
        this.pageNumber = pageNumber;
        this.token = token;
    }

    @Override
    public String getHost() {
        return "https://www.api-host.example/app/";
    }

    @Override
    public String getAction() {
        // The page goes under the key pageNumber, not pageNum as in several sibling classes. For
        // example, customerId 3, pageNumber 2 and token "t1" give
        // "notice/recoveryMessage?customerId=3&pageNumber=2&token=t1".
        return String.format("notice/recoveryMessage?customerId=%s&pageNumber=%s&token=%s",customerId,pageNumber,token);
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
        return ReHomeNotificationResult.class;
    }
}
