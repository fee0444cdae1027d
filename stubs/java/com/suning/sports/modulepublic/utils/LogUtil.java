/*
 * Stand-in for the unserved logging helper, handing on to android.util.Log.
 */
package com.suning.sports.modulepublic.utils;

import android.util.Log;

public class LogUtil {

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
