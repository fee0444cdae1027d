/*
 * Nearby exchange point; distance is kept as text and shown as received.
 */
package com.syrania.zyy.residentapp.http.bean;

/**
 * 附近兑换点
 */
public class NearExceBean {
    public String name;
    public String address;
    public String distance;
}
