package com.cyreto.compass.carbuy.ui.home;


/**
 * Runnable that forwards to the onFinish lambda body of CarDetailAct$10, so it can be posted the
 * same way as the tick body.
 */
final /* synthetic */ class CarDetailAct$10$$Lambda$2 implements Runnable {
    private final CarDetailAct$10 arg$1;

    private CarDetailAct$10$$Lambda$2(CarDetailAct$10 outer) {
        this.arg$1 = outer;
    }

    private static Runnable get$Lambda(CarDetailAct$10 outer) {
        return new CarDetailAct$10$$Lambda$2(outer);
    }

    public static Runnable lambdaFactory$(CarDetailAct$10 outer) {
        return new CarDetailAct$10$$Lambda$2(outer);
    }

    public void run() {
        this.arg$1.finishAuction();
    }
}
