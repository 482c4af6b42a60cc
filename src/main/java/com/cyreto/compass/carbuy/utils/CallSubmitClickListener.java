/*
 * Lets a submit button call submitCall through View.OnClickListener, using the manager and popup
 * callback captured when the listener was built. Each factory call builds a new listener.
 */
package com.cyreto.compass.carbuy.utils;

import android.view.View;


final class CallSubmitClickListener implements View.OnClickListener {
    private final PopupWindowManager manager;
    /**
     * Every click reuses this one callback, so a new listener is needed to report to a different
     * callback.
     */
    private final PopupWindowManager.OnPopupWindowClickListener listener;

    private CallSubmitClickListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener) {
        return new CallSubmitClickListener(manager, listener);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener) {
        return new CallSubmitClickListener(manager, listener);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The callback goes first and the clicked view last, matching submitCall.
        this.manager.submitCall(this.listener, view);
    }
}
