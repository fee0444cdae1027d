package com.syrania.zyy.residentapp.http.result;

/**
 * TODO
 */
public class ScoreNewListResult extends BaseResult {
}
