/*
 * data is a single string, unlike UploadPhotoResult, which returns a list.
 */
package com.syrania.zyy.residentapp.http.result;

/**
 * 修改头像：头像地址
 */
public class EditHeaderPicResult extends BaseResult {
    public String data;
}
