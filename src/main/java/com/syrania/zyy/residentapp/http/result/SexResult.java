package com.syrania.zyy.residentapp.http.result;

/**
 * 修改性别
 */
public class SexResult extends BaseResult {
}
