package com.cyreto.compass.carbuy.utils;

import android.view.View;


/**
 * Click listener that holds the manager and the caller's popup callback. The callback is captured
 * once, so replacing it afterwards does not affect this listener.
 */
final class PopupWindowManager$$Lambda$37 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;

    private PopupWindowManager$$Lambda$37(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$37(popupWindowManager, onPopupWindowClickListener);
    }

    /**
     * Each call returns a new instance bound to the callback passed in.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$37(popupWindowManager, onPopupWindowClickListener);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The callback goes first and the view last, matching _lambda$showJingpaiSuccess$36.
        this.arg$1._lambda$showJingpaiSuccess$36(this.arg$2, view);
    }
}
