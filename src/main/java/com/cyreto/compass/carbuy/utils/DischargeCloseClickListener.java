/*
 * Click listener that holds only a PopupWindowManager and hands each click's view to its
 * closeDischarge method.
 */
package com.cyreto.compass.carbuy.utils;

import android.view.View;


final class DischargeCloseClickListener implements View.OnClickListener {
    private final PopupWindowManager manager;

    private DischargeCloseClickListener(PopupWindowManager manager) {
        this.manager = manager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager) {
        return new DischargeCloseClickListener(manager);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
        return new DischargeCloseClickListener(manager);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only the clicked view is forwarded; no other state is read here.
        this.manager.closeDischarge(view);
    }
}
