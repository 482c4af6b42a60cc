package com.cyreto.compass.carbuy.ui.home;


/**
 * Holds an AuctionStartCountDown and calls its refreshAfterTick on every run. A new instance comes
 * from each lambdaFactory$ call and keeps the countdown reachable.
 */
final class AuctionStartTickRunnable
implements Runnable {
    private final AuctionStartCountDown countDown;

    private AuctionStartTickRunnable(AuctionStartCountDown countDown) {
        this.countDown = countDown;
    }

    private static Runnable get$Lambda(AuctionStartCountDown countDown) {
        return new AuctionStartTickRunnable(countDown);
    }

    public static Runnable lambdaFactory$(AuctionStartCountDown countDown) {
        return new AuctionStartTickRunnable(countDown);
    }

    @Override
    public void run() {
        this.countDown.refreshAfterTick();
    }
}
