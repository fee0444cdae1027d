/*
 * GET parameters binding a scanned bag number to the resident, parsed as BindPackageDResult. All
 * three values are marked JsonIgnore and go only into the query built by getAction, with both ext
 * flags returning true like the other query-built requests.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.BindPackageDResult;

public class BindPackageParams extends JGetParams {
    @JsonIgnore
    public String bagNumber;
    @JsonIgnore
    public String customerId;
    @JsonIgnore
    public String token;

    public BindPackageParams(String bagNumber, String customerId, String token) {
        this.bagNumber = bagNumber;
        this.customerId = customerId;
        this.token = token;
    }

    @Override
    public String getAction() {
        // bagNumber is inserted as given, so a number with & or spaces would split the query;
        // customerId is already text in this class.
        return String.format("disposable/BindingBag?customerId=%s&token=%s&bagNumber=%s", customerId, token, bagNumber);
    }

    @Override
    public String getHost() {
        return "https://www.resident-service.example/api/";
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return BindPackageDResult.class;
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
