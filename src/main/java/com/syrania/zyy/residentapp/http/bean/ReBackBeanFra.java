/*
 * Record row; weight is text, score an int, shown per adapter type.
 */
package com.syrania.zyy.residentapp.http.bean;

/**
 * 投递、人工回收和上门回收的一条记录
 */
public class ReBackBeanFra {
    public int id;
    public String title;
    public String time;
    public String weight;
    public int score;
}
