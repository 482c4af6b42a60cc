package com.cyreto.compass.carbuy.ui.home;


/**
 * Runnable that calls refreshAfterTick on the end countdown, which is posted to the UI thread from
 * each tick.
 */
final class CarDetailAct$9$$Lambda$1
implements Runnable {
    private final CarDetailAct$9 owner;

    private CarDetailAct$9$$Lambda$1(CarDetailAct$9 carDetailAct$9) {
        this.owner = carDetailAct$9;
    }

    private static Runnable get$Lambda(CarDetailAct$9 carDetailAct$9) {
        return new CarDetailAct$9$$Lambda$1(carDetailAct$9);
    }

    public static Runnable lambdaFactory$(CarDetailAct$9 carDetailAct$9) {
        return new CarDetailAct$9$$Lambda$1(carDetailAct$9);
    }

    @Override
    public void run() {
        this.owner.refreshAfterTick();
    }
}
