/*
 * Runnable that calls finishAuction on the AuctionEndCountDown it was created with. lambdaFactory$
 * builds a new instance on every call, and each instance keeps its countdown reachable while it is
 * held.
 */
package com.cyreto.compass.carbuy.ui.home;


final class AuctionEndFinishRunnable
implements Runnable {
    private final AuctionEndCountDown countDown;

    private AuctionEndFinishRunnable(AuctionEndCountDown countDown) {
        this.countDown = countDown;
    }

    private static Runnable get$Lambda(AuctionEndCountDown countDown) {
        return new AuctionEndFinishRunnable(countDown);
    }

    public static Runnable lambdaFactory$(AuctionEndCountDown countDown) {
        return new AuctionEndFinishRunnable(countDown);
    }

    @Override
    public void run() {
        this.countDown.finishAuction();
    }
}
