/*
 * Checks a mobile number's format before it is used and shows a toast when the format is wrong.
 */
package com.syrania.zyy.residentapp.tools;

import android.content.Context;
import android.text.TextUtils;

/**
 * 手机号校验：1 开头的 11 位数字
 */
public class IsMobileNum {

    /**
     * An empty number is false with no message; a wrong one shows "请输入正确的" + name.
     */
    public static boolean isMobileNO(Context context, String mobile, String name) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        // matches needs the whole string to fit: 13800000002 passes, and 1380000 (seven digits)
        // fails.
        if (!mobile.matches("1\\d{10}")) {
            ToastU.showShort(context, "请输入正确的" + name);
            return false;
        }
        return true;
    }
}
