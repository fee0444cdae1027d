/*
 * Makes a BottomNavigationView show every item's label at all times and stop shifting items
 * sideways when one is selected.
 */
package com.syrania.zyy.residentapp.tools;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

public class BottomNavigationViewHelper {

    /**
     * 超过 3 项时不再移动图标，所有标题都显示
     */
    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
