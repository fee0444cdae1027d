/*
 * Booking record; status is text, like the codes ReHomeIngAdapter compares against.
 */
package com.syrania.zyy.residentapp.http.bean;

/**
 * 上门回收预约单
 */
public class ReBackBean {
    public int id;
    public String nick;
    public String mobile;
    public String address;
    public String time;
    public String remark;
    public String status;
}
