/*
 * Sends a click to PopupWindowManager.openChangePayPwd and passes the clicked view through
 * unchanged.
 */
package com.cyreto.compass.carbuy.utils;

import android.view.View;


/**
 * Forgot-password handler from showPayPsd. It captures only the manager and forwards the view.
 */
final class PayPsdForgetClickListener implements View.OnClickListener {
    /**
     * Final, so a listener stays tied to the manager it was built with.
     */
    private final PopupWindowManager manager;

    private PayPsdForgetClickListener(PopupWindowManager manager) {
        this.manager = manager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager) {
        return new PayPsdForgetClickListener(manager);
    }

    /**
     * Each call returns a new instance bound to the given manager.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
        return new PayPsdForgetClickListener(manager);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.manager.openChangePayPwd(view);
    }
}
