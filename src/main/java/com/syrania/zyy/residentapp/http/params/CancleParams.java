/*
 * POST parameters cancelling one booking by its id, parsed as CancleResult. The path is fixed and
 * no field is marked JsonIgnore, so id, token and customerId travel only in the fields.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.pojos.params.JPostParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.CancleResult;

public class CancleParams extends JPostParams {
    public int id;
    public String token;
    public int customerId;

    public CancleParams(int id, String token, int customerId) {
        this.id = id;
        this.token = token;
        this.customerId = customerId;
    }

    @Override
    public String getAction() {
        return "recoverys/cancels";
    }

    @Override
    public String getHost() {
        return "https://www.resident-service.example/api/";
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return CancleResult.class;
    }
}
