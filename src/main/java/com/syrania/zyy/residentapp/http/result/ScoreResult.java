package com.syrania.zyy.residentapp.http.result;

/**
 * TODO
 */
public class ScoreResult extends BaseResult {
}
