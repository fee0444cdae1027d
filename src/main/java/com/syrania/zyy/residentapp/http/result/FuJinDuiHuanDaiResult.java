package com.syrania.zyy.residentapp.http.result;

/**
 * TODO
 */
public class FuJinDuiHuanDaiResult extends BaseResult {
}
