/*
 * GET parameters saving a new avatar address for the resident, parsed as EditHeaderPicResult. The
 * fields are marked JsonIgnore and written into the query by getAction, with both ext flags
 * returning true like the other query-built requests.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.EditHeaderPicResult;

public class EditHeaderPicParams extends JGetParams {
    @JsonIgnore
    public int customerId;
    @JsonIgnore
    public String picUrl;
    @JsonIgnore
    public String token;

    public EditHeaderPicParams(int customerId, String picUrl, String token) {
        this.customerId = customerId;
        this.picUrl = picUrl;
        this.token = token;
    }

    @Override
    public String getAction() {
        // picUrl is itself an address placed into the query unencoded, so any ? or & inside it
        // would be read as part of this request's query.
        return String.format("recoverys/upCustomerPic?customerId=%s&picUrl=%s&token=%s", customerId, picUrl, token);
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
        return EditHeaderPicResult.class;
    }
}
