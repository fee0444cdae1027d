package com.syrania.zyy.residentapp.http.result;

/**
 * TODO
 */
public class GoodsListResult extends BaseResult {
}
