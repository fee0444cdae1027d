/*
 * Describes a POST to appReport/add that carries a title, text content, an image URL, the customer
 * id and a token. The reply is read as ZengJianShiJianResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.pojos.params.JPostParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.ZengJianShiJianResult;

public class ShiJianShangChuanParams extends JPostParams {

    public String title;
    public int customerId;
    public String token;
    public String imgUrl;
    public String content;

    /**
     * content comes before imgUrl in the argument list, and both are Strings, so swapping them
     * still compiles.
     */
    public ShiJianShangChuanParams(String title, int customerId, String token, String content,String imgUrl) {
        this.title = title;
        this.customerId = customerId;
        this.token = token;
        this.imgUrl = imgUrl;
        this.content = content;
    }

    @Override
    public String getHost() {
        return "https://www.api-host.example/app/";
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return ZengJianShiJianResult.class;
    }

    @Override
    public String getAction() {
        return "appReport/add";
    }
}
