/*
 * Holds one ReBackData and is the result class that TouDiParams declares.
 */
package com.syrania.zyy.residentapp.http.result;

import com.syrania.zyy.residentapp.http.bean.ReBackData;

/**
 * 投递、人工回收和上门回收记录
 */
public class ReBackFragmentResult extends BaseResult {
    public ReBackData data;
}
