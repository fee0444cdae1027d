/*
 * POST parameters for booking a door-to-door recycling pickup. The constructor fills every field,
 * getAction names a fixed path under the base from getHost, and getResultClass picks
 * AddNewReBackResult to parse the reply. Unlike the query-built GET params, no field is marked
 * JsonIgnore and nothing is added to the path, so all booking data travels in the fields.
 */
package com.syrania.zyy.residentapp.http.params;

import com.android.volley.pojos.params.JPostParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.AddNewReBackResult;

//提交上门回收预约
public class AddNewReBackParams extends JPostParams {
    public int customerId;
    public String nick;
    public String mobile;
    public int unitId;
    public String address;
    public String time;
    public String remark;
    public String token;

    public AddNewReBackParams(int customerId, String nick, String mobile, int unitId, String address, String time, String remark, String token) {
        this.customerId = customerId;
        this.nick = nick;
        this.mobile = mobile;
        this.unitId = unitId;
        this.address = address;
        this.time = time;
        this.remark = remark;
        this.token = token;
    }

    @Override
    public String getAction() {
        return "recoverys/addDoorRecycle";
    }

    @Override
    public String getHost() {
        return "https://www.resident-service.example/api/";
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return AddNewReBackResult.class;
    }
}
