package com.cyreto.compass.znzlibray;

import android.app.Application;
import android.content.Context;

/**
 * Base application of the library. Keeps the application context for helpers that are called
 * without one (dip conversion, default error toast of the http listener, retrofit setup).
 */
public class ZnzApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this has run.
        context = getApplicationContext();
    }

    /**
     * The application context, set in onCreate.
     */
    public static Context getContext() {
        return context;
    }
}
