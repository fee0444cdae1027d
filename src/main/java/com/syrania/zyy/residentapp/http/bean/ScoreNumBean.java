/*
 * Two counters: points available to spend and number of deliveries made.
 */
package com.syrania.zyy.residentapp.http.bean;

/**
 * 可用积分和投递次数
 */
public class ScoreNumBean {
    public int score;
    public int count;
}
