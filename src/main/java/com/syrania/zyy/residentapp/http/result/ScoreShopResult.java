package com.syrania.zyy.residentapp.http.result;

/**
 * TODO
 */
public class ScoreShopResult extends BaseResult {
}
