package com.syrania.zyy.residentapp.http.result;

/**
 * TODO
 */
public class DuiHuanJiLiPinResult extends BaseResult {
}
