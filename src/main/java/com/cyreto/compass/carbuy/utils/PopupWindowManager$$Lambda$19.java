package com.cyreto.compass.carbuy.utils;

import android.view.View;


/**
 * Click handler from showPayType that forwards the view. It captures the manager alone, unlike the
 * pay type confirm handler.
 */
final class PopupWindowManager$$Lambda$19 implements View.OnClickListener {
    private final PopupWindowManager arg$1;

    private PopupWindowManager$$Lambda$19(PopupWindowManager popupWindowManager) {
        this.arg$1 = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$19(popupWindowManager);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$19(popupWindowManager);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.arg$1._lambda$showPayType$18(view);
    }
}
