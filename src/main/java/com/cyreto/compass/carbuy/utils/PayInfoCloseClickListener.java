/*
 * Click listener holding only a PopupWindowManager; each click's view is handed to closePayInfo.
 */
package com.cyreto.compass.carbuy.utils;

import android.view.View;


final class PayInfoCloseClickListener implements View.OnClickListener {
    private final PopupWindowManager manager;

    private PayInfoCloseClickListener(PopupWindowManager manager) {
        this.manager = manager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager) {
        return new PayInfoCloseClickListener(manager);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager) {
        return new PayInfoCloseClickListener(manager);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only the clicked view is forwarded, so every button wired to this listener follows the
        // same close path.
        this.manager.closePayInfo(view);
    }
}
