package com.cyreto.compass.znzlibray.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Reminder area of the detail screens: a horizontal container for whatever the layout puts in it.
 */
public class ZnzRemind extends LinearLayout {

    /**
     * Adds no behaviour of its own. LinearLayout's default orientation, horizontal, applies.
     */
    public ZnzRemind(Context context) {
        super(context);
    }

    public ZnzRemind(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZnzRemind(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
