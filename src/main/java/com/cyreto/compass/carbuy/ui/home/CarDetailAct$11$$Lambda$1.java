package com.cyreto.compass.carbuy.ui.home;


/**
 * Runnable that calls refreshAfterTick on the start countdown, which is posted to the UI thread
 * from onTick.
 */
final class CarDetailAct$11$$Lambda$1
implements Runnable {
    private final CarDetailAct$11 owner;

    private CarDetailAct$11$$Lambda$1(CarDetailAct$11 carDetailAct$11) {
        this.owner = carDetailAct$11;
    }

    private static Runnable get$Lambda(CarDetailAct$11 carDetailAct$11) {
        return new CarDetailAct$11$$Lambda$1(carDetailAct$11);
    }

    public static Runnable lambdaFactory$(CarDetailAct$11 carDetailAct$11) {
        return new CarDetailAct$11$$Lambda$1(carDetailAct$11);
    }

    @Override
    public void run() {
        this.owner.refreshAfterTick();
    }
}
