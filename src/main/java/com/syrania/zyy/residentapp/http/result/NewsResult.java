package com.syrania.zyy.residentapp.http.result;

/**
 * TODO
 */
public class NewsResult extends BaseResult {
}
