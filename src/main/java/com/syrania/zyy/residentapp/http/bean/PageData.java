/*
 * Generic page: list holds this page's items, count the total across pages.
 */
package com.syrania.zyy.residentapp.http.bean;

import java.util.List;

/**
 * 分页列表：当前页的数据和总条数
 */
public class PageData<T> {
    public int count;
    public List<T> list;
}
