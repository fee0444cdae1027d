/*
 * Goods entry: id, display name and price in points.
 */
package com.syrania.zyy.residentapp.http.bean;

/**
 * 可兑换商品或贩卖机商品
 */
public class GoodsBean {
    public int id;
    public String name;
    public int point;
}
