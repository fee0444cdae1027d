/*
 * Stand-in for the unserved status bar library: the status bar's colour.
 */
package cn.ycbjie.ycstatusbarlib.bar;

import android.app.Activity;
import android.view.WindowManager;

public class YCAppBar {

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
