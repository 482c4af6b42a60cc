package com.cyreto.compass.znzlibray.utils;

import com.cyreto.compass.znzlibray.ZnzApplication;

public class DipUtil {

    /**
     * dp to px with the application's display density, rounded.
     */
    public static int dip2px(float dpValue) {
        float scale = ZnzApplication.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds: 10dp at density 1.5 gives 15, and 1dp at 2.75 gives
        // 3.
        return (int) (dpValue * scale + 0.5f);
    }
}
