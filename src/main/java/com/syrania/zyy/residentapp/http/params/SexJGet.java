/*
 * Builds a GET to recoverys/upCustomerSex that carries the customer id, a sex value given as an
 * int, and a token. The reply is read as SexResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.SexResult;

public class SexJGet extends JGetParams {
    @JsonIgnore
    public int customerId;
    @JsonIgnore
    public int sex;
    @JsonIgnore
    public String token;

    public SexJGet(int customerId, int sex, String token) {
        this.customerId = customerId;
        this.sex = sex;
        this.token = token;
    }

    @Override
    public String getHost() {
        return "https://www.api-host.example/app/";
    }

    @Override
    public String getAction() {
        // For customerId 4, sex 1 and token "t1", the action is
        // "recoverys/upCustomerSex?customerId=4&sex=1&token=t1". Any int value is passed through
        // without a range check.
        return String.format("recoverys/upCustomerSex?customerId=%s&sex=%s&token=%s",customerId,sex,token);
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
    public Class<? extends IResult> getResultClass() {
        return SexResult.class;
    }
}
