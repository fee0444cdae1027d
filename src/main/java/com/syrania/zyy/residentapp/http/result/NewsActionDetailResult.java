package com.syrania.zyy.residentapp.http.result;

/**
 * TODO
 */
public class NewsActionDetailResult extends BaseResult {
}
