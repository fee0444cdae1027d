/*
 * Bound bag row: id, printed bag number and bind time text.
 */
package com.syrania.zyy.residentapp.http.bean;

/**
 * 已绑定的垃圾袋
 */
public class BindPackagBean {
    public int id;
    public String bagNumber;
    public String createTime;
}
