package com.syrania.zyy.residentapp.http.result;

/**
 * 取消绑定垃圾袋
 */
public class DeleteBindPackageResult extends BaseResult {
}
