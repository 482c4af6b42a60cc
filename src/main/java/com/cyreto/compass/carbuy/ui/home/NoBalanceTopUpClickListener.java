package com.cyreto.compass.carbuy.ui.home;

import android.view.View;


/**
 * Click listener that passes every click, with the clicked view, to
 * BalanceCheckListener.openWalletForNoBalance. It matches LowBalanceTopUpClickListener except for
 * the method it calls. Each lambdaFactory$ call builds a new instance.
 */
final class NoBalanceTopUpClickListener
implements View.OnClickListener {
    private final BalanceCheckListener balanceCheck;

    private NoBalanceTopUpClickListener(BalanceCheckListener balanceCheck) {
        this.balanceCheck = balanceCheck;
    }

    private static View.OnClickListener get$Lambda(BalanceCheckListener balanceCheck) {
        return new NoBalanceTopUpClickListener(balanceCheck);
    }

    public static View.OnClickListener lambdaFactory$(BalanceCheckListener balanceCheck) {
        return new NoBalanceTopUpClickListener(balanceCheck);
    }

    @Override
    public void onClick(View view) {
        this.balanceCheck.openWalletForNoBalance(view);
    }
}
