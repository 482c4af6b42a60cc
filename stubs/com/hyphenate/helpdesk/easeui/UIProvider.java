// Stand-in for the Hyphenate customer-service EaseUI kit (com.hyphenate.helpdesk.easeui, outside
// code not served here): the UI setup; it keeps the application context it is given.
package com.hyphenate.helpdesk.easeui;

import android.content.Context;

public class UIProvider {

    private static UIProvider instance;

    private Context appContext;

    private UIProvider() {
    }

    public static synchronized UIProvider getInstance() {
        if (instance == null) {
            instance = new UIProvider();
        }
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
