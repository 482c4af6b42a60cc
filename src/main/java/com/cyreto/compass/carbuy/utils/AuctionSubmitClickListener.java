/*
 * Holds the manager, a popup callback, a RadioButton, a car and a price TextView, and forwards
 * them with the clicked view to submitAuction on every click. This lets a submit button run the
 * auction submission without an inline listener, and each factory call builds a separate instance.
 */
package com.cyreto.compass.carbuy.utils;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyreto.compass.carbuy.bean.CarBean;


final class AuctionSubmitClickListener implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final PopupWindowManager.OnPopupWindowClickListener listener;
    /**
     * The views are held by reference, so submitAuction sees their state at the moment of the
     * click, not when the listener was built.
     */
    private final RadioButton radioButton1;
    private final CarBean bean;
    private final TextView etPriceOne;

    private AuctionSubmitClickListener(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, RadioButton radioButton1, CarBean bean, TextView etPriceOne) {
        this.manager = manager;
        this.listener = listener;
        this.radioButton1 = radioButton1;
        this.bean = bean;
        this.etPriceOne = etPriceOne;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, RadioButton radioButton1, CarBean bean, TextView etPriceOne) {
        return new AuctionSubmitClickListener(manager, listener, radioButton1, bean, etPriceOne);
    }

    /**
     * The five values are stored positionally, so callers must pass them in the order
     * submitAuction expects.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, PopupWindowManager.OnPopupWindowClickListener listener, RadioButton radioButton1, CarBean bean, TextView etPriceOne) {
        return new AuctionSubmitClickListener(manager, listener, radioButton1, bean, etPriceOne);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The clicked view is appended last, after the five captured values.
        this.manager.submitAuction(this.listener, this.radioButton1, this.bean, this.etPriceOne, view);
    }
}
