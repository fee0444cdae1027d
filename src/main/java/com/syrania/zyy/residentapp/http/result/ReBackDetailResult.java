package com.syrania.zyy.residentapp.http.result;

/**
 * TODO
 */
public class ReBackDetailResult extends BaseResult {
}
