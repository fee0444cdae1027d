/*
 * Turns a Bitmap into one Base64 text field when the object is built, so the bitmap is compressed
 * once, not on every send. The field is posted to a fixed path, and the reply is read as
 * UploadPhotoResult.
 */
package com.syrania.zyy.residentapp.http.params;

import android.graphics.Bitmap;
import android.util.Base64;

import com.android.volley.pojos.params.JPostParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.UploadPhotoResult;

import java.io.ByteArrayOutputStream;

/**
 * 上传照片：JPEG 以 Base64 文本提交，返回照片地址
 */
public class UploadPhotoParams extends JPostParams {
    public String file;

    public UploadPhotoParams(Bitmap photo) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90 of 100. The photo must be non-null. NO_WRAP keeps the Base64 text on one line
        // with no line breaks.
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        this.file = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    @Override
    public String getAction() {
        return "uploadPhotos/uploadFileList";
    }

    @Override
    public String getHost() {
        return "https://www.resident-service.example/api/";
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return UploadPhotoResult.class;
    }
}
