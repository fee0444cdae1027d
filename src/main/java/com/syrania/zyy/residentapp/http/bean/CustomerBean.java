/*
 * Resident profile from the login reply; being Serializable lets it be stored whole, while
 * saveLogin also copies each field out and saves the int ids as text.
 */
package com.syrania.zyy.residentapp.http.bean;

import java.io.Serializable;

/**
 * 居民信息，登录后保存在 SAVE_CUSTOMER 下
 */
public class CustomerBean implements Serializable {
    public int id;
    public String userName;
    public String nick;
    public String mobile;
    public String cardNumber;
    public int sex;
    public String picUrl;
    public String faceId;
    public int score;
    public String provinceName;
    public String cityName;
    public String areaName;
    public String unitName;
    public String address;
    public int org_id;
    public int unitId;
}
