/*
 * Holds one PopupWindowManager reference in a final field and forwards each click's view to
 * closePayPsd.
 */
package com.cyreto.compass.carbuy.utils;

import android.view.View;


/**
 * Close-button handler from showPayPsd. It is separate from PayPsdForgetClickListener, which calls
 * openChangePayPwd.
 */
final class PayPsdCloseClickListener implements View.OnClickListener {
    private final PopupWindowManager manager;

    private PayPsdCloseClickListener(PopupWindowManager manager) {
        this.manager = manager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager) {
        return new PayPsdCloseClickListener(manager);
    }

    /**
     * Each call builds a new listener around the given manager; nothing is cached.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
        return new PayPsdCloseClickListener(manager);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // No state besides the manager is read.
        this.manager.closePayPsd(view);
    }
}
