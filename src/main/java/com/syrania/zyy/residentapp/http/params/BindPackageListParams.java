/*
 * GET parameters for one page of the resident's bound bags. Every field is marked JsonIgnore and
 * instead written into the query by getAction, and the reply is parsed as BindPackageResult. Both
 * ext flags return true, as in the other query-built GET params.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.BindPackageResult;

public class BindPackageListParams extends JGetParams {
    @JsonIgnore
    public int pageNum;
    @JsonIgnore
    public String token;
    @JsonIgnore
    public String customerId;

    public BindPackageListParams(int pageNum, String token, String customerId) {
        this.pageNum = pageNum;
        this.token = token;
        this.customerId = customerId;
    }

    @Override
    public String getAction() {
        // The field is pageNum but the query key is pageNumber; page 2 for customer "7" gives
        // customerId=7&token=…&pageNumber=2. Values are inserted as given, so they must already be
        // URL-safe.
        return String.format("disposable/getList?customerId=%s&token=%s&pageNumber=%s", customerId, token, pageNum);
    }

    @Override
    public String getHost() {
        return "https://www.resident-service.example/api/";
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return BindPackageResult.class;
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
