/*
 * Builds the POST request to recoverys/upUnit, which updates a saved address. Its nine public
 * String fields are the request data, filled by one of two constructors, and the reply is read as
 * EditAddressResult.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.pojos.params.JPostParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.EditAddressResult;

//修改地址列表
public class EditAddressParam extends JPostParams {
    /**
     * customerId is a String here, unlike the int customerId in most other requests in this
     * package.
     */
    public String customerId;
    public String nick;
    public String mobile;
    public String province;
    public String city;
    public String area;
    public String unitName;
    public String address;
    public String token;

    /**
     * This constructor leaves token at its default of null; use the nine-argument constructor when
     * a token must be set.
     */
    public EditAddressParam(String customerId, String nick, String mobile, String province, String city, String area, String unitName, String address) {
        this.customerId = customerId;
        this.nick = nick;
        this.mobile = mobile;
        this.province = province;
        this.city = city;
        this.area = area;
        this.unitName = unitName;
        this.address = address;
    }

    /**
     * Makes the same assignments as the constructor above, plus token.
     */
    public EditAddressParam(String customerId, String nick, String mobile, String province, String city, String area, String unitName, String address, String token) {
        this.customerId = customerId;
        this.nick = nick;
        this.mobile = mobile;
        this.province = province;
        this.city = city;
        this.area = area;
        this.unitName = unitName;
        this.address = address;
        this.token = token;
    }

    @Override
    public String getAction() {
        return "recoverys/upUnit";
    }

    @Override
    public String getHost() {
        return "https://www.resident-service.example/api/";
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return EditAddressResult.class;
    }
}
