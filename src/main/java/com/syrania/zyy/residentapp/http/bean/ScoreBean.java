/*
 * Point history entry: what earned it, when, and the point amount.
 */
package com.syrania.zyy.residentapp.http.bean;

/**
 * 一条积分记录
 */
public class ScoreBean {
    public String title;
    public String time;
    public int score;
}
