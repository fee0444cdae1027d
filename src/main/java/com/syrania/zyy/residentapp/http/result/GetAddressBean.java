/*
 * Plain data holder nested in GetAddressResult, with no base class. Every field, code and unitId
 * included, is a string.
 */
package com.syrania.zyy.residentapp.http.result;

/**
 * 居民地址。code "1" 为地址未补全，"2" 为已补全
 */
public class GetAddressBean {
    public String code;
    public String unitId;
    public String nick;
    public String mobile;
    public String provinceName;
    public String cityName;
    public String areaName;
    public String unitName;
    public String address;
}
