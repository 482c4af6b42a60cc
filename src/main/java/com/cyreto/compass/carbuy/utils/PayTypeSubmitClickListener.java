/*
 * Passes a click to PopupWindowManager.submitPayType together with the popup callback and one
 * RadioButton captured when the listener is built.
 */
package com.cyreto.compass.carbuy.utils;

import android.view.View;
import android.widget.RadioButton;


final class PayTypeSubmitClickListener implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final PopupWindowManager.OnPopupWindowClickListener listener;
    /**
     * The button object is stored, not its checked state, so submitPayType can read the state as
     * it is at click time.
     */
    private final RadioButton radioButton1;

    private PayTypeSubmitClickListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, RadioButton radioButton1) {
        this.manager = manager;
        this.listener = listener;
        this.radioButton1 = radioButton1;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, RadioButton radioButton1) {
        return new PayTypeSubmitClickListener(manager, listener, radioButton1);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, RadioButton radioButton1) {
        return new PayTypeSubmitClickListener(manager, listener, radioButton1);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The order must match submitPayType: callback, radio button, then the clicked view.
        this.manager.submitPayType(this.listener, this.radioButton1, view);
    }
}
