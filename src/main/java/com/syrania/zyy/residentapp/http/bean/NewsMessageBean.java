/*
 * Announcement headline with its time text, no id or body.
 */
package com.syrania.zyy.residentapp.http.bean;

/**
 * 热门公告
 */
public class NewsMessageBean {
    public String title;
    public String time;
}
