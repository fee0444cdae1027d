/*
 * One message record shape shared by every notice kind: id, title, content, time.
 */
package com.syrania.zyy.residentapp.http.bean;

/**
 * 一条消息：社区通知、上门回收、巡检反馈或系统消息
 */
public class NoticeBean {
    public int id;
    public String title;
    public String content;
    public String time;
}
