package com.syrania.zyy.residentapp.http.result;

/**
 * TODO
 */
public class NewsDetailResult extends BaseResult {
}
