/*
 * Non-generic page of ReBackBeanFra records plus the overall record count.
 */
package com.syrania.zyy.residentapp.http.bean;

import java.util.List;

/**
 * 记录总次数和当前页的记录
 */
public class ReBackData {
    public int count;
    public List<ReBackBeanFra> list;
}
