package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.NewsDetailResult;

/**
 * Builds the GET request to appDiscovery/getNewsById for a single news item. The constructor fixes
 * id, customerId and token, and the reply is read as NewsDetailResult.
 */
public class NewDetailParams extends JGetParams {


    @JsonIgnore
    public int id;
    @JsonIgnore
    public int customerId;
    @JsonIgnore
    public String token;

    public NewDetailParams(int id, int customerId, String token) {
        this.id = id;
        this.customerId = customerId;
        this.token = token;
    }

    @Override
    public String getAction() {
        // For example, id 9, customerId 15 and token "abc" give
        // getNewsById?id=9&customerId=15&token=abc.
        return String.format("appDiscovery/getNewsById?id=%s&customerId=%s&token=%s",id,customerId,token);
    }

    /**
     * Both ext flags return true, as in the other GET requests.
     */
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
        return NewsDetailResult.class;
    }
}
