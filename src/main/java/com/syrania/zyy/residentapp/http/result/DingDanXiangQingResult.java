package com.syrania.zyy.residentapp.http.result;

/**
 * TODO
 */
public class DingDanXiangQingResult extends BaseResult {
}
