/*
 * Describes a POST to appOpenDoor/chatQrCode on the shared app host. It carries a QR code string,
 * a customer id and a token, and names OpenDoorResult as the type the reply is read into.
 */
package com.syrania.zyy.residentapp.http.params;

import android.util.Log;

import com.android.volley.pojos.params.JPostParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.OpenDoorResult;

public class OpenDoorParams extends JPostParams {
    public String qrcode;
    public int customerId;
    public String token;
    public OpenDoorParams(String qrcode,int customerId, String token) {
        this.qrcode=qrcode;
        this.customerId=customerId;
        this.token = token;
        Log.e("aaaa", customerId + "");
    }
    @Override
    public String getHost() {
        return "https://www.api-host.example/app/";
    }

    @Override
    public String getAction() {
        return "appOpenDoor/chatQrCode";
    }
    @Override
    public Class<? extends IResult> getResultClass() {
        return OpenDoorResult.class;
    }
}
