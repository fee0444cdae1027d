/*
 * Single-field holder for points newly credited to the resident.
 */
package com.syrania.zyy.residentapp.http.bean;

/**
 * 新到积分
 */
public class ScoreNewBean {
    public int score;
}
