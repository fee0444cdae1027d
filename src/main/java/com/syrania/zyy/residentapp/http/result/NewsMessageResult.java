package com.syrania.zyy.residentapp.http.result;

/**
 * TODO
 */
public class NewsMessageResult extends BaseResult {
}
