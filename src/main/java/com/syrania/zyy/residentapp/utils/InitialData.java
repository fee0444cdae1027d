/*
 * Holds the logged-in resident's data in static fields readable anywhere; ShopCoreMainFragment
 * reads Id, token and score, and writes score back after a redeem.
 */
package com.syrania.zyy.residentapp.utils;

/**
 * 当前登录居民的信息，登录时和进入首页时从保存的数据中读取
 */
public class InitialData {
    public static int Id;
    public static String token;
    public static String picUrl;
    public static int score;
    public static String nick;
    public static String faceId;
    public static String provinceName;
    public static String cityName;
    public static String areaName;
    public static String unitName;
    public static String address;
    public static String ORG_ID;
    public static String UNITID;
}
