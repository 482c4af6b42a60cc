package com.cyreto.compass.znzlibray.utils;

import android.view.View;

public class ViewHolder {

    /**
     * The child view with the given id, typed by the caller; null when there is none.
     */
    public static <T extends View> T init(View view, int id) {
        // The cast to T is unchecked. A wrong type fails with ClassCastException where the caller
        // assigns the result.
        return view.findViewById(id);
    }
}
