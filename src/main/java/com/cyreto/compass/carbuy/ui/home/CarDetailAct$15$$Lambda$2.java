package com.cyreto.compass.carbuy.ui.home;

import android.view.View;


/**
 * Click handler for the top-up button in the dialog shown when no balance data came back. It opens
 * the wallet screen.
 */
final class CarDetailAct$15$$Lambda$2
implements View.OnClickListener {
    private final CarDetailAct$15 owner;

    private CarDetailAct$15$$Lambda$2(CarDetailAct$15 carDetailAct$15) {
        this.owner = carDetailAct$15;
    }

    private static View.OnClickListener get$Lambda(CarDetailAct$15 carDetailAct$15) {
        return new CarDetailAct$15$$Lambda$2(carDetailAct$15);
    }

    public static View.OnClickListener lambdaFactory$(CarDetailAct$15 carDetailAct$15) {
        return new CarDetailAct$15$$Lambda$2(carDetailAct$15);
    }

    @Override
    public void onClick(View view) {
        this.owner.openWalletFromSecondDialog(view);
    }
}
