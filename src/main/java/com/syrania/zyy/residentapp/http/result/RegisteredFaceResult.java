/*
 * The only payload is the data string, with no bean around it.
 */
package com.syrania.zyy.residentapp.http.result;

/**
 * 人脸注册：人脸编号
 */
public class RegisteredFaceResult extends BaseResult {
    public String data;
}
