/*
 * Makes an activity's status bar translucent so the activity's content can be drawn underneath it.
 */
package com.syrania.zyy.residentapp.utils;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarCompat {

    /**
     * 透明状态栏
     */
    public static void translucentStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
