/*
 * Reads a whole asset file into one string.
 */
package com.syrania.zyy.residentapp.tools;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 目录下的文件
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        // try-with-resources closes the asset stream even when a read fails.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            // Decoding only after all bytes are collected keeps multi-byte UTF-8 characters from
            // being split at a 4096-byte buffer edge.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException, such as a missing asset, yields an empty string after the trace is
            // logged.
            return "";
        }
    }
}
