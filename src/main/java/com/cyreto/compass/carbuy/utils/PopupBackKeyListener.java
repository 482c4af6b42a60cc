package com.cyreto.compass.carbuy.utils;

import android.view.KeyEvent;
import android.view.View;


/**
 * Click-free key handler that forwards every key event to the popup manager's closeOnBackKey,
 * whose boolean return decides whether the event is consumed and so stops further
 * dispatch.
 */
final class PopupBackKeyListener implements View.OnKeyListener {
    private final PopupWindowManager manager;

    private PopupBackKeyListener(PopupWindowManager manager) {
        this.manager = manager;
    }

    private static View.OnKeyListener get$Lambda(PopupWindowManager manager) {
        return new PopupBackKeyListener(manager);
    }

    public static View.OnKeyListener lambdaFactory$(PopupWindowManager manager) {
        return new PopupBackKeyListener(manager);
    }

    @Override // android.view.View.OnKeyListener
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // onKey fires for both the down and the up event of every key, not only Back.
        // closeOnBackKey therefore sees each press twice and has to filter by code and action.
        return this.manager.closeOnBackKey(view, keyCode, keyEvent);
    }
}
