/*
 * Declared as the result class of UploadPhotoParams. data is a List of strings.
 */
package com.syrania.zyy.residentapp.http.result;

import java.util.List;

/**
 * 上传照片：照片地址
 */
public class UploadPhotoResult extends BaseResult {
    public List<String> data;
}
