package com.cyreto.compass.carbuy.ui.home;


/**
 * Runnable that calls showAuctionStart on the start countdown, which is posted to the UI thread
 * from onFinish.
 */
final class CarDetailAct$11$$Lambda$2
implements Runnable {
    private final CarDetailAct$11 owner;

    private CarDetailAct$11$$Lambda$2(CarDetailAct$11 carDetailAct$11) {
        this.owner = carDetailAct$11;
    }

    private static Runnable get$Lambda(CarDetailAct$11 carDetailAct$11) {
        return new CarDetailAct$11$$Lambda$2(carDetailAct$11);
    }

    public static Runnable lambdaFactory$(CarDetailAct$11 carDetailAct$11) {
        return new CarDetailAct$11$$Lambda$2(carDetailAct$11);
    }

    @Override
    public void run() {
        this.owner.showAuctionStart();
    }
}
