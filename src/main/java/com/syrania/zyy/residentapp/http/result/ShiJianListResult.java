package com.syrania.zyy.residentapp.http.result;

/**
 * TODO
 */
public class ShiJianListResult extends BaseResult {
}
