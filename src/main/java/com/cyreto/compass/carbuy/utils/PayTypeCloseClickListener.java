/*
 * Click listener holding only a PopupWindowManager; each click passes its view to closePayType.
 */
package com.cyreto.compass.carbuy.utils;

import android.view.View;


final class PayTypeCloseClickListener implements View.OnClickListener {
    private final PopupWindowManager manager;

    private PayTypeCloseClickListener(PopupWindowManager manager) {
        this.manager = manager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager) {
        return new PayTypeCloseClickListener(manager);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
        return new PayTypeCloseClickListener(manager);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only the clicked view is passed on, so the result depends on the manager's state, not on
        // anything captured here.
        this.manager.closePayType(view);
    }
}
