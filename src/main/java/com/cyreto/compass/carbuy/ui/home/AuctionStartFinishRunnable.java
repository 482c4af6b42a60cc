/*
 * Runnable that calls showAuctionStart on the AuctionStartCountDown it was built with. Each
 * lambdaFactory$ call creates a new instance, which keeps that countdown reachable.
 */
package com.cyreto.compass.carbuy.ui.home;


final class AuctionStartFinishRunnable
implements Runnable {
    private final AuctionStartCountDown countDown;

    private AuctionStartFinishRunnable(AuctionStartCountDown countDown) {
        this.countDown = countDown;
    }

    private static Runnable get$Lambda(AuctionStartCountDown countDown) {
        return new AuctionStartFinishRunnable(countDown);
    }

    public static Runnable lambdaFactory$(AuctionStartCountDown countDown) {
        return new AuctionStartFinishRunnable(countDown);
    }

    @Override
    public void run() {
        this.countDown.showAuctionStart();
    }
}
