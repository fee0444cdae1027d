/*
 * Shows a short toast with the given text in the caller's context.
 */
package com.syrania.zyy.residentapp.tools;

import android.content.Context;
import android.widget.Toast;

public class ToastU {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
