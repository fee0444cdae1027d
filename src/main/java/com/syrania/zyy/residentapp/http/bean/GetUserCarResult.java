/*
 * BaseResult whose data field is the card number as plain text.
 */
package com.syrania.zyy.residentapp.http.bean;

import com.syrania.zyy.residentapp.http.result.BaseResult;

/**
 * 接触卡卡号
 */
public class GetUserCarResult extends BaseResult {
    public String data;
}
