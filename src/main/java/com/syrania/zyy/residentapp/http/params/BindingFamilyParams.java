/*
 * GET parameters for one page of families bound to the resident, parsed as BindingFamilyResult.
 * The fields are marked JsonIgnore and written into the query by getAction, and both ext flags
 * return true like the other query-built GET params.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.BindingFamilyResult;

public class BindingFamilyParams extends JGetParams {
    @JsonIgnore
    public int customerId;
    @JsonIgnore
    public String token;
    @JsonIgnore
    public int pageNumber;

    public BindingFamilyParams(int customerId, String token, int pageNumber) {
        this.customerId = customerId;
        this.token = token;
        this.pageNumber = pageNumber;
    }

    @Override
    public String getAction() {
        // %s prints the ints as decimals, e.g. customerId 12 and page 1 give
        // customerId=12&token=…&pageNumber=1.
        return String.format("binderAccount/listCustomer?customerId=%s&token=%s&pageNumber=%s", customerId, token, pageNumber);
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
        return BindingFamilyResult.class;
    }
}
