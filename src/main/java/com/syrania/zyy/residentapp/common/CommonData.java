/*
 * Handles both ends of a login session. saveLogin copies the resident record and token from a
 * login reply into SharedPrefUtil and into the static fields of InitialData, so code reading
 * either store afterwards sees the same values. showLogin tells the user the login expired, wipes
 * the preferences and opens LoginActivity on a fresh task. showLogin clears only the preferences;
 * InitialData keeps its values until the next saveLogin overwrites them.
 */
package com.syrania.zyy.residentapp.common;

import android.content.Context;
import android.content.Intent;

import com.syrania.zyy.residentapp.http.bean.CustomerBean;
import com.syrania.zyy.residentapp.http.bean.CustomerData;
import com.syrania.zyy.residentapp.login.activity.LoginActivity;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.syrania.zyy.residentapp.utils.InitialData;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

public class CommonData {

    /**
     * 登录已过期：清除保存的登录信息，回到登录页
     */
    public static void showLogin(Context context, SharedPrefUtil sharedPrefUtil) {
        ToastU.showShort(context, "登录已过期，请重新登录");
        // Cleared before LoginActivity starts, so the login screen finds no saved token.
        sharedPrefUtil.clearSharedPreferences();
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK drops the current
        // back stack, so Back from login cannot return to screens of the expired session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 登录成功：保存居民信息和 token，并读入 InitialData
     */
    public static void saveLogin(SharedPrefUtil sharedPrefUtil, CustomerData data) {
        // data.customer must not be null, as every following line reads from it.
        CustomerBean customer = data.customer;
        sharedPrefUtil.saveObject(CommonParam.SAVE_CUSTOMER, customer);
        sharedPrefUtil.saveString(CommonParam.SAVE_TOKEN, data.token);
        // Numeric ids are saved as text, e.g. id 42 becomes "42"; ORG_ID and UNITID below follow
        // the same rule.
        sharedPrefUtil.saveString(CommonParam.USER_ID, String.valueOf(customer.id));
        sharedPrefUtil.saveString(CommonParam.UN, customer.userName);
        sharedPrefUtil.saveString(CommonParam.USER_NAME, customer.nick);
        sharedPrefUtil.saveString(CommonParam.CARDNUMBER, customer.cardNumber);
        sharedPrefUtil.saveString(CommonParam.SAVE_TOUXIANG, customer.picUrl);
        sharedPrefUtil.saveString(CommonParam.SAVE_RENLIAN, customer.faceId);
        // Score is the only value saved as an int.
        sharedPrefUtil.saveInt(CommonParam.SAVE_JIFEN, customer.score);
        sharedPrefUtil.saveString(CommonParam.PROVINCENAME, customer.provinceName);
        sharedPrefUtil.saveString(CommonParam.CITYNAME, customer.cityName);
        sharedPrefUtil.saveString(CommonParam.AREANAME, customer.areaName);
        sharedPrefUtil.saveString(CommonParam.UNITNAME, customer.unitName);
        sharedPrefUtil.saveString(CommonParam.SAVE_ADDRESS, customer.address);
        sharedPrefUtil.saveString(CommonParam.ORG_ID, String.valueOf(customer.org_id));
        sharedPrefUtil.saveString(CommonParam.UNITID, String.valueOf(customer.unitId));
        // The in-memory copy leaves out userName, cardNumber and the whole CustomerBean, which
        // exist only in the preferences.
        InitialData.Id = customer.id;
        InitialData.token = data.token;
        InitialData.nick = customer.nick;
        InitialData.picUrl = customer.picUrl;
        InitialData.faceId = customer.faceId;
        InitialData.score = customer.score;
        InitialData.provinceName = customer.provinceName;
        InitialData.cityName = customer.cityName;
        InitialData.areaName = customer.areaName;
        InitialData.unitName = customer.unitName;
        InitialData.address = customer.address;
        // Converted the same way as the saved preference, so both stores hold identical text for
        // the ids.
        InitialData.ORG_ID = String.valueOf(customer.org_id);
        InitialData.UNITID = String.valueOf(customer.unitId);
    }
}
