/*
 * GET parameters for one page of system messages, parsed as NotificationResult like the community
 * and feedback message params. Every field is marked JsonIgnore and written into the query by
 * getAction, which adds an isWx value to the usual customer, page and token. Both ext flags return
 * true.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.NotificationResult;

public class SysMessageParams extends JGetParams {
    @JsonIgnore
    public int customerId;
    @JsonIgnore
    public int pageNumber;
    @JsonIgnore
    public String token;
    /**
     * Sent exactly as the caller passes it; this class gives the number no meaning of its own.
     */
    @JsonIgnore
    public int isWx;

    public SysMessageParams(int customerId, int pageNumber, String token, int isWx) {
        this.customerId = customerId;
        this.pageNumber = pageNumber;
        this.token = token;
        this.isWx = isWx;
    }

    @Override
    public String getAction() {
        // Four values in this order, e.g. customer 5, page 2, isWx 0 gives
        // customerId=5&pageNumber=2&token=…&isWx=0.
        return String.format("notice/sysMessage?customerId=%s&pageNumber=%s&token=%s&isWx=%s", customerId, pageNumber, token, isWx);
    }

    @Override
    public String getHost() {
        return "https://www.resident-service.example/api/";
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return NotificationResult.class;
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
