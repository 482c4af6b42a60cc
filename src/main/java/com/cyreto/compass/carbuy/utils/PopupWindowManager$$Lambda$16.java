package com.cyreto.compass.carbuy.utils;

import android.view.View;


/**
 * Click handler from showDischarge that forwards the view to the manager, capturing nothing else.
 */
final class PopupWindowManager$$Lambda$16 implements View.OnClickListener {
    private final PopupWindowManager arg$1;

    private PopupWindowManager$$Lambda$16(PopupWindowManager popupWindowManager) {
        this.arg$1 = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$16(popupWindowManager);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$16(popupWindowManager);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.arg$1._lambda$showDischarge$15(view);
    }
}
