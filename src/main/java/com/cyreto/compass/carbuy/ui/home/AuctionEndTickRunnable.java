package com.cyreto.compass.carbuy.ui.home;


/**
 * Holds an AuctionEndCountDown and, each time it runs, calls refreshAfterTick on it.
 * lambdaFactory$ returns a new instance for every call.
 */
final class AuctionEndTickRunnable
implements Runnable {
    private final AuctionEndCountDown countDown;

    private AuctionEndTickRunnable(AuctionEndCountDown countDown) {
        this.countDown = countDown;
    }

    private static Runnable get$Lambda(AuctionEndCountDown countDown) {
        return new AuctionEndTickRunnable(countDown);
    }

    public static Runnable lambdaFactory$(AuctionEndCountDown countDown) {
        return new AuctionEndTickRunnable(countDown);
    }

    @Override
    public void run() {
        this.countDown.refreshAfterTick();
    }
}
