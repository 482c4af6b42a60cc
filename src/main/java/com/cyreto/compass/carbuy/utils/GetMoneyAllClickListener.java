package com.cyreto.compass.carbuy.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


/**
 * Static-target handler that holds no manager reference. The string, edit field and text view are
 * fixed at creation and passed to the static fillAllMoney.
 */
final class GetMoneyAllClickListener implements View.OnClickListener {
    /**
     * The amount is kept as a String and passed on unparsed. A null or non-numeric value is not
     * checked here.
     */
    private final String maxMoney;
    private final EditText etMoney;
    private final TextView tvAll;

    /**
     * All three values are fixed at creation, so a changed maximum needs a new listener.
     */
    private GetMoneyAllClickListener(String maxMoney, EditText etMoney, TextView tvAll) {
        this.maxMoney = maxMoney;
        this.etMoney = etMoney;
        this.tvAll = tvAll;
    }

    private static View.OnClickListener get$Lambda(String maxMoney, EditText etMoney, TextView tvAll) {
        return new GetMoneyAllClickListener(maxMoney, etMoney, tvAll);
    }

    public static View.OnClickListener lambdaFactory$(String maxMoney, EditText etMoney, TextView tvAll) {
        return new GetMoneyAllClickListener(maxMoney, etMoney, tvAll);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Static call, so this listener keeps no manager instance alive.
        PopupWindowManager.fillAllMoney(this.maxMoney, this.etMoney, this.tvAll, view);
    }
}
