/*
 * Bound family row carrying only display name and address text.
 */
package com.syrania.zyy.residentapp.http.bean;

/**
 * 小区绑定的家庭
 */
public class BindingFamilyBean {
    public String nick;
    public String address;
}
