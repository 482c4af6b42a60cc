package com.cyreto.compass.carbuy.ui.home;


/**
 * Runnable that forwards to the onTick lambda body of CarDetailAct$10, which lets that body be
 * posted to another thread or handler.
 */
final /* synthetic */ class CarDetailAct$10$$Lambda$1 implements Runnable {
    private final CarDetailAct$10 arg$1;

    private CarDetailAct$10$$Lambda$1(CarDetailAct$10 outer) {
        this.arg$1 = outer;
    }

    private static Runnable get$Lambda(CarDetailAct$10 outer) {
        return new CarDetailAct$10$$Lambda$1(outer);
    }

    /**
     * Every call builds a new instance that holds the given outer object.
     */
    public static Runnable lambdaFactory$(CarDetailAct$10 outer) {
        return new CarDetailAct$10$$Lambda$1(outer);
    }

    public void run() {
        this.arg$1.refreshAfterTick();
    }
}
