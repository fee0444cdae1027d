/*
 * Exchange order; point is its cost and state holds the codes above.
 */
package com.syrania.zyy.residentapp.http.bean;

/**
 * 兑换订单，state 1 待领取、2 已领取、3 已取消
 */
public class ExchangeOrderBean {
    public int id;
    public String name;
    public int point;
    public int state;
    public String time;
}
