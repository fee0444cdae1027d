/*
 * Popular goods entry without an id: name and point price only.
 */
package com.syrania.zyy.residentapp.http.bean;

/**
 * 热门商品
 */
public class GoodsListBean {
    public String name;
    public int point;
}
