package com.cyreto.compass.znzlibray.utils;

import android.support.v4.app.Fragment;

/**
 * Holds the fragment currently shown in a container.
 */
public class FragmentUtil {
    /**
     * Assigned by the caller; null until then.
     */
    public Fragment mContent;
}
