/*
 * Declares short key names such as "token" or "cardNumber" as public static strings, plus a
 * boolean flag that starts true.
 */
package com.syrania.zyy.residentapp.common;

public class CommonParam {

    /**
     * None of these fields are final, so an assignment anywhere changes the value for every later
     * reader.
     */
    public static boolean isAutoLogin = true;
    public static String USER_ID = "user_id";
    public static String SAVE_CUSTOMER  = "customer";
    public static String SAVE_TOKEN  = "token";
    public static String SAVE_TOUXIANG = "touxiang";
    public static String SAVE_JIFEN = "jifen";
    public static String SAVE_ADDRESS = "address";
    public static String SAVE_RENLIAN = "renlian";
    public static String PROVINCENAME = "provinceName";
    public static String CITYNAME = "cityName";
    public static String AREANAME = "areaName";
    public static String USER_NAME = "userName";
    public static String UNITNAME = "unitName";
    public static String ORG_ID = "org_id";
    public static String UNITID = "unitId";
    public static String UN = "unName";
    public static String CARDNUMBER = "cardNumber";
}
