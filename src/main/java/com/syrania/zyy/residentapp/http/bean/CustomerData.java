/*
 * Login reply pair: the resident record and the session token.
 */
package com.syrania.zyy.residentapp.http.bean;

/**
 * 登录、注册和修改地址返回的居民信息
 */
public class CustomerData {
    public CustomerBean customer;
    public String token;
}
