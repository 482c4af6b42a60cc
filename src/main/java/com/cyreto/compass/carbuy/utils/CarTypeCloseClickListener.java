/*
 * Turns a click into a call on PopupWindowManager. The listener keeps only the manager, and every
 * click passes the clicked view to closeCarType; each factory call builds a new instance.
 */
package com.cyreto.compass.carbuy.utils;

import android.view.View;


final class CarTypeCloseClickListener implements View.OnClickListener {
    private final PopupWindowManager manager;

    private CarTypeCloseClickListener(PopupWindowManager manager) {
        this.manager = manager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager) {
        return new CarTypeCloseClickListener(manager);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
        return new CarTypeCloseClickListener(manager);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.manager.closeCarType(view);
    }
}
