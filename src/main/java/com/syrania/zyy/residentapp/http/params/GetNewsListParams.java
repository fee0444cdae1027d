/*
 * Builds the paged GET request to appDiscovery/getNewsList. Its fields match the activity and
 * knowledge list requests, and its reply is read as the same NewsResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.NewsResult;

public class GetNewsListParams extends JGetParams {

    @JsonIgnore
    public int pageNumber;
    @JsonIgnore
    public String token;
    @JsonIgnore
    public int customerId;

    /**
     * The constructor order is pageNumber, token, customerId; getAction writes customerId before
     * token.
     */
    public GetNewsListParams(int pageNumber, String token, int customerId) {
        this.pageNumber = pageNumber;
        this.token = token;
        this.customerId = customerId;
    }

    @Override
    public String getAction() {
        // For example, pageNumber 1, customerId 15 and token "abc" give
        // getNewsList?pageNumber=1&customerId=15&token=abc.
        return String.format("appDiscovery/getNewsList?pageNumber=%s&customerId=%s&token=%s", pageNumber, customerId,token);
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
        return NewsResult.class;
    }
}
