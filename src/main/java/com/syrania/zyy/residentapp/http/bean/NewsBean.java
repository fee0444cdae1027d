/*
 * Shared content record: id, title, creation time text and body text.
 */
package com.syrania.zyy.residentapp.http.bean;

/**
 * 新闻、知识、活动，或上报的事件
 */
public class NewsBean {
    public int id;
    public String title;
    public String createTime;
    public String content;
}
