package com.syrania.zyy.residentapp.http.result;

/**
 * TODO
 */
public class ReHomeNotificationResult extends BaseResult {
}
