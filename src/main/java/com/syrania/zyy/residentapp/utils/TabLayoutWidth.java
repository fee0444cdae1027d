/*
 * Adds equal left and right margins to every tab view of a TabLayout, which narrows the tabs.
 */
package com.syrania.zyy.residentapp.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class TabLayoutWidth {

    /**
     * 每个 tab 左右各留 margin dp，指示线随之变短
     */
    public static void reflex(TabLayout tabLayout, int margin) {
        // dp to px, truncated: margin 10 at density 3 gives 30 px, and 7 at density 1.5 gives 10.
        int px = (int) (margin * tabLayout.getResources().getDisplayMetrics().density);
        // Relies on the TabLayout's first child being the strip that holds the tab views, laid out
        // with LinearLayout params.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            params.leftMargin = px;
            params.rightMargin = px;
            tab.setLayoutParams(params);
        }
    }
}
