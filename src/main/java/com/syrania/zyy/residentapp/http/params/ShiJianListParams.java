/*
 * Builds a paged GET to appReport/getAppReportList from page number, customer id and token. The
 * reply is read as ShiJianListResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.ShiJianListResult;

public class ShiJianListParams extends JGetParams {
    @JsonIgnore
    public int pageNumber;
    /**
     * The field and its query key are both spelled coutomerId. getAction sends the key exactly as
     * written, so renaming only the field leaves the request unchanged.
     */
    @JsonIgnore
    public int coutomerId;
    @JsonIgnore
    public String token;

    public ShiJianListParams(int pageNumber, int coutomerId, String token) {
        this.pageNumber = pageNumber;
        this.coutomerId = coutomerId;
        this.token = token;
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
        return ShiJianListResult.class;
    }

    @Override
    public String getAction() {
        // For pageNumber 1, coutomerId 5 and token "t1", this yields
        // "appReport/getAppReportList?pageNumber=1&coutomerId=5&token=t1".
        return String.format("appReport/getAppReportList?pageNumber=%s&coutomerId=%s&token=%s",
                pageNumber, coutomerId, token);
    }
}
