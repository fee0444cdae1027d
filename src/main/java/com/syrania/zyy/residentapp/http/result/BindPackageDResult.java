package com.syrania.zyy.residentapp.http.result;

/**
 * 绑定垃圾袋
 */
public class BindPackageDResult extends BaseResult {
}
