/*
 * Captures four EditText fields, a maxMoney string and the popup callback, and on each click
 * passes them with the clicked view to PopupWindowManager.submitGetMoney. The EditText objects
 * themselves are stored, not their text, so submitGetMoney sees whatever was typed up to the
 * moment of the click.
 */
package com.cyreto.compass.carbuy.utils;

import android.view.View;
import android.widget.EditText;


final class GetMoneySubmitClickListener implements View.OnClickListener {
    private final PopupWindowManager manager;
    private final EditText etUserName;
    private final EditText etCardNo;
    private final EditText etBankType;
    private final EditText etMoney;
    /**
     * A String fixed when the listener is built, so it stays the same even while the text fields
     * change.
     */
    private final String maxMoney;
    private final PopupWindowManager.OnPopupWindowClickListener listener;

    private GetMoneySubmitClickListener(PopupWindowManager manager, EditText etUserName, EditText etCardNo, EditText etBankType, EditText etMoney, String maxMoney, PopupWindowManager.OnPopupWindowClickListener listener) {
        this.manager = manager;
        this.etUserName = etUserName;
        this.etCardNo = etCardNo;
        this.etBankType = etBankType;
        this.etMoney = etMoney;
        this.maxMoney = maxMoney;
        this.listener = listener;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, EditText etUserName, EditText etCardNo, EditText etBankType, EditText etMoney, String maxMoney, PopupWindowManager.OnPopupWindowClickListener listener) {
        return new GetMoneySubmitClickListener(manager, etUserName, etCardNo, etBankType, etMoney, maxMoney, listener);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager manager, EditText etUserName, EditText etCardNo, EditText etBankType, EditText etMoney, String maxMoney, PopupWindowManager.OnPopupWindowClickListener listener) {
        return new GetMoneySubmitClickListener(manager, etUserName, etCardNo, etBankType, etMoney, maxMoney, listener);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The argument order must match submitGetMoney: the four fields, maxMoney, the callback,
        // then the view.
        this.manager.submitGetMoney(this.etUserName, this.etCardNo, this.etBankType, this.etMoney, this.maxMoney, this.listener, view);
    }
}
