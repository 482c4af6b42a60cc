package com.cyreto.compass.carbuy.utils;

import android.view.View;
import android.widget.EditText;


/**
 * Click listener that holds the manager, an EditText and a popup callback, all fixed when the
 * listener is built. Every click hands the same three objects plus the clicked view to
 * submitAddMoney, so the EditText is read at click time, not when the listener was made.
 */
final class AddMoneySubmitClickListener implements View.OnClickListener {
    private final PopupWindowManager manager;
    /**
     * The view itself is kept, not its text, so submitAddMoney reads the current input on each
     * click.
     */
    private final EditText etMoney;
    /**
     * Passed through to submitAddMoney; this listener never calls it itself.
     */
    private final PopupWindowManager.OnPopupWindowClickListener listener;

    private AddMoneySubmitClickListener(PopupWindowManager manager, EditText etMoney, PopupWindowManager.OnPopupWindowClickListener listener) {
        this.manager = manager;
        this.etMoney = etMoney;
        this.listener = listener;
    }

    /**
     * Same result as lambdaFactory$: a new listener per call.
     */
    private static View.OnClickListener get$Lambda(PopupWindowManager manager, EditText etMoney, PopupWindowManager.OnPopupWindowClickListener listener) {
        return new AddMoneySubmitClickListener(manager, etMoney, listener);
    }

    /**
     * Each call returns a new listener. Nothing is cached or shared between popups.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, EditText etMoney, PopupWindowManager.OnPopupWindowClickListener listener) {
        return new AddMoneySubmitClickListener(manager, etMoney, listener);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The argument order must match the target method's parameter list exactly.
        this.manager.submitAddMoney(this.etMoney, this.listener, view);
    }
}
