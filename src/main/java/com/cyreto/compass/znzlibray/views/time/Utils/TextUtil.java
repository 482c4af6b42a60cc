package com.cyreto.compass.znzlibray.views.time.Utils;

public class TextUtil {

    /**
     * True for null or zero-length text (whitespace counts as text).
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
