/*
 * Click listener that keeps only a PopupWindowManager and passes each clicked view to its
 * closeGetMoney method.
 */
package com.cyreto.compass.carbuy.utils;

import android.view.View;


final class GetMoneyCloseClickListener implements View.OnClickListener {
    private final PopupWindowManager manager;

    private GetMoneyCloseClickListener(PopupWindowManager manager) {
        this.manager = manager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager) {
        return new GetMoneyCloseClickListener(manager);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
        return new GetMoneyCloseClickListener(manager);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Nothing beyond the manager is captured, so any view wired to this listener leads to the
        // same close call.
        this.manager.closeGetMoney(view);
    }
}
