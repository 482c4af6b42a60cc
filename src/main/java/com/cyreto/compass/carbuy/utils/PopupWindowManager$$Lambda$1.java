package com.cyreto.compass.carbuy.utils;

import android.view.KeyEvent;
import android.view.View;


/**
 * Click-free key handler that forwards every key event to the popup manager's initPopupWindow
 * handler, whose boolean return decides whether the event is consumed and so stops further
 * dispatch.
 */
final class PopupWindowManager$$Lambda$1 implements View.OnKeyListener {
    private final PopupWindowManager arg$1;

    private PopupWindowManager$$Lambda$1(PopupWindowManager popupWindowManager) {
        this.arg$1 = popupWindowManager;
    }

    private static View.OnKeyListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$1(popupWindowManager);
    }

    public static View.OnKeyListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$1(popupWindowManager);
    }

    @Override // android.view.View.OnKeyListener
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        return this.arg$1._lambda$initPopupWindow$0(view, keyCode, keyEvent);
    }
}
