/*
 * Builds a GET request to recovery/areaListByPid. The class has no fields, so the action never
 * carries a query string; the reply is read as the GetAreGet entity, and both ext flags are true.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.entity.GetAreGet;

public class GetAreJget extends JGetParams {
    @Override
    public String getAction() {
        return "recovery/areaListByPid";
    }

    @Override
    public String getHost() {
        return "https://www.resident-service.example/api/";
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return GetAreGet.class;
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
