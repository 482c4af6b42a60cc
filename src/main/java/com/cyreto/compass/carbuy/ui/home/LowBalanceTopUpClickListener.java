/*
 * Click listener that passes every click, with the clicked view, to
 * BalanceCheckListener.openWalletForLowBalance. It matches NoBalanceTopUpClickListener except for
 * the method it calls. Each lambdaFactory$ call builds a new instance.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.view.View;


final class LowBalanceTopUpClickListener
implements View.OnClickListener {
    private final BalanceCheckListener balanceCheck;

    private LowBalanceTopUpClickListener(BalanceCheckListener balanceCheck) {
        this.balanceCheck = balanceCheck;
    }

    private static View.OnClickListener get$Lambda(BalanceCheckListener balanceCheck) {
        return new LowBalanceTopUpClickListener(balanceCheck);
    }

    public static View.OnClickListener lambdaFactory$(BalanceCheckListener balanceCheck) {
        return new LowBalanceTopUpClickListener(balanceCheck);
    }

    @Override
    public void onClick(View view) {
        this.balanceCheck.openWalletForLowBalance(view);
    }
}
