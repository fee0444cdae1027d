package com.syrania.zyy.residentapp.http.result;

/**
 * TODO
 */
public class NewsKnowDetailResult extends BaseResult {
}
