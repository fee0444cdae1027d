/*
 * GET parameters removing one bound bag by its id, parsed as DeleteBindPackageResult. The delete
 * is carried by a plain GET whose query getAction builds from the JsonIgnore-marked fields, with
 * both ext flags true.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.DeleteBindPackageResult;

public class DeleteBindPackageParams extends JGetParams {
    @JsonIgnore
    public int customerId;
    @JsonIgnore
    public int id;
    @JsonIgnore
    public String token;

    public DeleteBindPackageParams(int customerId, int id, String token) {
        this.customerId = customerId;
        this.id = id;
        this.token = token;
    }

    @Override
    public String getAction() {
        // Both ids are ints here, while BindPackageParams keeps customerId as text; 7 and 31 give
        // customerId=7&id=31&token=….
        return String.format("disposable/del?customerId=%s&id=%s&token=%s", customerId, id, token);
    }

    @Override
    public String getHost() {
        return "https://www.resident-service.example/api/";
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return DeleteBindPackageResult.class;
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
