/*
 * Lays an activity's content out behind the status bar and, when asked, switches the status bar
 * text and icons to dark.
 */
package com.syrania.zyy.residentapp.utils;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {

    /**
     * 沉浸式状态栏，dark 为 true 时状态栏文字和图标为深色
     */
    public static void setImmersiveStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // LIGHT_STATUS_BAR is added only when dark is true; otherwise only the two layout flags
        // are set.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }
}
