package com.syrania.zyy.residentapp.http.result;

/**
 * 扫码开门
 */
public class OpenDoorResult extends BaseResult {
}
