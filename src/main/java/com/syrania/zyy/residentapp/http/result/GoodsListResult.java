/*
 * data is a plain List of GoodsListBean, not a PageData page.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.GoodsListBean;

import java.util.List;

/**
 * 热门商品
 */
public class GoodsListResult extends BaseResult {
    public List<GoodsListBean> data;
}
