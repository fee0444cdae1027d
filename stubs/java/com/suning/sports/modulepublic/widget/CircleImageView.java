/*
 * Stand-in for the unserved round image view, handing on to de.hdodenhof's CircleImageView.
 */
package com.suning.sports.modulepublic.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
