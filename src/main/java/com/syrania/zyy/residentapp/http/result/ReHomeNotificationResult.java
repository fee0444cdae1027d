package com.syrania.zyy.residentapp.http.result;

/**
 * 上门回收消息列表
 */
public class ReHomeNotificationResult extends NotificationResult {
}
